/*
 * Runs a paged search of the local database as the user types and lists the matching sites. Text
 * of two or more characters resets to page one and queries. Shorter text clears the list. The
 * scroll listener asks for the next page of `limit` rows only while every earlier page came back
 * full. getDataFromDB runs the DAO query on the disk executor, then on the main thread replaces or
 * extends arrOverAll and refreshes the adapter. Tapping a row opens SiteActivity with that row's
 * fields.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvania.AppController;
import com.elvania.R;
import com.elvania.adapter.SearchMainAdapter;
import com.elvania.database.AppExecutors;
import com.elvania.listener.CustomClickListener;
import com.elvania.model.SearchAllModel;
import com.elvania.utils.EndlessRecyclerViewScrollListener;
import com.elvania.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MainSearchFragment extends Fragment implements View.OnClickListener {
    HomeActivity activity;
    /**
     * One-based number of the page last requested; getDataFromDB turns it into a row offset of
     * (pageNum - 1) * limit.
     */
    int pageNum = 1;
    /**
     * Rows per page, used both as the query limit and in the full-page check before loading more.
     */
    int limit = 20;
    private ImageView mSearchImage;
    private EditText mSearchEdit;
    private ImageView mArrowImage;
    private RecyclerView mRecyclerView;
    /**
     * Rows handed to the adapter; this fragment clears and refills it and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<SearchAllModel.DataBean> arrOverAll = new ArrayList<>();
    private SearchMainAdapter searchAdapter;

    public MainSearchFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_main_search, container, false);
        // Assumes the host is HomeActivity; any other host throws ClassCastException here.
        activity = (HomeActivity) getActivity();

        initView(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built before the watcher is added, so searchAdapter is never null when
        // afterTextChanged runs.
        setAdapter();
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw length is checked but the query uses trimmed text. "a" clears the list,
                // "ab" queries, and "a " also queries with "a".
                if (s.length() > 1) {
                    pageNum = 1;
                    getDataFromDB();

                } else {
                    // No query runs for zero or one character. A load still pending for earlier
                    // text is dropped by the text comparison in getDataFromDB.
                    pageNum = 1;
                    arrOverAll.clear();
                    searchAdapter.notifyDataSetChanged();
                    setNoDataLayout();
                }
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the shared title is restored whenever this fragment comes back
        // to the front.
        activity.mTitleTv.setText("Search Woodland Site");
    }

    private void initView(View view) {

        mSearchImage = view.findViewById(R.id.searchImage);

        mSearchEdit = view.findViewById(R.id.searchEdit);

        mArrowImage = view.findViewById(R.id.arrowImage);
        mArrowImage.setOnClickListener(this);

        mRecyclerView = view.findViewById(R.id.recyclerView);
    }

    private void setAdapter() {

        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);

        searchAdapter = new SearchMainAdapter(activity, arrOverAll, new CustomClickListener() {
            @Override
            public void onCustomClick(String tag, Object object, int position) {

                // Casts the clicked object to a DataBean; any other type would throw
                // ClassCastException.
                SearchAllModel.DataBean dataBean = (SearchAllModel.DataBean) object;
                Intent intent = new Intent(activity, SiteActivity.class);
                intent.putExtra("SiteRef", dataBean.getRef());
                intent.putExtra("PropertyName", dataBean.getProperty());
                intent.putExtra("ForestCode", dataBean.getForest());
                intent.putExtra("County", dataBean.getCounty());
                intent.putExtra("Latitude", dataBean.getLat());
                intent.putExtra("Longitude", dataBean.getLng());
                startActivity(intent);
            }
        });
        searchAdapter.setSearchType(HomeActivity.SearchType.Site);

        searchAdapter.setMainSearchType(HomeActivity.SearchType.Property);
        mRecyclerView.setAdapter(searchAdapter);


        // getDimension gives pixels as a float; it is truncated to int and used for both spacing
        // arguments.
        int verticalSpaceHeight = (int) getResources().getDimension(R.dimen.dim_20);
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(verticalSpaceHeight, verticalSpaceHeight));

        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(llm, 5) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // Loads more only when the list holds exactly pageNum * limit rows. Page 1 with 20
                // rows gives 20 == 1*20, so page 2 is requested at offset 20. If page 2 brings 13
                // rows, 33 != 40 and loading stops. While page 2 is pending, 20 != 40, so
                // scrolling cannot request it twice.
                if (totalItemsCount == pageNum * limit) {
                    pageNum = pageNum + 1;
                    getDataFromDB();
                }

            }
        };
        // Adds the scroll listener to RecyclerView
        mRecyclerView.addOnScrollListener(scrollListener);
        // Starts with the list hidden, since arrOverAll is empty until the first query returns.
        setNoDataLayout();

    }

    /**
     * Only toggles the RecyclerView itself; no other empty-state view is changed here.
     */
    private void setNoDataLayout() {
        if (arrOverAll.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void getDataFromDB() {
        // The page and the search text are taken when the load is asked for, not when it runs.
        final int page = pageNum;
        final String text = mSearchEdit.getText().toString().trim();

        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {

                // Example: page 3 with limit 20 gives offset 40, so rows 41 to 60 are fetched.
                int offset = (page - 1) * limit;
                Log.d("Tag_d", "offset: " + offset + "    limit: " + limit);
                // The query runs on the disk executor, off the main thread.
                List<SearchAllModel.DataBean> dataBeans = AppController.getInstance().mDb.searchDao().getSearchMain(text, limit, offset);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Called before the stale-text check, so it runs even for results that are
                        // then dropped.
                        AppController.DialogStop();
                        // A result for text that has since been edited or cleared is dropped.
                        if (!text.equals(mSearchEdit.getText().toString().trim())) {
                            return;
                        }
                        // Page 1 replaces the old rows and later pages append. This keeps a new
                        // search from mixing with the previous one.
                        if (page < 2) {
                            arrOverAll.clear();
                        }
                        arrOverAll.addAll(dataBeans);
                        searchAdapter.notifyDataSetChanged();
                        setNoDataLayout();
                    }
                });
            }
        });
    }

}
