/*
 * Lists favorite sites from the local Room database in pages of 20, filtered by the search box,
 * and opens a site's detail screen on tap. Queries run on the disk executor, and results return
 * through runOnUiThread into arrOverAll, the list the adapter displays. Page 1 replaces the list
 * and later pages append to it. A tapped favorite whose site record no longer exists is deleted,
 * and the list reloads from page 1. The host must be a HomeActivity.
 */
package com.elvania.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvania.AppController;
import com.elvania.R;
import com.elvania.adapter.FavoriteAdapter;
import com.elvania.database.AppExecutors;
import com.elvania.listener.CustomClickListener;
import com.elvania.model.FavoriteSite;
import com.elvania.model.SearchAllModel;
import com.elvania.utils.EndlessRecyclerViewScrollListener;
import com.elvania.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends Fragment implements View.OnClickListener {
    /**
     * Set by casting getActivity() in onCreateView, so any other host activity throws a
     * ClassCastException.
     */
    HomeActivity activity;

    private ImageView mSearchImage;
    private ImageView mArrowImage;

    private RecyclerView mRecyclerView;
    private EditText mSearchEdit;
    private FavoriteAdapter favoriteAdapter;

    /**
     * The adapter holds this same list instance, so loads change it in place and then call
     * notifyDataSetChanged.
     */
    private ArrayList<FavoriteSite> arrOverAll = new ArrayList<>();
    /**
     * One-based page index, so page 3 reads from offset (3-1)*20 = 40.
     */
    int pageNum = 1;
    int limit = 20;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favorite, container, false);
        activity = (HomeActivity) getActivity();
        initView(v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAdapter();

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restarts at page 1, so the filtered results replace the list instead
                // of being appended.
                pageNum = 1;
                getDataFromDB();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.mTitleTv.setText("Favorite");

        // Reloads only while still on page 1; once more pages have loaded, returning to the screen
        // keeps them as they are.
        if (pageNum == 1) {
            getDataFromDB();
        }

    }

    private void initView(View v) {
        mSearchImage = v.findViewById(R.id.searchImage);

        mSearchEdit = v.findViewById(R.id.searchEdit);

        mArrowImage = v.findViewById(R.id.arrowImage);
        mArrowImage.setOnClickListener(this);

        mRecyclerView = v.findViewById(R.id.recyclerView);
    }

    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);

        favoriteAdapter = new FavoriteAdapter(activity, arrOverAll, new CustomClickListener() {
            @Override
            public void onCustomClick(String type, Object object, int position) {
                // The adapter passes the tapped FavoriteSite as the object argument.
                FavoriteSite data = (FavoriteSite) object;
                getSiteDetail(data.getSite_ref());
            }
        });

        mRecyclerView.setAdapter(favoriteAdapter);

        // The dimension is truncated to whole pixels and used for both spacing arguments.
        int spaceInPixels = (int) getResources().getDimension(R.dimen.dim_20);
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(spaceInPixels, spaceInPixels));

        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager,5) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Load the next page only when the current pages came back full
                if (totalItemsCount == (pageNum * limit)) {
                    // Example: page 1 returns 20 rows, 20 == 1*20, so page 2 loads; if page 2
                    // returns 7, then 27 != 40 and no further page is requested.
                    pageNum++;
                    getDataFromDB();
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    private void setNoDataLayout() {
        // Runs after every load, so a filter that matches nothing also shows the popup and hides
        // the list.
        if (arrOverAll.isEmpty()) {
            AppController.popDialog(activity, activity.getString(R.string.msg_favorite_not_found), activity.getString(R.string.ok));
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.arrowImage:
                break;

            case R.id.searchImage:
                AppController.showToast(activity, activity.getString(R.string.under_development));
                break;
        }
    }

    private void getSiteDetail(String ref) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the disk thread; if several rows match the reference, only the first is
                // used below.
                List<SearchAllModel.DataBean> dataBeanList = AppController.getInstance().mDb.searchDao().getSearchBySite(ref);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result is checked on the UI thread because starting an activity or
                        // reloading must happen there.
                        if (!dataBeanList.isEmpty()) {
                            Intent i = new Intent(activity, SiteActivity.class);
                            i.putExtra("SiteRef", dataBeanList.get(0).getRef());
                            i.putExtra("PropertyName", dataBeanList.get(0).getProperty());
                            i.putExtra("ForestCode", dataBeanList.get(0).getForest());
                            i.putExtra("County", dataBeanList.get(0).getCounty());
                            // Coordinates come from the site record, not from the favorite row,
                            // which has no location fields.
                            i.putExtra("Latitude", dataBeanList.get(0).getLat());
                            i.putExtra("Longitude", dataBeanList.get(0).getLng());
                            startActivity(i);
                        } else {
                            // The site no longer exists, so drop it from the favorites and reload
                            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Deletes on the disk executor, then reloads from page 1 on
                                    // the UI thread, so the list is replaced rather than appended to.
                                    AppController.getInstance().mDb.favoriteDao().delete(ref);

                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Resetting to page 1 makes the reload clear the list
                                            // rather than append to it.
                                            pageNum = 1;
                                            getDataFromDB();
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    private void getDataFromDB() {
        // The page is taken when the load is asked for, so a later page change can't shift it.
        final int page = pageNum;
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // For page 1 the offset is 0, and for page 2 it is 20.
                int mOffSet = (page - 1) * limit;
                Log.d("Tag_d", "offset: " + mOffSet + "    limit: " + limit);
                // Filters on the trimmed search text at the moment this query runs.
                List<FavoriteSite> dataBeans = AppController.getInstance().mDb.favoriteDao().getSite(mSearchEdit.getText().toString().trim(), limit, mOffSet);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stops any progress dialog still showing, even though this load does not
                        // start one.
                        AppController.DialogStop();

                        // Only page 1 clears the list; pages 2 and up append to it.
                        if (page < 2) {
                            arrOverAll.clear();
                        }
                        arrOverAll.addAll(dataBeans);
                        favoriteAdapter.notifyDataSetChanged();
                        setNoDataLayout();
                    }
                });

            }
        });
    }
}
