/*
 * Shows one office's details, taken from the Intent extras that started the screen. The latitude
 * and longitude are kept as strings for the map button. The back button finishes the activity.
 * showOnMap builds a location query and opens it only in the Google Maps app, and only if that app
 * can handle it.
 */
package com.elvania.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elvania.R;

public class OfficeDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout mTopbarLayout;
    private TextView mCountyTv;
    private LinearLayout mViewOnMapBtn;
    private ImageView mBackImage;
    private TextView mTitleTv;
    private TextView mOfficeIdTv;
    private TextView mOfficeNameTv;
    private TextView mAddressTv;
    private ImageView mShareImage;

    /**
     * These stay "0.0" when no OfficeID extra arrives. Otherwise they take the Latitude and
     * Longitude extras, which are null if those are absent.
     */
    private String latitude = "0.0";
    private String longitude = "0.0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_detail);

        initView();

        if (getIntent() != null) {
            // Only OfficeID is checked; the other extras are read unchecked, and a missing string
            // extra yields null.
            if (getIntent().hasExtra("OfficeID")) {
                try {
                    mOfficeIdTv.setText(getIntent().getStringExtra("OfficeID"));
                    mOfficeNameTv.setText(getIntent().getStringExtra("OfficeName"));
                    mAddressTv.setText(getIntent().getStringExtra("Address"));
                    mCountyTv.setText(getIntent().getStringExtra("County"));
                    latitude = getIntent().getStringExtra("Latitude");
                    longitude = getIntent().getStringExtra("Longitude");
                    // The top bar title repeats the office name.
                    mTitleTv.setText(getIntent().getStringExtra("OfficeName"));

                } catch (Exception e) {

                }

            }
        }

    }

    private void initView() {

        mTopbarLayout = findViewById(R.id.topbarLayout);
        mCountyTv = findViewById(R.id.countyTv);

        mViewOnMapBtn = findViewById(R.id.viewOnMapBtn);
        mViewOnMapBtn.setOnClickListener(this);

        mBackImage = findViewById(R.id.backImage);
        mBackImage.setOnClickListener(this);

        mTitleTv = findViewById(R.id.titleTv);
        mOfficeIdTv = findViewById(R.id.officeIdTv);
        mOfficeNameTv = findViewById(R.id.officeNameTv);
        mAddressTv = findViewById(R.id.addressTv);

        mShareImage = findViewById(R.id.ShareImage);
        mShareImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                finish();
                break;

            case R.id.ShareImage:
                break;

            case R.id.viewOnMapBtn:
                // An empty label is passed, so the query ends in " ()".
                showOnMap(OfficeDetailActivity.this, latitude, longitude, "");
                break;
        }
    }

    public static void showOnMap(Context context, String latitude, String longitude, String label) {
        // Example: latitude "53.1", longitude "-6.2" and label "" give a query of loc:53.1,-6.2
        // ().
        String uri = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude + " (" + label + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The package restriction limits handling to the Google Maps app. If it is not installed,
        // resolveActivity returns null and nothing is started.
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    private void shareApp(String refName) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String shareBody = "http://203.0.113.10/app/dev/public/woodland-site/" + refName;
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {
        }

    }

}
