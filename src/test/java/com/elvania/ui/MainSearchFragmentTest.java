/*
 * Opens the main search screen from the home activity's search menu and drives it through its text
 * field. Two letters fill a paged list of sites, and scrolling fetches the rest. A row tap starts
 * SiteActivity with that row's site ref. One letter empties and hides the list, and a page still
 * loading when the text shrinks must not fill it again.
 */
package com.elvania.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elvania.AppTest;
import com.elvania.R;

import org.junit.Test;

public class MainSearchFragmentTest extends AppTest {

    @Test
    public void twoLettersSearchEveryColumnPagedAndOpenTheSite() throws Exception {
        HomeActivity activity = home();
        activity.findViewById(R.id.searchMenu).performClick();
        // The menu click swaps the container's fragment, so the view is read only once
        // MainSearchFragment is the fragment shown.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainSearchFragment);
        View view = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals("Search Woodland Site", activity.mTitleTv.getText().toString());
        RecyclerView list = view.findViewById(R.id.recyclerView);
        EditText search = view.findViewById(R.id.searchEdit);

        search.setText("As");
        waitFor(() -> rows(list) == 20);
        assertEquals("Ashford Wood\nAF01", rowText(list, 0));
        // layout(list) comes before scrollBy because a RecyclerView that has had no layout pass
        // has nothing to scroll; the scroll then takes the count from the first page of 20 to all
        // 23.
        layout(list);
        list.scrollBy(0, 5000);
        waitFor(() -> rows(list) == 23);

        search.setText("gl");
        waitFor(() -> rows(list) == 4);
        clickRow(list, 3);
        assertEquals("BF02-GLE-04", waitStarted(activity, SiteActivity.class).getStringExtra("SiteRef"));

        search.setText("g");
        // There is no wait here: one letter has to clear the list at once.
        assertEquals(0, rows(list));
        assertEquals(View.GONE, list.getVisibility());

        // a page still loading when the text is cut short doesn't fill the list again
        search.setText("As");
        waitFor(() -> rows(list) == 20);
        layout(list);
        list.scrollBy(0, 5000);
        search.setText("A");
        // The empty db task and the looper idle give any page still pending from the earlier query
        // its chance to land, so the zero below is checked after it and not before.
        db(() -> null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows(list));
    }
}
