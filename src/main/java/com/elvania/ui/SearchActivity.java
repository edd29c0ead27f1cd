/*
 * Shows a drill-down search over a local database, from county to forest to property to site, plus
 * a separate list of offices. onResume reads the level and the parent values from the launching
 * intent, sets the title and hint, and loads the first page. Typing in the search box reloads from
 * page one, and scrolling the main list loads further pages of 20. Each query runs on the disk
 * executor, and its result is applied to the lists on the UI thread. Tapping a row either opens a
 * detail screen or works out the next level down, skipping straight past any level that has only
 * one entry and otherwise starting a new instance of this activity at that level.
 */
package com.elvania.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
 * Handles taps for the back and arrow images itself, through onClick.
 */
public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText mSearchEdit;
    private RecyclerView mRecyclerView, mRecyclerViewOffice;
    /**
     * Backs SearchAdapter and is the same list instance the adapter holds, so appending here and
     * calling notifyDataSetChanged is enough to refresh it.
     */
    private ArrayList<SearchAllModel.DataBean> mArrOverAll = new ArrayList<>();
    /**
     * Backs OfficeAdapter, which is handed the list again through setList after each load.
     */
    private ArrayList<Offices.DataBean> mArrayListOffice = new ArrayList<>();
    private SearchAdapter mSearchAdapter;
    private OfficeAdapter mOfficeAdapter;
    /**
     * One-based page counter that gives the query offset as (mPageNum-1)*mLimit, so page 3 with a
     * limit of 20 reads from row 40.
     */
    int mPageNum = 1;
    int mLimit = 20;

    private ImageView mBackImage,mArrowImage,mSearchImage;
    private TextView mTitleTv;
    private RelativeLayout mTopbarLayout;

    /**
     * Stays at Site unless the intent carries a CurrentFilter extra, which onResume applies.
     */
    private HomeActivity.SearchType mCurrentFilter = HomeActivity.SearchType.Site;
    /**
     * Parent values for the drill-down. They are set from intent extras or by row taps, and
     * getNextList only filters on a value that is not empty.
     */
    public String county_name = "", forest_code = "", property_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // initView has to run first, because both adapter setups use the recycler views it looks
        // up.
        initView();
        setAdapter();
        setAdapterOffice();


        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // At the Near level typing triggers no query. At the other levels the page is
                // reset to 1, so the load clears the list and the results replace it instead of
                // being appended.
                if(mCurrentFilter != HomeActivity.SearchType.Near) {
                    if(mCurrentFilter == HomeActivity.SearchType.Offices) {
                        mPageNum = 1;
                        getDataFromDB();
                    } else {
                        mPageNum = 1;
                        getDataFromDB();
                    }

                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so when the extra is present it overwrites any parent value that a
        // row tap stored in the meantime.
        if(getIntent() != null && getIntent().hasExtra("CurrentFilter")) {
            mCurrentFilter = (HomeActivity.SearchType) getIntent().getSerializableExtra("CurrentFilter");
            property_name = getIntent().getStringExtra("PropertyName");
            forest_code = getIntent().getStringExtra("ForestCode");
            county_name = getIntent().getStringExtra("County");
        }

        // The title shows the parent of the current level: a property name for sites, a forest
        // code for properties, and a county for forests and offices.
        if(mCurrentFilter == HomeActivity.SearchType.Site) {
            mTitleTv.setText(property_name);
            mSearchEdit.setHint("Search site ref");
        } else if(mCurrentFilter == HomeActivity.SearchType.Property) {
            mTitleTv.setText(forest_code);
            mSearchEdit.setHint("Search property");
        } else if(mCurrentFilter == HomeActivity.SearchType.Forest) {
            mTitleTv.setText(county_name);
            mSearchEdit.setHint("Search forest code");
        } else if(mCurrentFilter == HomeActivity.SearchType.County) {
            mTitleTv.setText("County");
            mSearchEdit.setHint("Search county");
        } else if(mCurrentFilter == HomeActivity.SearchType.Offices) {
            mTitleTv.setText(county_name);
            mSearchEdit.setHint("Search coillte office");
        }

        // Reloads only while still on the first page, so coming back from a detail screen after
        // paging further keeps the list that was already loaded.
        if(mPageNum == 1) {
            getDataFromDB();
        }
    }

    private void initView() {
        mSearchImage = findViewById(R.id.searchImage);
        mSearchEdit = findViewById(R.id.searchEdit);
        mArrowImage = findViewById(R.id.arrowImage);
        mArrowImage.setOnClickListener(this);

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerViewOffice = findViewById(R.id.recyclerViewOffice);
        mBackImage = findViewById(R.id.backImage);
        mTitleTv = findViewById(R.id.titleTv);
        mTopbarLayout = findViewById(R.id.topbarLayout);
        mBackImage.setOnClickListener(this);
    }

    /**
     * Sets up the office list. A tap passes the tapped office's id, name, address, county and
     * coordinates to OfficeDetailActivity.
     */
    private void setAdapterOffice() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerViewOffice.setLayoutManager(layoutManager);
        mRecyclerViewOffice.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewOffice.setHasFixedSize(true);
        mOfficeAdapter = new OfficeAdapter(SearchActivity.this, mArrayListOffice, false, new CustomClickListener() {
            @Override
            public void onCustomClick(String value, Object object, int pos) {
                Offices.DataBean obj = (Offices.DataBean) object;

                Intent intent = new Intent(SearchActivity.this, OfficeDetailActivity.class);
                intent.putExtra("OfficeID", obj.getOffice_id());
                intent.putExtra("OfficeName", obj.getOffice_name());
                intent.putExtra("Address", obj.getAddress());
                intent.putExtra("County", obj.getCounty());
                intent.putExtra("Latitude", obj.getLat());
                intent.putExtra("Longitude", obj.getLng());
                startActivity(intent);
            }
        });
        mRecyclerViewOffice.setAdapter(mOfficeAdapter);

        // The dimension is converted to pixels and truncated to an int, then used for both spacing
        // arguments of the decoration.
        int spacing = (int)getResources().getDimension(R.dimen.dim_20);

        mRecyclerViewOffice.addItemDecoration(new VerticalSpaceItemDecoration(spacing, spacing));

        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager, 5) {
            @Override
            public void onLoadMore(final int page, final int totalItemsCount, final RecyclerView view) {
            }
        };
        mRecyclerViewOffice.addOnScrollListener(scrollListener);

        // Both lists are still empty when this runs during onCreate, so both start hidden until a
        // load fills one of them.
        setNoDataLayout();
    }

    /**
     * Sets up the main list. Its click handler and its paging listener both drive further database
     * work.
     */
    private void setAdapter() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        // At the Site level a tap opens SiteActivity with the row's fields. At the Property,
        // Forest or County level it stores the tapped value as the matching parent field, and
        // getNextList then works out the level below.
        mSearchAdapter = new SearchAdapter(SearchActivity.this, mArrOverAll, new CustomClickListener() {
            @Override
            public void onCustomClick(String value, Object object, int pos) {
                SearchAllModel.DataBean obj = (SearchAllModel.DataBean) object;

                if(mCurrentFilter == HomeActivity.SearchType.Site) {
                    Intent intent = new Intent(SearchActivity.this, SiteActivity.class);
                    intent.putExtra("SiteRef", obj.getRef());
                    intent.putExtra("PropertyName", obj.getProperty());
                    intent.putExtra("ForestCode", obj.getForest());
                    intent.putExtra("County", obj.getCounty());
                    intent.putExtra("Latitude", obj.getLat());
                    intent.putExtra("Longitude", obj.getLng());
                    startActivity(intent);
                } else if (mCurrentFilter == HomeActivity.SearchType.Property) {
                    property_name = obj.getProperty();
                    getNextList(mCurrentFilter);
                } else if(mCurrentFilter == HomeActivity.SearchType.Forest) {
                    forest_code = obj.getForest();
                    getNextList(mCurrentFilter);
                } else if(mCurrentFilter == HomeActivity.SearchType.County) {
                    county_name = obj.getCounty();
                    getNextList(mCurrentFilter);
                }
            }
        });
        mRecyclerView.setAdapter(mSearchAdapter);

        int spacing = (int)getResources().getDimension(R.dimen.dim_20);

        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(spacing, spacing));

        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager, 5) {
            @Override
            public void onLoadMore(final int page, final int totalItemsCount, final RecyclerView view) {

                // Asks for a new page only when every page loaded so far came back full. For
                // example, on page 2 with 40 items, page 3 is requested, but with 35 items the
                // last page was short and loading stops.
                if(totalItemsCount == mPageNum*mLimit) {
                    mPageNum++;
                    getDataFromDB();
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);

        setNoDataLayout();
    }

    /**
     * Hides each recycler view while its list is empty and shows it otherwise. Both lists are
     * checked on every call, whichever one has just changed.
     */
    private void setNoDataLayout() {

        if(mArrOverAll.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        if(mArrayListOffice.isEmpty()) {
            mRecyclerViewOffice.setVisibility(View.GONE);
        } else {
            mRecyclerViewOffice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {

        // The back image closes the screen through onBackPressed, and the arrow image case does
        // nothing.
        switch(view.getId()) {
            case R.id.backImage:

                this.onBackPressed();
                break;

            case R.id.arrowImage:
                break;
        }
    }

    /**
     * Builds a distinct query for the level below selectPopUp, filtered by every non-empty parent
     * value. On the UI thread it then either opens a new search screen or keeps going down when
     * only one entry comes back.
     */
    private void getNextList(final HomeActivity.SearchType selectPopUp) {

        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {

                String dbQuery = new String();
                // Records whether WHERE has already been written, so that later conditions are
                // joined with AND instead.
                boolean isWhere = false;
                List<String> listSQL = new ArrayList<>();

                // For example, with County selected and only county_name set, the query reads
                // SELECT  distinct(forest) forest FROM search WHERE county = ? and takes that
                // county as its single argument.
                if(selectPopUp == HomeActivity.SearchType.Property)
                    dbQuery += "SELECT " +" distinct(ref) ref";
                else if(selectPopUp == HomeActivity.SearchType.Forest)
                    dbQuery += "SELECT " +" distinct(property) property";
                else if(selectPopUp == HomeActivity.SearchType.County)
                    dbQuery += "SELECT " +" distinct(forest) forest";
                else
                    dbQuery += "SELECT ";

                dbQuery += " FROM" + " search";

                // Conditions are added in the order county, forest, property, and their values go
                // into listSQL in the same order, so each argument lines up with its placeholder.
                if(!county_name.isEmpty()) {
                    isWhere = true;
                    dbQuery += " WHERE";
                    dbQuery += " county = ?";
                    listSQL.add(county_name);
                }

                if(!forest_code.isEmpty()) {
                    if(isWhere) {
                        dbQuery += " AND";
                    } else {
                        isWhere = true;
                        dbQuery += " WHERE";
                    }
                    dbQuery += " forest = ?";
                    listSQL.add(forest_code);
                }

                if(!property_name.isEmpty()) {
                    if(isWhere) {
                        dbQuery += " AND";
                    } else {
                        dbQuery += " WHERE";
                    }
                    dbQuery += " property = ?";
                    listSQL.add(property_name);
                }

                // The values are bound as arguments instead of being joined into the SQL text.
                final SimpleSQLiteQuery query = new SimpleSQLiteQuery(dbQuery, listSQL.toArray());
                final List<String> children = AppController.getInstance().mDb.searchDao().getSearchQuery(query);
                // Starting activities and changing fields happen back on the UI thread. If the
                // query returns no rows, nothing happens at all.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if(!children.isEmpty()) {
                            // When a property has several site refs, a new screen opens at the
                            // Site level. When it has exactly one, that site opens directly
                            // through getSiteDetail.
                            if(selectPopUp == HomeActivity.SearchType.Property) {
                                if(children.size() > 1) {
                                    Intent intent = new Intent(SearchActivity.this, SearchActivity.class);
                                    intent.putExtra("CurrentFilter", HomeActivity.SearchType.Site);
                                    intent.putExtra("PropertyName", property_name);
                                    intent.putExtra("ForestCode", forest_code);
                                    intent.putExtra("County", county_name);
                                    startActivity(intent);
                                } else {
                                    getSiteDetail(children.get(0));
                                }

                            } else if(selectPopUp == HomeActivity.SearchType.Forest) {
                                if(children.size() > 1) {
                                    Intent intent = new Intent(SearchActivity.this, SearchActivity.class);
                                    intent.putExtra("CurrentFilter", HomeActivity.SearchType.Property);
                                    intent.putExtra("PropertyName", property_name);
                                    intent.putExtra("ForestCode", forest_code);
                                    intent.putExtra("County", county_name);
                                    startActivity(intent);
                                } else {
                                    // A single property stores its name and repeats the lookup one
                                    // level down. For example, a county with one forest, one
                                    // property and one site ref goes County, then Forest, then
                                    // Property, and ends in SiteActivity without any list screen
                                    // being shown.
                                    property_name = children.get(0);
                                    getNextList(HomeActivity.SearchType.Property);
                                }

                            } else if(selectPopUp == HomeActivity.SearchType.County) {
                                if(children.size() > 1) {
                                    Intent intent = new Intent(SearchActivity.this, SearchActivity.class);
                                    intent.putExtra("CurrentFilter", HomeActivity.SearchType.Forest);
                                    intent.putExtra("PropertyName", property_name);
                                    intent.putExtra("ForestCode", forest_code);
                                    intent.putExtra("County", county_name);
                                    startActivity(intent);
                                } else {
                                    // A single forest stores its code and continues at the Forest
                                    // level, which may resolve further in the same way.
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
     * Loads the rows for one site ref off the main thread and opens SiteActivity with the first
     * row's fields, the same extras a Site-level tap sends.
     */
    private void getSiteDetail(final String ref) {

        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {

                final List<SearchAllModel.DataBean> dataBeanList = AppController.getInstance().mDb.searchDao().getSearchBySite(ref);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // If no row matches the ref, nothing happens and no screen opens.
                        if(!dataBeanList.isEmpty()) {

                            Intent intent = new Intent(SearchActivity.this, SiteActivity.class);
                            intent.putExtra("SiteRef", dataBeanList.get(0).getRef());
                            intent.putExtra("PropertyName", dataBeanList.get(0).getProperty());
                            intent.putExtra("ForestCode", dataBeanList.get(0).getForest());
                            intent.putExtra("County", dataBeanList.get(0).getCounty());
                            intent.putExtra("Latitude", dataBeanList.get(0).getLat());
                            intent.putExtra("Longitude", dataBeanList.get(0).getLng());
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    private void getDataFromDB() {
        // The page is taken when the load is asked for, so a later page change can't shift it.
        final int page = mPageNum;

        // Office results come from officesDao, filtered by county and by the trimmed search text
        // and paged with the same limit and offset as the main list.
        if(mCurrentFilter == HomeActivity.SearchType.Offices) {

            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    final int offset = (page-1)*mLimit;
                    Log.d("Tag_d","offset: "+offset +"    limit: "+mLimit);
                    final List<Offices.DataBean>  dataBeans = AppController.getInstance().mDb.officesDao().getOffices(county_name, mSearchEdit.getText().toString().trim(),mLimit, offset);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppController.DialogStop();

                            // Page 1 replaces what is there and later pages are appended, whether
                            // the load came from typing, onResume or scrolling.
                            if(page < 2)
                                mArrayListOffice.clear();

                            mArrayListOffice.addAll(dataBeans);
                            mOfficeAdapter.setList(mArrayListOffice);

                            setNoDataLayout();
                        }
                    });
                }
            });
        } else {
            // Every other level goes through getDBFunction, which picks the DAO query.
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    final int offset = (page-1)*mLimit;
                    Log.d("Tag_d","offset: "+offset +"    limit: "+mLimit);
                    final List<SearchAllModel.DataBean>  dataBeans = getDBFunction(offset);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppController.DialogStop();

                            if(page < 2)
                                mArrOverAll.clear();

                            mArrOverAll.addAll(dataBeans);
                            // The adapter gets the current level and the starting menu before it
                            // refreshes.
                            mSearchAdapter.setSearchType(mCurrentFilter);
                            mSearchAdapter.setMainSearchType(HomeActivity.selectPopMenu);
                            mSearchAdapter.notifyDataSetChanged();

                            setNoDataLayout();
                        }
                    });
                }
            });

        }

    }

    /**
     * Picks the DAO query from the starting menu, HomeActivity.selectPopMenu, and the current
     * level. Each level further from the start adds one more parent filter: starting at County and
     * now at Site, it filters by county, forest and property.
     */
    private List<SearchAllModel.DataBean> getDBFunction(int offset) {

        if(HomeActivity.selectPopMenu == HomeActivity.SearchType.Property) {
            if(mCurrentFilter == HomeActivity.SearchType.Site) {
                return AppController.getInstance().mDb.searchDao().getSearchBySite(property_name, mSearchEdit.getText().toString().trim(),mLimit, offset);
            }
        } else if(HomeActivity.selectPopMenu == HomeActivity.SearchType.Forest) {
            if(mCurrentFilter == HomeActivity.SearchType.Property) {
                return AppController.getInstance().mDb.searchDao().getSearchByProperty(forest_code, mSearchEdit.getText().toString().trim(),mLimit, offset);
            } else if(mCurrentFilter == HomeActivity.SearchType.Site) {
                return AppController.getInstance().mDb.searchDao().getSearchBySite(forest_code, property_name, mSearchEdit.getText().toString().trim(),mLimit, offset);
            }
        } else if(HomeActivity.selectPopMenu == HomeActivity.SearchType.County) {
            if(mCurrentFilter == HomeActivity.SearchType.Forest) {
                return AppController.getInstance().mDb.searchDao().getSearchByForest(county_name, mSearchEdit.getText().toString().trim(),mLimit, offset);
            } else if(mCurrentFilter == HomeActivity.SearchType.Property) {
                return AppController.getInstance().mDb.searchDao().getSearchByProperty(county_name, forest_code, mSearchEdit.getText().toString().trim(),mLimit, offset);
            } else if(mCurrentFilter == HomeActivity.SearchType.Site) {
                return AppController.getInstance().mDb.searchDao().getSearchBySite(county_name, forest_code, property_name, mSearchEdit.getText().toString().trim(),mLimit, offset);
            }
        }

        // Any pair of starting menu and level not matched above returns an empty list, so a page 1
        // load clears the list and hides it.
        return new ArrayList<SearchAllModel.DataBean>();
    }
}
