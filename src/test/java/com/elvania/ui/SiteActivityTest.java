/*
 * Builds SiteActivity from the extras of one Brookfield site and checks its text views, then the
 * favourite button. A tap stores the site through favoriteDao and flips the label to remove. A
 * second SiteActivity for the same site reads that state back, and its tap removes the stored row.
 * The map button and the back image are checked last.
 */
package com.elvania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.elvania.AppTest;
import com.elvania.R;
import com.elvania.model.FavoriteSite;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class SiteActivityTest extends AppTest {

    private static SiteActivity open() {
        Intent intent = new Intent(app(), SiteActivity.class)
                .putExtra("SiteRef", "BF01-ELM-02")
                .putExtra("PropertyName", "Elm Glen")
                .putExtra("ForestCode", "BF01")
                .putExtra("County", "Brookfield")
                .putExtra("Latitude", "53.61")
                .putExtra("Longitude", "-7.39");
        return Robolectric.buildActivity(SiteActivity.class, intent).setup().get();
    }

    /**
     * Waiting on both the enabled state and the label means the next click or check happens only
     * once the button shows the expected state.
     */
    private static void waitForButton(SiteActivity activity, int text) {
        Button favorite = activity.findViewById(R.id.favoriteBtn);
        waitFor(() -> favorite.isEnabled() && favorite.getText().toString().equals(app().getString(text)));
    }

    @Test
    public void showsTheSiteAndAddsAndRemovesTheFavourite() {
        SiteActivity activity = open();
        int[] views = {R.id.siteRefTv, R.id.propertyNameTv, R.id.forestCodeTv, R.id.countyTv, R.id.titleTv};
        String[] texts = {"BF01-ELM-02", "Elm Glen", "BF01", "Brookfield", "BF01-ELM-02"};
        for (int i = 0; i < views.length; i++) {
            assertEquals(texts[i], ((TextView) activity.findViewById(views[i])).getText().toString());
        }

        waitForButton(activity, R.string.add_favorite);
        activity.findViewById(R.id.favoriteBtn).performClick();
        waitForButton(activity, R.string.remove_favorite);
        // Exactly one favourite is stored, carrying the ref, property and county from the intent.
        List<FavoriteSite> saved = db(() -> app().mDb.favoriteDao().getSite("", 20, 0));
        assertEquals(1, saved.size());
        assertEquals("BF01-ELM-02", saved.get(0).getSite_ref());
        assertEquals("Elm Glen", saved.get(0).getProperty());
        assertEquals("Brookfield", saved.get(0).getCounty());

        // the site shows as a favourite when it opens again
        SiteActivity again = open();
        waitForButton(again, R.string.remove_favorite);
        again.findViewById(R.id.favoriteBtn).performClick();
        waitForButton(again, R.string.add_favorite);
        // After the removal, the same query returns no favourites.
        assertEquals(0, (int) db(() -> app().mDb.favoriteDao().getSite("", 20, 0).size()));

        installMaps();
        again.findViewById(R.id.viewOnMapBtn).performClick();
        // Unlike the office screen, this screen puts the site ref in the parentheses of the map
        // label.
        assertEquals("loc:53.61,-7.39 (BF01-ELM-02)", nextStarted(again).getData().getQueryParameter("q"));
        again.findViewById(R.id.backImage).performClick();
        assertTrue(again.isFinishing());
    }
}
