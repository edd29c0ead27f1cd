/*
 * Shows a site whose details come only from the intent extras SiteRef, PropertyName, ForestCode,
 * County, Latitude and Longitude, with no database lookup for them. The favourite button stays
 * disabled while a disk-thread task reads or changes the favourite table. It is enabled again from
 * the main thread with the new state, so taps never overlap and isFavorite holds the result of the
 * last finished task.
 */
package com.elvania.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elvania.AppController;
import com.elvania.R;
import com.elvania.database.AppExecutors;
import com.elvania.database.FavoriteDao;
import com.elvania.model.FavoriteSite;

/**
 * Shows one site, taken from the intent extras, opens its place on the map, and adds it to or
 * removes it from the favourites.
 */
public class SiteActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mTitleTv;
    private TextView mSiteRefTv;
    private TextView mPropertyNameTv;
    private TextView mForestCodeTv;
    private TextView mCountyTv;
    private Button mFavoriteBtn;
    /**
     * Set only by showFavorite, after the table has been read or written.
     */
    private boolean isFavorite;

    private String siteRef, propertyName, forestCode, county, latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site);
        initView();

        // A missing extra gives null, which the text views show as empty.
        siteRef = getIntent().getStringExtra("SiteRef");
        propertyName = getIntent().getStringExtra("PropertyName");
        forestCode = getIntent().getStringExtra("ForestCode");
        county = getIntent().getStringExtra("County");
        latitude = getIntent().getStringExtra("Latitude");
        longitude = getIntent().getStringExtra("Longitude");

        mTitleTv.setText(siteRef);
        mSiteRefTv.setText(siteRef);
        mPropertyNameTv.setText(propertyName);
        mForestCodeTv.setText(forestCode);
        mCountyTv.setText(county);

        // The button stays disabled until the count returns, so a tap cannot act on the default
        // false of isFavorite.
        mFavoriteBtn.setEnabled(false);
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // count matches site_ref exactly, so any value above zero means at least one
                // favourite row exists for this site.
                final boolean favorite = AppController.getInstance().mDb.favoriteDao().count(siteRef) > 0;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFavorite(favorite);
                    }
                });
            }
        });
    }

    private void initView() {
        mTitleTv = findViewById(R.id.titleTv);
        mSiteRefTv = findViewById(R.id.siteRefTv);
        mPropertyNameTv = findViewById(R.id.propertyNameTv);
        mForestCodeTv = findViewById(R.id.forestCodeTv);
        mCountyTv = findViewById(R.id.countyTv);
        mFavoriteBtn = findViewById(R.id.favoriteBtn);
        mFavoriteBtn.setOnClickListener(this);
        ImageView backImage = findViewById(R.id.backImage);
        backImage.setOnClickListener(this);
        LinearLayout viewOnMapBtn = findViewById(R.id.viewOnMapBtn);
        viewOnMapBtn.setOnClickListener(this);
    }

    /**
     * Runs only on the main thread after each disk task: it stores the state, sets the label and
     * enables the button again.
     */
    private void showFavorite(boolean favorite) {
        isFavorite = favorite;
        mFavoriteBtn.setText(favorite ? R.string.remove_favorite : R.string.add_favorite);
        mFavoriteBtn.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.viewOnMapBtn) {
            // The coordinates are passed on as the raw extra strings.
            OfficeDetailActivity.showOnMap(this, latitude, longitude, siteRef);
        } else if (id == R.id.favoriteBtn) {
            mFavoriteBtn.setEnabled(false);
            // The target state is captured on the main thread before the task runs, so the label
            // set afterwards shows the state this tap asked for.
            final boolean add = !isFavorite;
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    FavoriteDao favoriteDao = AppController.getInstance().mDb.favoriteDao();
                    if (add) {
                        // A favourite copies the ref, property, forest and county; the coordinates
                        // are not saved with it.
                        FavoriteSite site = new FavoriteSite();
                        site.setSite_ref(siteRef);
                        site.setProperty(propertyName);
                        site.setForest(forestCode);
                        site.setCounty(county);
                        favoriteDao.insert(site);
                    } else {
                        // The delete matches on site_ref, so every favourite row for this site is
                        // removed at once.
                        favoriteDao.delete(siteRef);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showFavorite(add);
                        }
                    });
                }
            });
        }
    }
}
