/*
 * Tests HomeActivity after login. It opens on NearByFragment in site mode and syncs the stub
 * server's sites and offices into the database, while an unknown auth key brings the server's
 * expiry message in a dialog. Each drawer entry shows its fragment, sets the search mode where one
 * applies and closes the drawer, and About starts AboutActivity without the from_login extra.
 */
package com.elvania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.elvania.AppTest;
import com.elvania.R;
import com.elvania.utils.ShareUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

public class HomeActivityTest extends AppTest {

    private static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The drawer slides as it is drawn, so the screen is drawn while waiting.
     */
    private static void waitDrawing(HomeActivity activity, BooleanSupplier condition) {
        // A single bitmap is reused for every frame drawn while waiting.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            // Without this draw the slide may not advance, the condition may never hold, and
            // waitFor fails after ten seconds.
            activity.getWindow().getDecorView().draw(canvas);
            return condition.getAsBoolean();
        });
    }

    @Test
    public void opensWithNearByAndSyncsSitesAndOffices() throws Exception {
        HomeActivity activity = home();
        assertTrue(shown(activity) instanceof NearByFragment);
        assertEquals(HomeActivity.SearchType.Site, HomeActivity.selectPopMenu);
        assertEquals(40, (int) db(() -> app().mDb.searchDao().loadAllSites().size()));
        // With a single text, getOffices lists each county once, so 4 counts counties, not
        // offices; Carrow has two offices.
        assertEquals(4, (int) db(() -> app().mDb.officesDao().getOffices("", 20, 0).size()));
        assertEquals(2, (int) db(() -> app().mDb.officesDao().getOfficesList("Carrow").size()));
    }

    @Test
    public void syncWithAnUnknownKeyShowsTheServersMessage() {
        ShareUtils.setAuthKey("unknown");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // This text comes from the server's reply to the unknown key.
        waitForDialog("Your session has expired. Please log in again.");
    }

    @Test
    public void drawerOpensEachScreenAndCloses() throws Exception {
        HomeActivity activity = home();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // Each row gives the menu item, the fragment it must show and the mode it must set, or
        // null where no mode is checked. Offices and Near me share NearByFragment and differ only
        // by mode.
        Object[][] menus = {
                {R.id.officesMenu, NearByFragment.class, HomeActivity.SearchType.Offices},
                {R.id.favoriteMenu, FavoriteFragment.class, null},
                {R.id.searchMenu, MainSearchFragment.class, null},
                {R.id.nearMeMenu, NearByFragment.class, HomeActivity.SearchType.Near},
        };
        for (Object[] menu : menus) {
            // The drawer is reopened each round, because choosing an item closes it.
            activity.findViewById(R.id.menuImage).performClick();
            waitDrawing(activity, () -> drawer.isDrawerOpen(GravityCompat.START));
            activity.findViewById((Integer) menu[0]).performClick();
            // isDrawerVisible stays true while the drawer is still sliding, so this waits for it
            // to be fully closed as well as for the new fragment.
            waitDrawing(activity, () -> ((Class<?>) menu[1]).isInstance(shown(activity))
                    && !drawer.isDrawerVisible(GravityCompat.START));
            if (menu[2] != null) {
                assertEquals(menu[2], HomeActivity.selectPopMenu);
            }
        }
        activity.findViewById(R.id.aboutMenu).performClick();
        // This is read straight after the click, without waiting, so the About intent must be
        // started during the click itself.
        Intent about = nextStarted(activity);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Without the extra, AboutActivity opens in its drawer form, with Next hidden.
        assertFalse(about.hasExtra("from_login"));
    }
}
