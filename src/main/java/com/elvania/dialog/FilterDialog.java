/*
 * A bottom-styled dialog that lets the user pick one of six search types. Each pick calls the
 * CustomClickListener passed to the constructor with an empty type string, the matching
 * HomeActivity.SearchType as the object and position 0, then closes the dialog. The close button
 * only dismisses. The buttons are looked up and wired in onCreate, after the layout is set, so
 * they respond only once the dialog has been created.
 */
package com.elvania.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvania.R;
import com.elvania.listener.CustomClickListener;
import com.elvania.ui.HomeActivity;

public class FilterDialog extends Dialog implements
        View.OnClickListener {

    Context context;
    /**
     * Receives the chosen search type; it is called before the dialog is dismissed.
     */
    private CustomClickListener customClickListener;
    private RelativeLayout mRootLayout;
    private ImageView mCloseBtn;
    private TextView mSiteRefBtn, mPropertyBtn, mForestCodeBtn, mCountyBtn, mNearMeBtn, mOfficesBtn;
    private RatingBar mRatingBar;
    private TextView mCancelTV, mRateTV;

    public FilterDialog(Context context, CustomClickListener customClickListener) {
        // R.style.Theme_Bottom is passed to the Dialog constructor as the theme for this dialog
        // window.
        super(context, R.style.Theme_Bottom);
        this.context = context;
        this.customClickListener = customClickListener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter);
        // Must run after setContentView, because findViewById searches the content view just set
        // and would return null before it.
        initView();
    }

    private void initView() {

        mSiteRefBtn = findViewById(R.id.siteRefBtn);
        mSiteRefBtn.setOnClickListener(this);

        mPropertyBtn = findViewById(R.id.propertyBtn);
        mPropertyBtn.setOnClickListener(this);

        mForestCodeBtn = findViewById(R.id.forestCodeBtn);
        mForestCodeBtn.setOnClickListener(this);

        mCountyBtn = findViewById(R.id.countyBtn);
        mCountyBtn.setOnClickListener(this);

        mNearMeBtn = findViewById(R.id.nearMeBtn);
        mNearMeBtn.setOnClickListener(this);

        mOfficesBtn = findViewById(R.id.officesBtn);
        mOfficesBtn.setOnClickListener(this);

        mCloseBtn = findViewById(R.id.closeBtn);
        mCloseBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view id without a matching case falls through and does nothing, so the dialog stays
        // open.
        switch (v.getId()) {

            case R.id.closeBtn:
                dismiss();
                break;

            case R.id.siteRefBtn:
                // The listener runs first, so the receiver handles the choice while the dialog is
                // still showing, and dismiss then closes it.
                customClickListener.onCustomClick("", HomeActivity.SearchType.Site, 0);
                dismiss();
                break;

            case R.id.propertyBtn:
                customClickListener.onCustomClick("", HomeActivity.SearchType.Property, 0);
                dismiss();
                break;

            case R.id.forestCodeBtn:
                customClickListener.onCustomClick("", HomeActivity.SearchType.Forest, 0);
                dismiss();
                break;

            case R.id.countyBtn:
                customClickListener.onCustomClick("", HomeActivity.SearchType.County, 0);
                dismiss();
                break;

            case R.id.nearMeBtn:
                customClickListener.onCustomClick("", HomeActivity.SearchType.Near, 0);
                dismiss();
                break;

            case R.id.officesBtn:
                customClickListener.onCustomClick("",HomeActivity.SearchType.Offices, 0);
                dismiss();
                break;
        }
    }

}
