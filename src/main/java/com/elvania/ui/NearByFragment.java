/*
 * Runs a search screen whose mode is the static HomeActivity.selectPopMenu. Site, property, forest
 * and county modes page through the local search table, offices mode pages through the local
 * offices table, and near mode asks a web API for sites around the current location. setSearchType
 * resets paging and calls getDataForFilter, which reads on the disk executor and applies the
 * result on the UI thread; setNoDataLayout then shows only the list for the current mode, and
 * hides it when empty. Taps on property, forest or county rows drill down through getNextList,
 * narrowed by the county_name, forest_code and property_name fields.
 */
package com.elvania.ui;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.elvania.ApiManager.ApiClient;
import com.elvania.ApiManager.ApiInterface;
import com.elvania.AppController;
import com.elvania.R;
import com.elvania.adapter.NearByAdapter;
import com.elvania.adapter.OfficeAdapter;
import com.elvania.adapter.SearchAdapter;
import com.elvania.database.AppExecutors;
import com.elvania.dialog.FilterDialog;
import com.elvania.listener.CustomClickListener;
import com.elvania.model.NearByModel;
import com.elvania.model.Offices;
import com.elvania.model.SearchAllModel;
import com.elvania.utils.EndlessRecyclerViewScrollListener;
import com.elvania.utils.ShareUtils;
import com.elvania.utils.VerticalSpaceItemDecoration;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so initView can register the fragment itself on the search icon,
 * arrow and search bar, though onClick only acts on the search bar.
 */
public class NearByFragment extends Fragment implements View.OnClickListener {

    /**
     * Set by a cast in onCreateView, so the host must be a HomeActivity; it supplies the context
     * for adapters, dialogs and intents, runOnUiThread, the title view and the location permission
     * check.
     */
    HomeActivity activity;
    private ImageView mArrowImage, mSearchImage;
    private EditText mSearchEdit;
    private TextView mSelectSearchTv;
    private LinearLayout mMainSearchLayout;
    private RecyclerView mRecyclerView, mRecyclerViewNear, mRecyclerViewOffice;
    private SearchAdapter searchAdapter;
    /**
     * Each of these three lists is passed to its adapter in a setAdapter method and later changed
     * in place with clear and addAll, so the adapters keep showing the same objects; replacing a
     * list would detach it from its adapter.
     */
    private ArrayList<NearByModel.DataBean> arrayListNear = new ArrayList<>();
    private ArrayList<Offices.DataBean> arrayListOffice = new ArrayList<>();
    private ArrayList<SearchAllModel.DataBean> arrOverAll = new ArrayList<>();
    private ImageView mDropdownImg;
    private NearByAdapter nearByAdapter;
    private OfficeAdapter officeAdapter;
    /**
     * pageNum is 1-based and limit is the page size; both are shared by the search-table list and
     * the offices list, and the scroll listeners compare the loaded item count against pageNum *
     * limit.
     */
    int pageNum = 1, limit = 20;
    /**
     * Drill-down filters read by getNextList; an empty string means no filter on that column. They
     * are cleared when the filter dialog changes mode and overwritten level by level on row taps.
     */
    public String county_name = "", forest_code = "", property_name = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View viewMain = inflater.inflate(R.layout.fragment_near_by, container, false);
        activity = (HomeActivity) getActivity();
        initView(viewMain);
        return viewMain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three adapters and their RecyclerViews must exist before setSearchType runs, because
        // the load it starts ends by updating an adapter and calling setNoDataLayout, which
        // touches all three lists.
        setAdapterNear();
        setAdapter();
        setAdapterOffice();
        pageNum = 1;
        // The text is cleared before the watcher is added, so this reset does not fire
        // afterTextChanged and start a second load on top of the one setSearchType starts.
        mSearchEdit.setText("");
        setSearchType();
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Near mode filters the rows already fetched from the API, with no new request;
                // every other mode restarts at page 1 and queries again, and the query reads the
                // current text straight from mSearchEdit.
                if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Near) {
                    filter(s.toString());
                } else {
                    pageNum = 1;
                    getDataForFilter();
                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the activities this fragment starts, so
        // the host's title is set again each time.
        activity.mTitleTv.setText("Coillte");
    }

    /**
     * Only looks up views and wires clicks; the lists get their adapters later, in onViewCreated.
     */
    private void initView(View v) {
        mSearchImage = v.findViewById(R.id.searchImage);
        mSearchImage.setOnClickListener(this);
        mSearchEdit = v.findViewById(R.id.searchEdit);
        mArrowImage = v.findViewById(R.id.arrowImage);
        mArrowImage.setOnClickListener(this);
        mRecyclerView = v.findViewById(R.id.recyclerView);
        mSelectSearchTv = v.findViewById(R.id.selectSearchTv);
        mDropdownImg = v.findViewById(R.id.dropdownImg);
        mMainSearchLayout = v.findViewById(R.id.mainSearchLayout);
        mMainSearchLayout.setOnClickListener(this);

        mRecyclerViewNear = v.findViewById(R.id.recyclerViewNear);
        mRecyclerViewOffice = v.findViewById(R.id.recyclerViewOffice);
    }

    /**
     * Builds the list used by the site, property, forest and county modes, backed by arrOverAll.
     */
    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);

        searchAdapter = new SearchAdapter(activity, arrOverAll, new CustomClickListener() {
            @Override
            public void onCustomClick(String TAG, Object object, int position) {
                // Site rows open SiteActivity directly. Property, forest and county rows set the
                // filter for their own level, clear the filters below it and drill down; higher
                // levels are kept, so a forest tap keeps any county_name already set, and a
                // property tap clears nothing.
                SearchAllModel.DataBean searchModel = (SearchAllModel.DataBean) object;
                if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Site) {

                    Intent i = new Intent(activity, SiteActivity.class);
                    i.putExtra("SiteRef", searchModel.getRef());
                    i.putExtra("PropertyName", searchModel.getProperty());
                    i.putExtra("ForestCode", searchModel.getForest());
                    i.putExtra("County", searchModel.getCounty());
                    i.putExtra("Latitude", searchModel.getLat());
                    i.putExtra("Longitude", searchModel.getLng());
                    startActivity(i);
                } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Property) {
                    property_name = searchModel.getProperty();
                    getNextList(HomeActivity.selectPopMenu);
                } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Forest) {
                    forest_code = searchModel.getForest();
                    property_name = "";
                    getNextList(HomeActivity.selectPopMenu);
                } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.County) {
                    county_name = searchModel.getCounty();
                    forest_code = "";
                    property_name = "";
                    getNextList(HomeActivity.selectPopMenu);
                } else {
                    // Reached for any mode other than the four above.
                    AppController.showToast(activity, activity.getString(R.string.under_development));
                }
            }
        });
        // The adapter is told the mode here and again after every load in getDataForFilter, since
        // the mode can change while this adapter is reused.
        searchAdapter.setSearchType(HomeActivity.selectPopMenu);
        searchAdapter.setMainSearchType(HomeActivity.selectPopMenu);
        mRecyclerView.setAdapter(searchAdapter);

        // getDimension returns pixels as a float; the cast drops the fraction, and the same value
        // is used for both spacing arguments.
        int verticalSpaceHeight = (int) getResources().getDimension(R.dimen.dim_20);
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(verticalSpaceHeight, verticalSpaceHeight));

        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, 5) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Load the next page only when the current page came back full
                if (totalItemsCount == pageNum * limit) {
                    pageNum = pageNum + 1;
                    getDataForFilter();
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        // Sets visibility right away, before any data arrives, so an empty list for the current
        // mode starts hidden.
        setNoDataLayout();
    }

    /**
     * Builds the list for near mode; the API result is not paged, so its onLoadMore does nothing
     * and hitNearByApi replaces the whole list.
     */
    private void setAdapterNear() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerViewNear.setLayoutManager(linearLayoutManager);

        mRecyclerViewNear.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewNear.setHasFixedSize(true);

        nearByAdapter = new NearByAdapter(activity, arrayListNear, new CustomClickListener() {
            @Override
            public void onCustomClick(String TAG, Object object, int position) {
                // Puts the same extra keys that site rows use in setAdapter, mapped from
                // NearByModel's own field names, so SiteActivity gets one shape of input from both
                // lists.
                NearByModel.DataBean searchModel = (NearByModel.DataBean) object;
                Intent i = new Intent(activity, SiteActivity.class);
                i.putExtra("SiteRef", searchModel.getSite_ref());
                i.putExtra("PropertyName", searchModel.getProperty_name());
                i.putExtra("ForestCode", searchModel.getForest_code());
                i.putExtra("County", searchModel.getCounty());
                i.putExtra("Latitude", searchModel.getLat());
                i.putExtra("Longitude", searchModel.getLng());
                startActivity(i);
            }
        });
        mRecyclerViewNear.setAdapter(nearByAdapter);

        int verticalSpaceHeight = (int) getResources().getDimension(R.dimen.dim_20);
        mRecyclerViewNear.addItemDecoration(new VerticalSpaceItemDecoration(verticalSpaceHeight, verticalSpaceHeight));

        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, 5) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            }
        };
        mRecyclerViewNear.addOnScrollListener(scrollListener);
        setNoDataLayout();
    }

    private void setAdapterOffice() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerViewOffice.setLayoutManager(linearLayoutManager);

        mRecyclerViewOffice.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewOffice.setHasFixedSize(true);

        officeAdapter = new OfficeAdapter(activity, arrayListOffice, true, new CustomClickListener() {
            @Override
            public void onCustomClick(String TAG, Object object, int position) {
                Offices.DataBean searchModel = (Offices.DataBean) object;
                // The county lookup runs on the disk executor, and the outcome is handled back on
                // the UI thread through runOnUiThread, where the intents are started.
                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        List<Offices.DataBean> dataBeanList = AppController.getInstance().mDb.officesDao()
                                .getOfficesList(searchModel.getCounty());
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // One office in the county opens its detail screen; several open
                                // SearchActivity in offices mode filtered to that county; none
                                // does nothing.
                                if (dataBeanList.size() == 1) {
                                    Intent i = new Intent(activity, OfficeDetailActivity.class);
                                    i.putExtra("OfficeID", dataBeanList.get(0).getOffice_id());
                                    i.putExtra("OfficeName", dataBeanList.get(0).getOffice_name());
                                    i.putExtra("Address", dataBeanList.get(0).getAddress());
                                    i.putExtra("County", dataBeanList.get(0).getCounty());
                                    i.putExtra("Latitude", dataBeanList.get(0).getLat());
                                    i.putExtra("Longitude", dataBeanList.get(0).getLng());
                                    startActivity(i);
                                } else if (dataBeanList.size() > 1) {
                                    Intent i = new Intent(activity, SearchActivity.class);
                                    i.putExtra("CurrentFilter", HomeActivity.SearchType.Offices);
                                    i.putExtra("County", searchModel.getCounty());
                                    startActivity(i);
                                }
                            }
                        });
                    }
                });

            }
        });
        mRecyclerViewOffice.setAdapter(officeAdapter);

        int verticalSpaceHeight = (int) getResources().getDimension(R.dimen.dim_20);
        mRecyclerViewOffice.addItemDecoration(new VerticalSpaceItemDecoration(verticalSpaceHeight, verticalSpaceHeight));

        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager, 5) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Uses the same pageNum and the same full-page test as the search list;
                // getDataForFilter reads offices only while the mode is Offices.
                if (totalItemsCount == pageNum * limit) {
                    pageNum = pageNum + 1;
                    getDataForFilter();
                }
            }
        };
        mRecyclerViewOffice.addOnScrollListener(scrollListener);
        setNoDataLayout();
    }


    /**
     * Matches the typed text anywhere in the site ref, ignoring case, so "ab" keeps a ref like
     * "XAB12". Empty text matches every row. arrayListNear itself is left whole, so deleting
     * characters brings rows back; only the adapter gets the filtered copy.
     */
    private void filter(String text) {
        ArrayList<NearByModel.DataBean> filterNearbyData = new ArrayList<NearByModel.DataBean>();
        for (NearByModel.DataBean dataBean : arrayListNear) {
            String siteRef = dataBean.getSite_ref();
            if (siteRef.toLowerCase().contains(text.toLowerCase())) {
                filterNearbyData.add(dataBean);
            }
        }
        nearByAdapter.setList(filterNearbyData);
    }

    /**
     * In every mode the two other lists are hidden, and the current mode's list is shown only if
     * its backing list has rows. Any mode not Near or Offices uses the search-table list.
     */
    private void setNoDataLayout() {
        if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Near) {
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerViewOffice.setVisibility(View.GONE);
            if (arrayListNear.isEmpty()) {
                mRecyclerViewNear.setVisibility(View.GONE);
            } else {
                mRecyclerViewNear.setVisibility(View.VISIBLE);
            }
        } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Offices) {
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerViewNear.setVisibility(View.GONE);
            if (arrayListOffice.isEmpty()) {
                mRecyclerViewOffice.setVisibility(View.GONE);
            } else {
                mRecyclerViewOffice.setVisibility(View.VISIBLE);
            }
        } else {
            mRecyclerViewOffice.setVisibility(View.GONE);
            mRecyclerViewNear.setVisibility(View.GONE);
            if (arrOverAll.isEmpty()) {
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mainSearchLayout) {
            // The dialog hands back the chosen SearchType as its object.
            FilterDialog filterDialog = new FilterDialog(activity, new CustomClickListener() {
                @Override
                public void onCustomClick(String TAG, Object object, int position) {
                    // All lists and drill-down filters are cleared before the mode changes, so
                    // rows and filters from the old mode do not carry over. setSearchType then
                    // loads page 1 of the new mode.
                    arrayListNear.clear();
                    arrayListOffice.clear();
                    arrOverAll.clear();
                    property_name = "";
                    forest_code = "";
                    county_name = "";
                    HomeActivity.selectPopMenu = (HomeActivity.SearchType) object;
                    mSearchEdit.setText("");
                    setSearchType();
                }
            });
            filterDialog.show();

        }
    }

    /**
     * Final step of a drill-down that narrowed to a single site ref: opens SiteActivity from the
     * first row found for that ref, and does nothing if none is found.
     */
    private void getSiteDetail(final String ref) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<SearchAllModel.DataBean> dataBeanList = AppController.getInstance().mDb.searchDao()
                        .getSearchBySite(ref);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!dataBeanList.isEmpty()) {
                            Intent i = new Intent(activity, SiteActivity.class);
                            i.putExtra("SiteRef", dataBeanList.get(0).getRef());
                            i.putExtra("PropertyName", dataBeanList.get(0).getProperty());
                            i.putExtra("ForestCode", dataBeanList.get(0).getForest());
                            i.putExtra("County", dataBeanList.get(0).getCounty());
                            i.putExtra("Latitude", dataBeanList.get(0).getLat());
                            i.putExtra("Longitude", dataBeanList.get(0).getLng());
                            startActivity(i);
                        }
                    }
                });
            }
        });
    }

    /**
     * Used when a county's only distinct forest value is empty; opens SiteActivity from the first
     * search row for the county, or does nothing if there is none.
     */
    private void getSiteByCounty(final String county) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<SearchAllModel.DataBean> dataBeanList = AppController.getInstance().mDb.searchDao()
                        .getSearchByCounty(county);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!dataBeanList.isEmpty()) {
                            Intent i = new Intent(activity, SiteActivity.class);
                            i.putExtra("SiteRef", dataBeanList.get(0).getRef());
                            i.putExtra("PropertyName", dataBeanList.get(0).getProperty());
                            i.putExtra("ForestCode", dataBeanList.get(0).getForest());
                            i.putExtra("County", dataBeanList.get(0).getCounty());
                            i.putExtra("Latitude", dataBeanList.get(0).getLat());
                            i.putExtra("Longitude", dataBeanList.get(0).getLng());
                            startActivity(i);
                        }
                    }
                });
            }
        });
    }

    private List<SearchAllModel.DataBean> getNextDB() {
        if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Property) {
            return AppController.getInstance().mDb.searchDao().getSearchByProperty(mSearchEdit.getText().toString().trim(),
                    limit, 0);
        } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Forest) {
            return AppController.getInstance().mDb.searchDao().getSearchByForest(mSearchEdit.getText().toString().trim(),
                    limit, 0);
        } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.County) {
            return AppController.getInstance().mDb.searchDao().getSearchByCounty(mSearchEdit.getText().toString().trim(),
                    limit, 0);
        }
        return new ArrayList<>();
    }

    /**
     * Finds the distinct values of the level below selectPopUp within the current filters:
     * Property lists refs, Forest lists properties and County lists forests. For example, in
     * forest mode with only forest_code "F1" set, it runs "SELECT distinct(property) property FROM
     * search WHERE forest = ?" bound to "F1".
     */
    private void getNextList(final HomeActivity.SearchType selectPopUp) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                String queryString = "SELECT ";

                boolean isWhereAdded = false;
                List<Object> valueList = new ArrayList<>();
                if (selectPopUp == HomeActivity.SearchType.Property) {
                    queryString += " distinct(ref) ref";

                } else if (selectPopUp == HomeActivity.SearchType.Forest) {
                    queryString += " distinct(property) property";

                } else if (selectPopUp == HomeActivity.SearchType.County) {
                    queryString += " distinct(forest) forest";
                }

                queryString += " FROM search";
                // An empty string means "no filter on this column". A tap clears the filters below
                // its level, and the recursive steps keep them, so each recursive call narrows the
                // previous one. For example, a county tap followed by a single forest gives
                // "WHERE county = ? AND forest = ?".
                if (!county_name.isEmpty()) {
                    queryString += " WHERE";
                    isWhereAdded = true;
                    queryString += " county = ?";
                    valueList.add(county_name);
                }
                if (!forest_code.isEmpty()) {
                    if (isWhereAdded) {
                        queryString += " AND";
                    } else {
                        queryString += " WHERE";
                        isWhereAdded = true;
                    }
                    queryString += " forest = ?";
                    valueList.add(forest_code);
                }
                if (!property_name.isEmpty()) {
                    if (isWhereAdded) {
                        queryString += " AND";
                    } else {
                        queryString += " WHERE";
                    }
                    queryString += " property = ?";
                    valueList.add(property_name);
                }

                // Filter values go in as bind arguments, in the order their clauses were appended,
                // so each value is added to valueList right after its own "?" clause.
                SimpleSQLiteQuery query = new SimpleSQLiteQuery(queryString, valueList.toArray());
                // Returns one string per row, from the single column selected above.
                List<String> children = AppController.getInstance().mDb.searchDao().getSearchQuery(query);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Several values open SearchActivity one level down with all three
                        // filters. A single value advances on its own: a lone ref opens the site,
                        // a lone property or forest is stored and the query repeats one level
                        // down. For example, a county with one forest "F1" holding one property
                        // "P1" with refs "R1" and "R2" goes to forest, then property, and finally
                        // opens SearchActivity in site mode.
                        if (!children.isEmpty()) {
                            if (selectPopUp == HomeActivity.SearchType.Property) {
                                if (children.size() > 1) {
                                    Intent i = new Intent(activity, SearchActivity.class);
                                    i.putExtra("CurrentFilter", HomeActivity.SearchType.Site);
                                    i.putExtra("PropertyName", property_name);
                                    i.putExtra("ForestCode", forest_code);
                                    i.putExtra("County", county_name);
                                    startActivity(i);
                                } else {
                                    getSiteDetail(children.get(0));
                                }
                            } else if (selectPopUp == HomeActivity.SearchType.Forest) {
                                if (children.size() > 1) {
                                    Intent i = new Intent(activity, SearchActivity.class);
                                    i.putExtra("CurrentFilter", HomeActivity.SearchType.Property);
                                    i.putExtra("PropertyName", property_name);
                                    i.putExtra("ForestCode", forest_code);
                                    i.putExtra("County", county_name);
                                    startActivity(i);
                                } else {
                                    property_name = children.get(0);
                                    // The repeat query starts a new disk task from the UI thread,
                                    // so each step of a chain runs its query off the UI thread and
                                    // its outcome on it.
                                    getNextList(HomeActivity.SearchType.Property);
                                }
                            } else if (selectPopUp == HomeActivity.SearchType.County) {
                                if (children.size() > 1) {
                                    Intent i = new Intent(activity, SearchActivity.class);
                                    i.putExtra("CurrentFilter", HomeActivity.SearchType.Forest);
                                    i.putExtra("PropertyName", property_name);
                                    i.putExtra("ForestCode", forest_code);
                                    i.putExtra("County", county_name);
                                    startActivity(i);
                                } else {
                                    // An empty forest value cannot narrow the query, so the site
                                    // is looked up by county instead.
                                    if (children.get(0).equalsIgnoreCase("")) {
                                        getSiteByCounty(county_name);
                                    } else {
                                        forest_code = children.get(0);
                                        getNextList(HomeActivity.SearchType.Forest);
                                    }
                                }

                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Near mode first asks the host to check location permission, then calls the API only if the
     * client exists, is connected and a current location is known; otherwise nothing loads.
     * Offices mode pages the offices table, and every other mode pages the search table through
     * getDBFunction.
     */
    private void getDataForFilter() {
        // The page is taken when the load is asked for, so a later page change can't shift it.
        final int page = pageNum;
        if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Near) {
            activity.checkLocationPermission();
            if (AppController.getInstance().mGoogleApiClient != null) {
                if (AppController.getInstance().mGoogleApiClient.isConnected()) {
                    if (AppController.getInstance().currentlocation != null) {
                        hitNearByApi(activity);
                    }
                }
            }
        } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Offices) {

            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    // pageNum starts at 1, so page 1 reads offset 0 and page 3 with limit 20 reads
                    // offset 40.
                    int offset = (page - 1) * limit;
                    List<Offices.DataBean> dataBeans = AppController.getInstance().mDb.officesDao().
                            getOffices(mSearchEdit.getText().toString().trim(), limit, offset);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppController.DialogStop();
                            // Page 1 replaces the list and later pages append to it; with limit
                            // 20, page 2 adds rows 21 to 40 after the first 20.
                            if (page < 2) {
                                arrayListOffice.clear();
                            }
                            arrayListOffice.addAll(dataBeans);
                            // Hands the adapter the same list object again after the in-place
                            // change.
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
                    // Same offset formula as the offices branch.
                    int offset = (page - 1) * limit;
                    Log.d("Tag_d", "offset: " + offset + "    limit: " + limit);
                    List<SearchAllModel.DataBean> dataBeans = getDBFunction(offset);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppController.DialogStop();
                            if (page < 2) {
                                arrOverAll.clear();
                            }
                            arrOverAll.addAll(dataBeans);
                            // The mode is set again before the refresh, since it may differ from
                            // the one the adapter was built with.
                            searchAdapter.setSearchType(HomeActivity.selectPopMenu);
                            searchAdapter.setMainSearchType(HomeActivity.selectPopMenu);
                            searchAdapter.notifyDataSetChanged();
                            setNoDataLayout();
                        }
                    });
                }
            });
        }
    }

    /**
     * Runs on the disk executor, and picks the DAO query for the current mode using the trimmed
     * search text and the given offset. Any mode other than these four gets an empty list.
     */
    private List<SearchAllModel.DataBean> getDBFunction(int offset) {
        if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Site) {
            return AppController.getInstance().mDb.searchDao().getSearchBySite(mSearchEdit.getText().toString().trim(),
                    limit, offset);
        } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Property) {
            return AppController.getInstance().mDb.searchDao().getSearchByProperty(mSearchEdit.getText().toString().trim(),
                    limit, offset);
        } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Forest) {
            return AppController.getInstance().mDb.searchDao().getSearchByForest(mSearchEdit.getText().toString().trim(),
                    limit, offset);
        } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.County) {
            return AppController.getInstance().mDb.searchDao().getSearchByCounty(mSearchEdit.getText().toString().trim(),
                    limit, offset);
        }
        return new ArrayList<>();
    }

    /**
     * Shows the label and hint for the current mode and then loads page 1 of it. For a mode not
     * listed here, the text is left as it was and nothing loads.
     */
    private void setSearchType() {
        pageNum = 1;
        if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Site) {
            mSelectSearchTv.setText(AppController.getInstance().getString(R.string.popup_menu_site));
            mSearchEdit.setHint("Search " + AppController.getInstance().getString(R.string.popup_menu_site));
            getDataForFilter();
        } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Property) {
            mSelectSearchTv.setText(AppController.getInstance().getString(R.string.popup_menu_property));
            mSearchEdit.setHint("Search " + AppController.getInstance().getString(R.string.popup_menu_property));
            getDataForFilter();
        } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Forest) {
            mSelectSearchTv.setText(AppController.getInstance().getString(R.string.popup_menu_forest_code));
            mSearchEdit.setHint("Search " + AppController.getInstance().getString(R.string.popup_menu_forest_code));
            getDataForFilter();
        } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.County) {
            mSelectSearchTv.setText(AppController.getInstance().getString(R.string.popup_menu_county));
            mSearchEdit.setHint("Search " + AppController.getInstance().getString(R.string.popup_menu_county));
            getDataForFilter();
        } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Near) {
            mSelectSearchTv.setText(AppController.getInstance().getString(R.string.popup_menu_near_me));
            mSearchEdit.setHint("Search " + AppController.getInstance().getString(R.string.popup_menu_near_me_hint));
            getDataForFilter();
        } else if (HomeActivity.selectPopMenu == HomeActivity.SearchType.Offices) {
            mSelectSearchTv.setText(AppController.getInstance().getString(R.string.popup_menu_offices));
            mSearchEdit.setHint("Search " + AppController.getInstance().getString(R.string.popup_menu_offices));
            getDataForFilter();
        }
    }

    /**
     * Called only when a current location is known, since it reads currentlocation without a null
     * check. With no network it shows a dialog and returns, leaving the near list and its
     * visibility unchanged.
     */
    public void hitNearByApi(Context myContext) {
        if (!AppController.cd.isConnectNetwork()) {
            AppController.popDialog(myContext, getString(R.string.network_error),
                    getString(R.string.ok));
            return;
        }
        AppController.DialogStart(myContext);
        JsonObject param = new JsonObject();
        param.addProperty("auth_key", ShareUtils.getAuthKey());
        // Latitude and longitude are sent as strings, built by concatenating with an empty string.
        param.addProperty("lat", "" + AppController.getInstance().currentlocation.getLatitude());
        param.addProperty("lng", "" + AppController.getInstance().currentlocation.getLongitude());

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiService.nearby(param);

        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppController.DialogStop();

                // Only 200 counts as success; any other status, including other 2xx codes, shows
                // the server error and skips setNoDataLayout.
                if (response.code() != 200) {
                    AppController.popDialog(myContext, getString(R.string.err_server),
                            getString(R.string.ok));
                    return;
                }

                if (response.body() != null) {
                    try {
                        //Convert to json
                        final JSONObject jsonObject = new JSONObject(response.body().toString());
                        int status = jsonObject.getInt("status");
                        String message = jsonObject.getString("message");
                        if (status == 1) {
                            NearByModel model = new GsonBuilder().create()
                                    .fromJson(response.body().toString(), NearByModel.class);
                            // The list is refilled in place, and the full result stays in
                            // arrayListNear so that filter can narrow it later without another
                            // request.
                            arrayListNear.clear();
                            arrayListNear.addAll(model.getData());
                            nearByAdapter.setList(arrayListNear);
                        } else {
                            AppController.popDialog(myContext, message,
                                    getString(R.string.ok));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppController.popDialog(myContext, getString(R.string.err_server),
                                getString(R.string.ok));
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppController.popDialog(myContext, getString(R.string.err_server),
                                getString(R.string.ok));
                    } finally {
                        // Updates the near list's visibility after success, an error status or a
                        // parse failure alike; a null body goes to the else branch and leaves
                        // visibility unchanged.
                        setNoDataLayout();
                    }
                } else {
                    AppController.popDialog(myContext, getString(R.string.err_server),
                            getString(R.string.ok));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network or conversion failure leaves the near list as it was and shows the
                // server error.
                AppController.DialogStop();
                AppController.popDialog(myContext, getString(R.string.err_server),
                        getString(R.string.ok));
                t.printStackTrace();
            }
        });
    }

}
