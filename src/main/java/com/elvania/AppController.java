package com.elvania;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.location.Location;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.room.Room;

import com.elvania.database.AppDatabase;
import com.elvania.utils.ConnectionDetector;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The application: holds the local database, the network check, the location client and the
 * dialogs that every screen shares.
 */
public class AppController extends Application {

    private static AppController mInstance;
    public static ConnectionDetector cd;
    public static String device_id;
    public static boolean is_debug;
    private static ProgressDialog progressDialog;

    public AppDatabase mDb;
    /**
     * Built and connected by HomeActivity.turnOnGps once location permission is granted.
     */
    public GoogleApiClient mGoogleApiClient;
    public Location currentlocation;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        cd = new ConnectionDetector(this);
        device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        is_debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        mDb = Room.databaseBuilder(this, AppDatabase.class, "elvania.db").build();
    }

    public static AppController getInstance() {
        return mInstance;
    }

    /**
     * Disables the view for a moment, so that a double tap does not start a screen twice.
     */
    public static void preventMultiClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
    }

    public static void popDialog(Context context, String message, String button) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(button, null)
                .show();
    }

    public static void DialogStart(Context context) {
        DialogStop();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog was started.
     */
    public static void DialogStop() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
