/*
 * Serves as the navigation drawer menu. Each row click either swaps a fragment into the host
 * HomeActivity through loadFragmentMenu or starts AboutActivity, and then closes the drawer. The
 * near-me and offices rows both load NearByFragment and differ only in the static
 * HomeActivity.selectPopMenu they set first. It also holds a permission callback that asks the
 * host to turn on GPS once permission is granted.
 */
package com.elvania.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.elvania.R;
import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class NavigationDrawerFragment extends Fragment implements View.OnClickListener {

    private HomeActivity activity;
    private ConstraintLayout mNearMeMenu;
    private ConstraintLayout mOfficesMenu;
    private ConstraintLayout mFavoriteMenu;
    private ConstraintLayout mAboutMenu;
    private ConstraintLayout mSearchMenu;
    private TextView mBuildTv;
    /**
     * When permission is granted, the host turns GPS on; a denial does nothing here.
     */
    PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            activity.turnOnGps();
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        }

    };

    public NavigationDrawerFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        // Assumes the host is HomeActivity; every click handler below calls into it.
        activity = (HomeActivity) getActivity();

        initView(view);
        return view;
    }

    private void initView(View view) {


        mNearMeMenu = view.findViewById(R.id.nearMeMenu);
        mOfficesMenu = view.findViewById(R.id.officesMenu);
        mFavoriteMenu = view.findViewById(R.id.favoriteMenu);

        mAboutMenu = view.findViewById(R.id.aboutMenu);

        mNearMeMenu.setOnClickListener(this);
        mOfficesMenu.setOnClickListener(this);
        mFavoriteMenu.setOnClickListener(this);
        mAboutMenu.setOnClickListener(this);

        mSearchMenu = view.findViewById(R.id.searchMenu);
        mSearchMenu.setOnClickListener(this);

        mBuildTv = view.findViewById(R.id.buildTv);
        // The build label is hidden unconditionally.
        mBuildTv.setVisibility(View.GONE);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nearMeMenu:

                // The static selectPopMenu is the only difference from the offices case, and it is
                // set before the fragment is created and loaded.
                HomeActivity.selectPopMenu = HomeActivity.SearchType.Near;
                activity.loadFragmentMenu(new NearByFragment(), true);
                activity.closeDrawer();
                break;
            case R.id.officesMenu:

                HomeActivity.selectPopMenu = HomeActivity.SearchType.Offices;
                activity.loadFragmentMenu(new NearByFragment(), true);
                activity.closeDrawer();
                break;
            case R.id.favoriteMenu:

                // Favorites gets a fresh fragment on each click, like the other menu rows.
                activity.loadFragmentMenu(new FavoriteFragment(), true);
                activity.closeDrawer();
                break;
            case R.id.aboutMenu:

                // About opens a separate activity rather than a fragment, but the drawer is still
                // closed afterwards.
                startActivity(new Intent(activity, AboutActivity.class));
                activity.closeDrawer();
                break;
            case R.id.searchMenu:
                // A new MainSearchFragment is created each time, so earlier search text and
                // results are not kept.
                activity.loadFragmentMenu(new MainSearchFragment(), true);
                activity.closeDrawer();
                break;
        }
    }

}
