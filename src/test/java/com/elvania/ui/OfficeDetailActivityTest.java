/*
 * Builds OfficeDetailActivity from intent extras and checks that each extra lands in its text
 * view, with the title showing the office name. The map button starts a view intent for the maps
 * app only once one is installed, and the intent's q parameter holds the office's coordinates
 * followed by empty parentheses.
 */
package com.elvania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.elvania.AppTest;
import com.elvania.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OfficeDetailActivityTest extends AppTest {

    @Test
    public void showsTheOfficeAndOpensItOnTheMapWhenAMapsAppIsThere() {
        Intent intent = new Intent(app(), OfficeDetailActivity.class)
                .putExtra("OfficeID", "O4")
                .putExtra("OfficeName", "Brookfield Office")
                .putExtra("Address", "Bridge Street, Brookfield")
                .putExtra("County", "Brookfield")
                .putExtra("Latitude", "53.61")
                .putExtra("Longitude", "-7.41");
        OfficeDetailActivity activity = Robolectric.buildActivity(OfficeDetailActivity.class, intent).setup().get();
        int[] views = {R.id.officeIdTv, R.id.officeNameTv, R.id.addressTv, R.id.countyTv, R.id.titleTv};
        String[] texts = {"O4", "Brookfield Office", "Bridge Street, Brookfield", "Brookfield", "Brookfield Office"};
        // views and texts are read in pairs by index, so both arrays must keep the same order and
        // length.
        for (int i = 0; i < views.length; i++) {
            assertEquals(texts[i], ((TextView) activity.findViewById(views[i])).getText().toString());
        }

        activity.findViewById(R.id.viewOnMapBtn).performClick();
        // With no maps app installed, the click starts nothing.
        assertNull(nextStarted(activity));
        installMaps();
        activity.findViewById(R.id.viewOnMapBtn).performClick();
        Intent map = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("com.google.android.apps.maps", map.getPackage());
        // The query is loc:lat,lng followed by an empty label in parentheses; the site screen puts
        // its ref there instead.
        assertEquals("loc:53.61,-7.41 ()", map.getData().getQueryParameter("q"));

        // without an office the screen stays empty and the map opens at 0,0
        activity = Robolectric.buildActivity(OfficeDetailActivity.class).setup().get();
        assertEquals("", ((TextView) activity.findViewById(R.id.officeIdTv)).getText().toString());
        activity.findViewById(R.id.viewOnMapBtn).performClick();
        assertEquals("loc:0.0,0.0 ()", nextStarted(activity).getData().getQueryParameter("q"));
    }
}
