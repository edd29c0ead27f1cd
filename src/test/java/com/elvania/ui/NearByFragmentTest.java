/*
 * Tests the fragment that home() puts in the container, driving it by its search-type dialog and
 * its text field. Each dialog choice decides which list shows and what a row tap starts. Site
 * search pages and opens SiteActivity. Property, forest and county rows drill down through
 * SearchActivity or open a site directly. Counties lead to offices. Near-me lists the sites around
 * a set location, checked nearest first. The helpers share the activity and fragment that the
 * @Before method sets, so each test starts from a new home screen.
 */
package com.elvania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elvania.AppTest;
import com.elvania.R;
import com.elvania.adapter.NearByAdapter;
import com.elvania.model.NearByModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class NearByFragmentTest extends AppTest {

    private HomeActivity activity;
    private NearByFragment fragment;

    @Before
    public void openHome() throws Exception {
        activity = home();
        // The cast relies on home() leaving NearByFragment in the container.
        fragment = (NearByFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private RecyclerView list(int id) {
        return fragment.getView().findViewById(id);
    }

    private void type(String text) {
        ((EditText) fragment.getView().findViewById(R.id.searchEdit)).setText(text);
    }

    /**
     * Clicking mainSearchLayout shows the search-type dialog, and the button is then looked up in
     * ShadowDialog's latest dialog, which is that one.
     */
    private void choose(int button) {
        fragment.getView().findViewById(R.id.mainSearchLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /**
     * Taps a row and returns the intent started for the given screen, so one line can check both
     * where a tap leads and with which extras.
     */
    private Intent tap(RecyclerView list, int row, Class<? extends android.app.Activity> screen) {
        clickRow(list, row);
        return waitStarted(activity, screen);
    }

    @Test
    public void siteSearchPagesAndOpensTheSite() {
        RecyclerView sites = list(R.id.recyclerView);
        // af0 matches 23 sites: the first page brings 20, and the scroll after layout brings the
        // other 3.
        type("af0");
        waitFor(() -> rows(sites) == 20);
        assertEquals("AF01-ASH-01", rowText(sites, 0));
        layout(sites);
        sites.scrollBy(0, 5000);
        waitFor(() -> rows(sites) == 23);

        type("AF02");
        waitFor(() -> rows(sites) == 6);
        // This is row 1 of the six AF02 sites; the intent carries the ref, the property name and a
        // latitude.
        Intent site = tap(sites, 1, SiteActivity.class);
        assertEquals("AF02-CED-02", site.getStringExtra("SiteRef"));
        assertEquals("Cedar Vale", site.getStringExtra("PropertyName"));
        assertNotNull(site.getStringExtra("Latitude"));

        // A text with no match leaves no rows, and the list is hidden rather than shown empty.
        type("ZZ");
        waitFor(() -> rows(sites) == 0);
        assertEquals(View.GONE, sites.getVisibility());
    }

    @Test
    public void propertyForestAndCountyDrillDown() {
        RecyclerView list = list(R.id.recyclerView);
        // Choosing Property sets the static HomeActivity.selectPopMenu and lists nine properties.
        choose(R.id.propertyBtn);
        assertEquals(HomeActivity.SearchType.Property, HomeActivity.selectPopMenu);
        waitFor(() -> rows(list) == 9);
        assertEquals("Cedar Vale", rowText(list, 2));
        // Cedar Vale's tap opens the Site level in SearchActivity, while the tap on row 3 skips
        // the list and starts SiteActivity with AF03-DEE-01.
        Intent sites = tap(list, 2, SearchActivity.class);
        assertEquals(HomeActivity.SearchType.Site, sites.getSerializableExtra("CurrentFilter"));
        assertEquals("Cedar Vale", sites.getStringExtra("PropertyName"));
        assertEquals("AF03-DEE-01", tap(list, 3, SiteActivity.class).getStringExtra("SiteRef"));

        choose(R.id.forestCodeBtn);
        waitFor(() -> rows(list) == 6);
        assertEquals("AF02", rowText(list, 1));
        // AF02 has one property: the drill goes on down to its six sites
        sites = tap(list, 1, SearchActivity.class);
        assertEquals(HomeActivity.SearchType.Site, sites.getSerializableExtra("CurrentFilter"));
        assertEquals("Cedar Vale", sites.getStringExtra("PropertyName"));
        // the next tap starts from its own forest, not from the property found before
        Intent properties = tap(list, 0, SearchActivity.class);
        assertEquals(HomeActivity.SearchType.Property, properties.getSerializableExtra("CurrentFilter"));
        assertEquals("AF01", properties.getStringExtra("ForestCode"));
        assertEquals("", properties.getStringExtra("PropertyName"));

        choose(R.id.countyBtn);
        waitFor(() -> rows(list) == 4);
        // Ashford's tap lists its forests in SearchActivity at the Forest level.
        Intent forests = tap(list, 0, SearchActivity.class);
        assertEquals(HomeActivity.SearchType.Forest, forests.getSerializableExtra("CurrentFilter"));
        assertEquals("Ashford", forests.getStringExtra("County"));
        // Carrow's only forest is empty: its first site opens
        assertEquals("CR-HOL-01", tap(list, 2, SiteActivity.class).getStringExtra("SiteRef"));
        // Dunmore has one forest with one property: straight to that property's sites
        sites = tap(list, 3, SearchActivity.class);
        assertEquals(HomeActivity.SearchType.Site, sites.getSerializableExtra("CurrentFilter"));
        assertEquals("DM01", sites.getStringExtra("ForestCode"));
        assertEquals("Ivy Lodge", sites.getStringExtra("PropertyName"));
        // the next county starts from its own forests, not from Dunmore's
        forests = tap(list, 0, SearchActivity.class);
        assertEquals("Ashford", forests.getStringExtra("County"));
        assertEquals("", forests.getStringExtra("ForestCode"));
    }

    @Test
    public void officesListCountiesAndOpenTheirOffices() {
        // Offices use recyclerViewOffice, and the plain site list is hidden while it shows.
        RecyclerView counties = list(R.id.recyclerViewOffice);
        choose(R.id.officesBtn);
        waitFor(() -> rows(counties) == 4);
        assertEquals(View.GONE, list(R.id.recyclerView).getVisibility());
        assertEquals("Brookfield", rowText(counties, 1));
        // Brookfield's tap opens OfficeDetailActivity straight away with O4, while Ashford's tap
        // opens a SearchActivity list of its offices.
        Intent office = tap(counties, 1, OfficeDetailActivity.class);
        assertEquals("O4", office.getStringExtra("OfficeID"));
        assertEquals("Brookfield Office", office.getStringExtra("OfficeName"));
        Intent offices = tap(counties, 0, SearchActivity.class);
        assertEquals(HomeActivity.SearchType.Offices, offices.getSerializableExtra("CurrentFilter"));
        assertEquals("Ashford", offices.getStringExtra("County"));

        // The text field filters the counties too: car keeps one row, x keeps none, and the empty
        // list is hidden.
        type("car");
        waitFor(() -> rows(counties) == 1);
        type("x");
        waitFor(() -> rows(counties) == 0);
        assertEquals(View.GONE, counties.getVisibility());
    }

    @Test
    public void nearMeListsTheNearestSitesAndFiltersThemByRef() {
        // Both location permissions are granted first; without them, choosing near-me creates no
        // mGoogleApiClient, as the last test checks.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        choose(R.id.nearMeBtn);
        assertEquals(HomeActivity.SearchType.Near, HomeActivity.selectPopMenu);
        assertNotNull(app().mGoogleApiClient);

        RecyclerView near = list(R.id.recyclerViewNear);
        Location here = new Location("test");
        here.setLatitude(53.1);
        here.setLongitude(-6.6);
        // The location is set on the app, and hitNearByApi is called directly, which puts the
        // near-me query at 53.1, -6.6.
        app().currentlocation = here;
        fragment.hitNearByApi(activity);
        waitFor(() -> rows(near) == 23);
        List<NearByModel.DataBean> found = ((NearByAdapter) near.getAdapter()).getList();
        // previous starts at 0, and each site's distance from 53.1, -6.6 must be at least the one
        // before it, so the 23 rows are checked to be nearest first; AF01-ASH-01 comes first.
        float previous = 0;
        for (NearByModel.DataBean site : found) {
            float[] metres = new float[1];
            Location.distanceBetween(53.1, -6.6, Double.parseDouble(site.getLat()), Double.parseDouble(site.getLng()), metres);
            assertTrue(metres[0] >= previous);
            previous = metres[0];
        }
        assertEquals("AF01-ASH-01", found.get(0).getSite_ref());

        // Typing filters the loaded near-me rows with no wait: bir leaves 4 rows, the first
        // starting with Birch Hill, and clearing the text brings all 23 back.
        type("bir");
        assertEquals(4, rows(near));
        assertTrue(rowText(near, 0).startsWith("Birch Hill"));
        type("");
        assertEquals(23, rows(near));
        assertEquals(found.get(0).getSite_ref(), tap(near, 0, SiteActivity.class).getStringExtra("SiteRef"));

        // The same Location object is changed in place to 0, 0, where the query finds no site, so
        // the near-me list ends empty and hidden.
        here.setLatitude(0);
        here.setLongitude(0);
        fragment.hitNearByApi(activity);
        waitFor(() -> rows(near) == 0);
        assertEquals(View.GONE, near.getVisibility());
    }

    @Test
    public void nearMeWithoutPermissionStartsNoLocation() {
        // No permission is granted in this test, so choosing near-me leaves mGoogleApiClient null.
        choose(R.id.nearMeBtn);
        assertNull(app().mGoogleApiClient);
    }
}
