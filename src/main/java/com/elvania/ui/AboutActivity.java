/*
 * Shows the about text and the developer credit, both built from HTML string resources. Its
 * controls depend on the "from_login" extra. After login, back is hidden and Next opens
 * HomeActivity as a fresh task. Otherwise Next is invisible and back just finishes.
 */
package com.elvania.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elvania.R;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mBackImage;
    private RelativeLayout mTopbarLayout;
    private TextView mMsgTv;
    private Button mNextBtn;
    private TextView mDevelopeByTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initView();

        mDevelopeByTv.setText(Html.fromHtml(getString(R.string.label_developed_by)));

        // Only the presence of the extra is checked, not its value.
        if (getIntent().hasExtra("from_login")) {
            mBackImage.setVisibility(View.GONE);
            mNextBtn.setVisibility(View.VISIBLE);
        } else {
            mBackImage.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the screen
            // keeps the same arrangement in both modes.
            mNextBtn.setVisibility(View.INVISIBLE);
        }
    }


    private void initView() {
        mBackImage = findViewById(R.id.backImage);
        mBackImage.setOnClickListener(this);

        mTopbarLayout = findViewById(R.id.topbarLayout);

        mMsgTv = findViewById(R.id.msgTv);

        mNextBtn = findViewById(R.id.nextBtn);
        mNextBtn.setOnClickListener(this);

        // Html.fromHtml turns the tags in the string resource into styled text before it is shown.
        mMsgTv.setText(Html.fromHtml(getString(R.string.msg_about_text)));

        mDevelopeByTv = findViewById(R.id.developeByTv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backImage:
                finish();
                break;

            case R.id.nextBtn:

                Intent i = new Intent(AboutActivity.this, HomeActivity.class);
                // Clearing the task makes HomeActivity the new root, so pressing back from Home
                // cannot return to About or Login.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
                break;
        }
    }
}
