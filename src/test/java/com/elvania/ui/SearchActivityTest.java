/*
 * Opens SearchActivity as a drill-down from a starting search type and a level, with county,
 * forest and property names as the parents. It checks the rows each level lists, the text filter,
 * and where a row tap leads: the next level in another SearchActivity, SiteActivity or
 * OfficeDetailActivity. loadData runs before each test.
 */
package com.elvania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvania.AppTest;
import com.elvania.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchActivityTest extends AppTest {

    @Before
    public void data() throws Exception {
        loadData();
    }

    /**
     * from goes into the static HomeActivity.selectPopMenu and level into the CurrentFilter extra;
     * the static is set before the activity is built, so it is already in place when the activity
     * is created.
     */
    private static SearchActivity open(HomeActivity.SearchType from, HomeActivity.SearchType level,
                                       String county, String forest, String property) {
        HomeActivity.selectPopMenu = from;
        Intent intent = new Intent(app(), SearchActivity.class)
                .putExtra("CurrentFilter", level)
                .putExtra("County", county)
                .putExtra("ForestCode", forest)
                .putExtra("PropertyName", property);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void countyDrillDownListsFiltersAndGoesDown() {
        // Starting from a county, the Forest level of Ashford lists three forests and titles the
        // screen with the county's name.
        SearchActivity activity = open(HomeActivity.SearchType.County, HomeActivity.SearchType.Forest, "Ashford", "", "");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 3);
        assertEquals("Ashford", ((TextView) activity.findViewById(R.id.titleTv)).getText().toString());
        EditText search = activity.findViewById(R.id.searchEdit);
        // af02 keeps one row, zz keeps none and hides the list, and an empty text restores all
        // three rows.
        search.setText("af02");
        waitFor(() -> rows(list) == 1);
        search.setText("zz");
        waitFor(() -> rows(list) == 0);
        assertEquals(View.GONE, list.getVisibility());
        search.setText("");
        waitFor(() -> rows(list) == 3);

        clickRow(list, 0);
        Intent properties = waitStarted(activity, SearchActivity.class);
        assertEquals(HomeActivity.SearchType.Property, properties.getSerializableExtra("CurrentFilter"));
        // The tap adds the forest code to the extras and keeps the county.
        assertEquals("AF01", properties.getStringExtra("ForestCode"));
        assertEquals("Ashford", properties.getStringExtra("County"));
        // AF03 has one property with one site: the site opens
        clickRow(list, 2);
        assertEquals("AF03-DEE-01", waitStarted(activity, SiteActivity.class).getStringExtra("SiteRef"));

        // At the Site level with all three parents set, Ashford Wood lists 12 sites; row 0 reads
        // AF01, and the last row, 11, opens AF01-ASH-12.
        activity = open(HomeActivity.SearchType.County, HomeActivity.SearchType.Site, "Ashford", "AF01", "Ashford Wood");
        RecyclerView sites = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows(sites) == 12);
        assertEquals("AF01", rowText(sites, 0));
        clickRow(sites, 11);
        assertEquals("AF01-ASH-12", waitStarted(activity, SiteActivity.class).getStringExtra("SiteRef"));
    }

    @Test
    public void eachStartingTypeListsTheChildrenOfItsParents() {
        // Each case is starting type, level, county, forest code, property name and expected row
        // count. The last case pairs Ashford with Brookfield's forest BF01 and expects no rows, so
        // parents that do not belong together give an empty list.
        Object[][] cases = {
                {HomeActivity.SearchType.Property, HomeActivity.SearchType.Site, "", "", "Cedar Vale", 6},
                {HomeActivity.SearchType.Forest, HomeActivity.SearchType.Property, "", "BF01", "", 2},
                {HomeActivity.SearchType.Forest, HomeActivity.SearchType.Site, "", "BF01", "Fern Ridge", 3},
                {HomeActivity.SearchType.County, HomeActivity.SearchType.Forest, "Brookfield", "", "", 2},
                {HomeActivity.SearchType.County, HomeActivity.SearchType.Property, "Brookfield", "BF01", "", 2},
                {HomeActivity.SearchType.County, HomeActivity.SearchType.Site, "Brookfield", "BF01", "Elm Glen", 5},
                {HomeActivity.SearchType.County, HomeActivity.SearchType.Site, "Ashford", "BF01", "Elm Glen", 0},
        };
        for (Object[] c : cases) {
            SearchActivity activity = open((HomeActivity.SearchType) c[0], (HomeActivity.SearchType) c[1],
                    (String) c[2], (String) c[3], (String) c[4]);
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            // c is the variable of an enhanced for loop and so effectively final, which lets the
            // lambda read its expected count.
            waitFor(() -> rows(list) == (Integer) c[5]);
        }
    }

    @Test
    public void officesOfACountyOpenTheirDetail() {
        // With Offices as both the starting type and the level, Ashford's three offices are listed
        // in recyclerViewOffice.
        SearchActivity activity = open(HomeActivity.SearchType.Offices, HomeActivity.SearchType.Offices, "Ashford", "", "");
        RecyclerView offices = activity.findViewById(R.id.recyclerViewOffice);
        waitFor(() -> rows(offices) == 3);
        assertEquals("Cedar Vale Yard", rowText(offices, 2));
        ((EditText) activity.findViewById(R.id.searchEdit)).setText("bir");
        waitFor(() -> rows(offices) == 1);
        clickRow(offices, 0);
        Intent office = waitStarted(activity, OfficeDetailActivity.class);
        assertEquals("O2", office.getStringExtra("OfficeID"));
        assertEquals("Hill Road, Ashford", office.getStringExtra("Address"));
        // The back image finishes the activity.
        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }
}
