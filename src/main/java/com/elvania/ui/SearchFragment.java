/*
 * Shows a drill-down search list over a local database, one level at a time (county, forest,
 * property, site), plus an office list. In onResume the fragment reads the level and parent filter
 * values from its arguments, sets the activity title, and loads the first page. Loading runs on
 * the AppExecutors disk executor and posts results back to the UI thread. Typing restarts paging
 * at page 1, and scrolling the main list to its end loads the next page of 20. Tapping a row opens
 * a detail activity or runs a distinct query for the level below, which may push a new
 * SearchFragment.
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
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.elvania.AppController;
import com.elvania.R;
import com.elvania.adapter.OfficeAdapter;
import com.elvania.adapter.SearchAdapter;
import com.elvania.database.AppExecutors;
import com.elvania.listener.CustomClickListener;
import com.elvania.model.Offices;
import com.elvania.model.SearchAllModel;
import com.elvania.utils.EndlessRecyclerViewScrollListener;
import com.elvania.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Every handler here reads and writes the shared fields below (filter strings, pageNum, the two
 * lists), so the order in which they change matters more than any single method.
 */
public class SearchFragment extends Fragment implements View.OnClickListener {
    HomeActivity activity;
    private ImageView mSearchImage;
    private EditText mSearchEdit;
    private ImageView mArrowImage;
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerViewOffice;
    private SearchAdapter searchAdapter;
    /**
     * Owned by this fragment and handed to searchAdapter, which reads it directly; it is changed
     * in place only on the UI thread, then the adapter is notified.
     */
    private ArrayList<SearchAllModel.DataBean> arrOverAll = new ArrayList<>();
    /**
     * Level currently listed; it picks the query in getDBFunction and what a row tap does, and
     * defaults to Site until onResume reads the arguments.
     */
    private HomeActivity.SearchType currentFilter = HomeActivity.SearchType.Site;
    /**
     * The three filter values of the parent levels; an empty string means no filter, and
     * getNextList adds a WHERE clause only for the non-empty ones.
     */
    public String county_name = "";
    public String forest_code = "";
    public String property_name = "";
    private OfficeAdapter officeAdapter;
    /**
     * Backing list for officeAdapter, filled only when currentFilter is Offices.
     */
    private ArrayList<Offices.DataBean> arrayListOffice = new ArrayList<>();

    /**
     * One-based page number; page 1 replaces the list contents, and higher pages append to them.
     */
    int pageNum = 1;   //initial
    /**
     * Page size, also used by onLoadMore to tell whether the last page came back full.
     */
    int limit = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // The cast throws ClassCastException if the hosting activity is not a HomeActivity, since
        // its title view and loadFragment are used throughout.
        activity = (HomeActivity) getActivity();
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both adapters must exist before any load result is posted, because the result handlers
        // call into them without checks.
        setAdapter();
        setAdapterOffice();

        mSearchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                // Typing is ignored for the Near filter; for every other filter the text change
                // resets to page 1 and reloads, so a new search term never appends to stale pages.
                if (!(currentFilter == HomeActivity.SearchType.Near)) {
                    if (currentFilter == HomeActivity.SearchType.Offices) {
                        pageNum = 1;
                        getDataFromDB();
                    } else {

                        pageNum = 1;
                        getDataFromDB();

                    }
                }
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Arguments carry CurrentFilter only when getNextList pushed this fragment; otherwise the
        // field defaults stay in force.
        if (getArguments() != null && getArguments().containsKey("CurrentFilter")) {
            currentFilter = (HomeActivity.SearchType) getArguments().getSerializable("CurrentFilter");
            property_name = getArguments().getString("PropertyName");
            forest_code = getArguments().getString("ForestCode");
            county_name = getArguments().getString("County");

        }

        // The title names the parent of the listed level, e.g. a Site list is titled with its
        // property name and a Property list with its forest code.
        if (currentFilter == HomeActivity.SearchType.Site) {
            activity.mTitleTv.setText(property_name + "\n(Property)");
        } else if (currentFilter == HomeActivity.SearchType.Property) {
            activity.mTitleTv.setText(forest_code + "\n(Forest)");
        } else if (currentFilter == HomeActivity.SearchType.Forest) {
            activity.mTitleTv.setText(county_name + "\n(County)");
        } else if (currentFilter == HomeActivity.SearchType.County) {
            activity.mTitleTv.setText("County");
        } else if (currentFilter == HomeActivity.SearchType.Offices) {
            activity.mTitleTv.setText(county_name + "\n(County)");
        }

        // Reloading only on page 1 keeps pages already loaded by scrolling when the user returns
        // to this fragment, while a first-page view is refreshed on every resume.
        if (pageNum == 1) {
            getDataFromDB();
        }

    }

    private void initView(View view) {
        mSearchImage = view.findViewById(R.id.searchImage);
        mSearchEdit = view.findViewById(R.id.searchEdit);
        mArrowImage = view.findViewById(R.id.arrowImage);
        // This fragment is the arrow's click listener, and onClick below has an empty body.
        mArrowImage.setOnClickListener(this);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerViewOffice = view.findViewById(R.id.recyclerViewOffice);
    }

    /**
     * Sets up the office list; a tap opens OfficeDetailActivity with the office's id, name,
     * address, county and coordinates as extras.
     */
    private void setAdapterOffice() {
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(activity);
        verticalLayoutManager.setSmoothScrollbarEnabled(true);

        mRecyclerViewOffice.setLayoutManager(verticalLayoutManager);
        mRecyclerViewOffice.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewOffice.setHasFixedSize(true);

        officeAdapter = new OfficeAdapter(activity, arrayListOffice, false, new CustomClickListener() {


            @Override
            public void onCustomClick(String type, Object model, int position) {
                Offices.DataBean dataBean = (Offices.DataBean) model;
                Intent iView = new Intent(activity, OfficeDetailActivity.class);
                iView.putExtra("OfficeID", dataBean.getOffice_id());
                iView.putExtra("OfficeName", dataBean.getOffice_name());
                iView.putExtra("Address", dataBean.getAddress());
                iView.putExtra("County", dataBean.getCounty());
                iView.putExtra("Latitude", dataBean.getLat());
                iView.putExtra("Longitude", dataBean.getLng());

                startActivity(iView);

            }
        });
        mRecyclerViewOffice.setAdapter(officeAdapter);

        // The same spacing value is passed as both arguments of the item decoration.
        int spacingInPixels = (int) getResources().getDimension(R.dimen.dim_20);
        mRecyclerViewOffice.addItemDecoration(new VerticalSpaceItemDecoration(spacingInPixels, spacingInPixels));

        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(verticalLayoutManager, 5) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

            }
        };
        // Adds the scroll listener to RecyclerView
        mRecyclerViewOffice.addOnScrollListener(scrollListener);

        // Hides the office list while it is still empty.
        setNoDataLayout();
    }

    private void setAdapter() {
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(activity);
        verticalLayoutManager.setSmoothScrollbarEnabled(true);

        mRecyclerView.setLayoutManager(verticalLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);


        // What a tap does depends on currentFilter at tap time: Site opens the site, while
        // Property, Forest and County store the tapped value as a filter and query the level
        // below.
        searchAdapter = new SearchAdapter(activity, arrOverAll, new CustomClickListener() {


            @Override
            public void onCustomClick(String type, Object model, int position) {
                SearchAllModel.DataBean data = (SearchAllModel.DataBean) model;
                // A site row already holds everything SiteActivity needs, so it is opened directly
                // without another query.
                if (currentFilter == HomeActivity.SearchType.Site) {
                    Intent iView = new Intent(activity, SiteActivity.class);
                    iView.putExtra("SiteRef", data.getRef());
                    iView.putExtra("PropertyName", data.getProperty());
                    iView.putExtra("ForestCode", data.getForest());
                    iView.putExtra("County", data.getCounty());
                    iView.putExtra("Latitude", data.getLat());
                    iView.putExtra("Longitude", data.getLng());
                    startActivity(iView);
                } else if (currentFilter == HomeActivity.SearchType.Property) {
                    // Setting the filter before getNextList matters because the background query
                    // reads these fields when it builds its WHERE clause.
                    property_name = data.getProperty();
                    getNextList(currentFilter);
                } else if (currentFilter == HomeActivity.SearchType.Forest) {
                    forest_code = data.getForest();
                    getNextList(currentFilter);
                } else if (currentFilter == HomeActivity.SearchType.County) {
                    county_name = data.getCounty();
                    getNextList(currentFilter);
                } else {
                    // Other levels, such as Offices and Near, only show a toast.
                    AppController.showToast(activity, activity.getString(R.string.under_development));
                }

            }
        });

        mRecyclerView.setAdapter(searchAdapter);

        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(verticalLayoutManager, 5) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // A further page is asked for only if every page so far was full. With pageNum 2
                // and limit 20, 40 items load page 3, but 35 items mean the last page was short,
                // so nothing is loaded.
                if (totalItemsCount == (pageNum * limit)) {
                    pageNum += 1;
                    getDataFromDB();
                }
            }
        };
        // Adds the scroll listener to RecyclerView
        mRecyclerView.addOnScrollListener(scrollListener);

        setNoDataLayout();
    }

    /**
     * Each list is hidden while its backing list is empty; both are checked every time, so the
     * list for the unused filter stays hidden.
     */
    private void setNoDataLayout() {
        if (arrOverAll.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (arrayListOffice.isEmpty()) {
            mRecyclerViewOffice.setVisibility(View.GONE);
        } else {
            mRecyclerViewOffice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * selectPopUp is the level just tapped, and the query selects the distinct values of the level
     * below it: ref for Property, property for Forest, forest for County.
     */
    private void getNextList(HomeActivity.SearchType selectPopUp) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List valueList = new ArrayList();
                boolean isWhereAdded = false;

                String select = "SELECT ";
                if (selectPopUp == HomeActivity.SearchType.Property) {
                    select = select + " distinct(ref) ref";
                } else if (selectPopUp == HomeActivity.SearchType.Forest) {
                    select = select + " distinct(property) property";
                }else if (selectPopUp == HomeActivity.SearchType.County) {
                    select = select + " distinct(forest) forest";
                }
                String query = select+" FROM search";

                // Filters are added in the order county, forest, property. Each value is bound to
                // a "?" in that same order. isWhereAdded decides between WHERE and AND. With
                // county and forest set, the query is "... FROM search WHERE county = ? AND forest
                // = ?" with arguments [county, forest].
                if (!county_name.isEmpty()) {
                    isWhereAdded = true;
                    query = query + " WHERE";
                    query = query + " county = ?";
                    valueList.add(county_name);
                }
                if (!forest_code.isEmpty()) {
                    if (isWhereAdded) {
                        query = query + " AND";
                    } else {
                        query = query + " WHERE";
                    }
                    isWhereAdded = true;
                    query = query + " forest = ?";
                    valueList.add(forest_code);

                }
                if (!property_name.isEmpty()) {
                    if (isWhereAdded) {
                        query = query + " AND";
                    } else {
                        query = query + " WHERE";
                    }
                    isWhereAdded = true;
                    query = query + " property = ?";
                    valueList.add(property_name);

                }

                // valueList.toArray() gives the bind arguments in the same order as the "?"
                // placeholders.
                SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(query, valueList.toArray());
                // Results are read as plain strings, one per distinct value.
                final List<String> children = AppController.getInstance().mDb.searchDao().getSearchQuery(simpleSQLiteQuery);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty result does nothing, so the user stays on the current list.
                        if (!children.isEmpty()) {
                            if (selectPopUp == HomeActivity.SearchType.Property) {
                                // Several refs push a Site-level fragment; exactly one skips the
                                // list and opens that site through getSiteDetail.
                                if (children.size() > 1) {
                                    Fragment fragment = new SearchFragment();
                                    Bundle bundle = new Bundle();
                                    // The new fragment receives the current filter values, so its
                                    // onResume title and its getDBFunction query match the chosen
                                    // path.
                                    bundle.putSerializable("CurrentFilter", HomeActivity.SearchType.Site);
                                    bundle.putString("PropertyName", property_name);
                                    bundle.putString("ForestCode", forest_code);
                                    bundle.putString("County", county_name);
                                    fragment.setArguments(bundle);
                                    activity.loadFragment(fragment, true);
                                } else {
                                    getSiteDetail(children.get(0));
                                }
                            }else if (selectPopUp == HomeActivity.SearchType.Forest) {
                                // A forest with one property skips the Property level: the single
                                // value becomes property_name and the query repeats one level
                                // down.
                                if (children.size() > 1) {
                                    Fragment fragment = new SearchFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("CurrentFilter", HomeActivity.SearchType.Property);
                                    bundle.putString("PropertyName", property_name);
                                    bundle.putString("ForestCode", forest_code);
                                    bundle.putString("County", county_name);
                                    fragment.setArguments(bundle);
                                    activity.loadFragment(fragment, true);
                                } else {
                                    property_name = children.get(0);
                                    getNextList(HomeActivity.SearchType.Property);
                                }
                            } else if (selectPopUp == HomeActivity.SearchType.County) {
                                // A county with a single forest recurses the same way. For
                                // example, a county with one forest and one property but several
                                // sites goes straight to a Site list, and one with a single site
                                // opens it directly.
                                if (children.size() > 1) {
                                    Fragment fragment = new SearchFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("CurrentFilter", HomeActivity.SearchType.Forest);
                                    bundle.putString("PropertyName", property_name);
                                    bundle.putString("ForestCode", forest_code);
                                    bundle.putString("County", county_name);
                                    fragment.setArguments(bundle);
                                    activity.loadFragment(fragment, true);
                                } else {
                                    forest_code = children.get(0);
                                    getNextList(HomeActivity.SearchType.Forest);
                                }
                            }

                        }
                    }
                });
            }
        });
    }
    /**
     * Looks up the rows for one site ref off the main thread and opens SiteActivity with the first
     * row; if there are no rows, nothing opens.
     */
    private void getSiteDetail(String ref) {

        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                final List<SearchAllModel.DataBean> dataBeanList = AppController.getInstance().mDb.searchDao().getSearchBySite(ref);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!dataBeanList.isEmpty()) {
                            Intent iView = new Intent(activity, SiteActivity.class);
                            iView.putExtra("SiteRef", dataBeanList.get(0).getRef());
                            iView.putExtra("PropertyName", dataBeanList.get(0).getProperty());
                            iView.putExtra("ForestCode", dataBeanList.get(0).getForest());
                            iView.putExtra("County", dataBeanList.get(0).getCounty());
                            iView.putExtra("Latitude", dataBeanList.get(0).getLat());
                            iView.putExtra("Longitude", dataBeanList.get(0).getLng());
                            startActivity(iView);
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads one page for the current level into the matching list, clearing it first when the page
     * is 1.
     */
    private void getDataFromDB() {
        // The page is taken when the load is asked for, so a later page change can't shift it.
        final int page = pageNum;
        // Offices use their own query and list; every other level goes through getDBFunction.
        if (currentFilter == HomeActivity.SearchType.Offices) {

            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    // Offsets are zero-based and pageNum starts at 1. For example, pageNum 3 with
                    // limit 20 gives offset 40.
                    final int offset = (page - 1) * limit;
                    Log.d("Tag_d", "offset: " + offset + "    limit: " + limit);
                    // Offices are filtered by county_name and the trimmed search text, with limit
                    // and offset giving the page window.
                    final List<Offices.DataBean> dataBeans = AppController.getInstance().mDb.officesDao().getOffices(county_name, mSearchEdit.getText().toString().trim(), limit, offset);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // AppController.DialogStop is called on every result, whether the list
                            // is empty or not.
                            AppController.DialogStop();
                            // Page 1 replaces the list and later pages append, using the page
                            // captured when the load started.
                            if (page < 2) {
                                arrayListOffice.clear();
                            }
                            arrayListOffice.addAll(dataBeans);
                            // The adapter is given the same list object this fragment keeps
                            // filling.
                            officeAdapter.setList(arrayListOffice);

                            setNoDataLayout();
                        }
                    });


                }
            });

        } else {

            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    final int offset = (page - 1) * limit;
                    Log.d("Tag_d", "offset: " + offset + "    limit: " + limit);
                    // Takes the same zero-based offset as the office branch, e.g. page 2 gives
                    // offset 20.
                    final List<SearchAllModel.DataBean> dataBeans = getDBFunction( offset);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppController.DialogStop();
                            if (page < 2) {
                                arrOverAll.clear();
                            }
                            arrOverAll.addAll(dataBeans);
                            // The adapter is told the current level and the top-level menu type
                            // before it redraws.
                            searchAdapter.setSearchType(currentFilter);
                            searchAdapter.setMainSearchType(HomeActivity.selectPopMenu);
                            searchAdapter.notifyDataSetChanged();

                            // Called after the list changes, so an empty result hides the list.
                            setNoDataLayout();
                        }
                    });


                }
            });


        }
    }

    /**
     * Picks the DAO query from the top-level menu (HomeActivity.selectPopMenu) and the current
     * level; deeper levels pass more parent filters. For example, menu County at level Property
     * filters by county_name and forest_code, then by the search text.
     */
    private List<SearchAllModel.DataBean> getDBFunction( int offset) {
        if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Property) {
            if (currentFilter == HomeActivity.SearchType.Site) {
                return AppController.getInstance().mDb.searchDao().getSearchBySite(property_name, mSearchEdit.getText().toString().trim(), limit, offset);
            }
        } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Forest) {
            if (currentFilter == HomeActivity.SearchType.Property) {
                return AppController.getInstance().mDb.searchDao().getSearchByProperty(forest_code, mSearchEdit.getText().toString().trim(), limit, offset);
            } else if (currentFilter == HomeActivity.SearchType.Site) {
                return AppController.getInstance().mDb.searchDao().getSearchBySite(forest_code, property_name, mSearchEdit.getText().toString().trim(), limit, offset);
            }
        } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.County) {
            if (currentFilter == HomeActivity.SearchType.Forest) {
                return AppController.getInstance().mDb.searchDao().getSearchByForest(county_name, mSearchEdit.getText().toString().trim(), limit, offset);
            } else if (currentFilter == HomeActivity.SearchType.Property) {
                return AppController.getInstance().mDb.searchDao().getSearchByProperty(county_name, forest_code, mSearchEdit.getText().toString().trim(), limit, offset);
            } else if (currentFilter == HomeActivity.SearchType.Site) {
                return AppController.getInstance().mDb.searchDao().getSearchBySite(county_name, forest_code, property_name, mSearchEdit.getText().toString().trim(), limit, offset);
            }
        }
        // Any combination not listed gets an empty list, which on page 1 clears the list and hides
        // it.
        return new ArrayList<>();
    }

}
