/*
 * Runs the favourites screen against the stub server's data. Every synced site is saved as a
 * favourite, plus one whose site the server lacks, and the screen is opened from the drawer. The
 * test then checks loading in pages of 20, that opening the stale favourite deletes it and
 * reloads, that a search filters the list and opens SiteActivity with the chosen ref, and that a
 * search with no match shows a dialog and keeps the stored favourites.
 */
package com.elvania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elvania.AppTest;
import com.elvania.R;
import com.elvania.model.FavoriteSite;
import com.elvania.model.SearchAllModel;

import org.junit.Test;

public class FavoriteFragmentTest extends AppTest {

    private static FavoriteSite favorite(String ref, String property) {
        FavoriteSite site = new FavoriteSite();
        site.setSite_ref(ref);
        site.setProperty(property);
        return site;
    }

    @Test
    public void listsTheSavedSitesPagedFilteredAndOpensThem() throws Exception {
        HomeActivity activity = home();
        db(() -> {
            // home() has synced 40 sites, so with GONE-01 there are 41 favourites: two full pages
            // and one more row.
            for (SearchAllModel.DataBean site : app().mDb.searchDao().loadAllSites()) {
                app().mDb.favoriteDao().insert(favorite(site.getRef(), site.getProperty()));
            }
            // a favourite whose site the server no longer has
            app().mDb.favoriteDao().insert(favorite("GONE-01", "Old Wood"));
            return null;
        });
        activity.findViewById(R.id.favoriteMenu).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FavoriteFragment);
        FavoriteFragment fragment = (FavoriteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 20);
        assertEquals("Favorite", activity.mTitleTv.getText().toString());
        assertEquals("AF01-ASH-01 - Ashford Wood", rowText(list, 0));
        // Laying out first gives the list its height, so the scroll can move and reach the end.
        layout(list);
        // Scrolling well past the end triggers the next page, first 20 more rows, then the last
        // single one.
        list.scrollBy(0, 5000);
        waitFor(() -> rows(list) == 40);
        layout(list);
        list.scrollBy(0, 5000);
        waitFor(() -> rows(list) == 41);
        // the favourite whose site is gone is dropped, and the list starts again at page 1
        clickRow(list, 40);
        waitFor(() -> rows(list) == 20);
        assertEquals(0, (int) db(() -> app().mDb.favoriteDao().count("GONE-01")));

        EditText search = fragment.getView().findViewById(R.id.searchEdit);
        search.setText("elm");
        // elm narrows the list to five favourites, and row 1 carries the ref BF01-ELM-02.
        waitFor(() -> rows(list) == 5);
        clickRow(list, 1);
        assertEquals("BF01-ELM-02", waitStarted(activity, SiteActivity.class).getStringExtra("SiteRef"));

        search.setText("GONE");
        // Now that GONE-01 is deleted, GONE matches nothing, so the not-found dialog shows and the
        // list is emptied.
        waitForDialog(app().getString(R.string.msg_favorite_not_found));
        assertEquals(0, rows(list));
        // A search that finds nothing only clears the list; the stored favourites stay.
        assertTrue(db(() -> app().mDb.favoriteDao().count("AF01-ASH-01")) > 0);
    }
}
