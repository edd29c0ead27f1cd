/*
 * Tests the two ways AboutActivity opens. With the from_login extra the back arrow is hidden, and
 * Next replaces the whole task with HomeActivity and finishes this screen. Without the extra, as
 * from the drawer, Next is hidden and the back arrow closes the screen.
 */
package com.elvania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvania.AppTest;
import com.elvania.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutActivityTest extends AppTest {

    @Test
    public void afterLoginNextOpensHomeAsANewTask() {
        Intent intent = new Intent(app(), AboutActivity.class).putExtra("from_login", true);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.backImage).getVisibility());
        String about = ((TextView) activity.findViewById(R.id.msgTv)).getText().toString();
        // Only the start of the text is checked.
        assertTrue(about.startsWith("Woodland Sites finds"));
        activity.findViewById(R.id.nextBtn).performClick();
        Intent next = nextStarted(activity);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, which makes Home the only screen in
        // the task, so Back cannot return to login or about.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromTheDrawerTheBackArrowCloses() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // INVISIBLE, not GONE, so the button keeps its space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.nextBtn).getVisibility());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }
}
