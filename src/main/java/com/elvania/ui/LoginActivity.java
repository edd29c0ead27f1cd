/*
 * Collects a username and password, checks that both are filled in, and posts them through
 * Retrofit with the password encoded by SecurityManager plus device details from AppController.
 * Success needs HTTP 200, a body and status 1; it then stores the OAuth token and auth key through
 * ShareUtils, marks the user logged in and opens AboutActivity as a new task. A lost network,
 * another HTTP code, an empty body, a status other than 1, a parse error or a transport failure
 * each show a dialog. The progress dialog starts before the call and stops in both callbacks.
 */
package com.elvania.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elvania.ApiManager.ApiClient;
import com.elvania.ApiManager.ApiInterface;
import com.elvania.AppController;
import com.elvania.R;
import com.elvania.model.LoginModel;
import com.elvania.utils.SecurityManager;
import com.elvania.utils.ShareUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mTopLogoImg;
    private EditText mUsernameEdit;
    private EditText mPasswordEdit;
    private Button mLoginBtn;
    private TextView mForgotPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    private void initView() {

        mTopLogoImg = findViewById(R.id.topLogoImg);

        mUsernameEdit = findViewById(R.id.usernameEdit);

        mPasswordEdit = findViewById(R.id.passwordEdit);

        mLoginBtn = findViewById(R.id.loginBtn);
        mLoginBtn.setOnClickListener(this);

        mForgotPassword = findViewById(R.id.forgotPassword);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.loginBtn:
                // Validation runs first, so no request is sent while a field is empty.
                if (validateData()) {
                    hitLoginApi(LoginActivity.this);
                }
                break;
        }
    }

    private boolean validateData() {

        // Text is trimmed, so input of only spaces counts as empty; the username is checked first,
        // so at most one popup appears.
        if (TextUtils.isEmpty(mUsernameEdit.getText().toString().trim())) {
            AppController.popDialog(LoginActivity.this, "Please enter username", getString(R.string.ok));
            return false;
        } else if (TextUtils.isEmpty(mPasswordEdit.getText().toString().trim())) {
            AppController.popDialog(LoginActivity.this, "Please enter password", getString(R.string.ok));
            return false;
        }
        return true;
    }

    public void hitLoginApi(final Context con) {
        // Connectivity is checked before DialogStart, so an offline attempt never leaves a
        // progress dialog showing.
        if (!AppController.cd.isConnectNetwork()) {
            AppController.popDialog(con, getString(R.string.network_error), getString(R.string.ok));
            return;
        }

        AppController.DialogStart(con);

        // Leading and trailing spaces are dropped before encoding, so " pw " is sent the same as
        // "pw".
        String password=mPasswordEdit.getText().toString().trim();
        String encodedPassword=SecurityManager.getInstance().encriptPassword(password);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", mUsernameEdit.getText().toString().trim());
        jsonObject.addProperty("password", encodedPassword);
        jsonObject.addProperty("device_id", AppController.device_id);
        jsonObject.addProperty("is_debug", AppController.is_debug);
        jsonObject.addProperty("device_type", "ANDROID");

        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
        service.login(jsonObject)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        AppController.DialogStop();
                        // Only 200 counts; any other code, for example 401, shows the generic
                        // server error rather than a message from the server.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                try {
                                    // The body is parsed twice: with org.json to read status and
                                    // message, then with Gson into LoginModel for the tokens.
                                    JSONObject jo = new JSONObject(response.body().toString());
                                    // A missing or non-numeric status throws JSONException, which
                                    // leads to the server-error popup.
                                    int status = jo.getInt("status");
                                    String message = jo.getString("message");

                                    if (status == 1) {
                                        Gson gson = new GsonBuilder().create();
                                        LoginModel model = gson.fromJson(response.body().toString(), LoginModel.class);

                                        // If data is absent, getData() returns null and this line
                                        // throws; the generic Exception catch below turns that
                                        // into the server-error popup.
                                        ShareUtils.setOauthToken(model.getData().getOauth_token());
                                        ShareUtils.setAuthKey(model.getData().getAuth_key());
                                        ShareUtils.setIsLogin(true);

                                        goNextScreen();
                                    } else {
                                        // Shows the server's own message for a rejected login.
                                        AppController.popDialog(con, message, getString(R.string.ok));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    AppController.popDialog(con, getString(R.string.err_server), getString(R.string.ok));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppController.popDialog(con, getString(R.string.err_server), getString(R.string.ok));
                                }
                            } else {
                                AppController.popDialog(con, getString(R.string.err_server), getString(R.string.ok));
                            }
                        } else {
                            AppController.popDialog(con, getString(R.string.err_server), getString(R.string.ok));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        AppController.DialogStop();
                        AppController.popDialog(con, getString(R.string.err_server), getString(R.string.ok));
                        t.printStackTrace();
                    }
                });
    }

    private void goNextScreen() {
        Intent i = new Intent(LoginActivity.this, AboutActivity.class);
        // AboutActivity checks only that this key is present, and it then shows its Next button.
        i.putExtra("from_login", true);
        // Clearing the task removes Login from the back stack, so pressing back cannot return to
        // this screen.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
}
