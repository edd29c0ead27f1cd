/*
 * Drives the fragment form of the drill-down inside HomeActivity. A SearchFragment for Ashford's
 * forests is loaded into the container, and each row tap replaces it with a SearchFragment one
 * level down, until a site tap starts SiteActivity. The title shows the county with its type in
 * brackets on a second line.
 */
package com.elvania.ui;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvania.AppTest;
import com.elvania.R;

import org.junit.Test;

public class SearchFragmentTest extends AppTest {

    /**
     * Until a tap's replacement runs, the old SearchFragment is still in the container; requiring
     * a view and the expected CurrentFilter argument tells the new fragment from the old, so the
     * list read next belongs to the right level.
     */
    private static SearchFragment shown(HomeActivity activity, HomeActivity.SearchType level) {
        waitFor(() -> {
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            return shown instanceof SearchFragment && shown.getView() != null
                    && level == shown.getArguments().getSerializable("CurrentFilter");
        });
        return (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void drillsDownFragmentByFragment() throws Exception {
        HomeActivity activity = home();
        // With County as the starting type, the title reads Ashford followed by (County) on a
        // second line.
        HomeActivity.selectPopMenu = HomeActivity.SearchType.County;
        Bundle arguments = new Bundle();
        arguments.putSerializable("CurrentFilter", HomeActivity.SearchType.Forest);
        arguments.putString("County", "Ashford");
        arguments.putString("ForestCode", "");
        arguments.putString("PropertyName", "");
        SearchFragment forests = new SearchFragment();
        forests.setArguments(arguments);
        activity.loadFragment(forests, true);

        RecyclerView list = shown(activity, HomeActivity.SearchType.Forest).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 3);
        assertEquals("Ashford\n(County)", activity.mTitleTv.getText().toString());
        // Forest row 0 leads to two properties; Birch Hill, row 1, leads to four sites, and the
        // first of them is AF01-BIR-01.
        clickRow(list, 0);
        RecyclerView properties = shown(activity, HomeActivity.SearchType.Property).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(properties) == 2);
        assertEquals("Birch Hill", rowText(properties, 1));
        clickRow(properties, 1);
        RecyclerView sites = shown(activity, HomeActivity.SearchType.Site).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(sites) == 4);
        clickRow(sites, 0);
        assertEquals("AF01-BIR-01", waitStarted(activity, SiteActivity.class).getStringExtra("SiteRef"));
    }
}
