/*
 * Hosts the top bar, the drawer and a fragment container, starts on NearByFragment with Site
 * search, and refreshes the local sites and offices on each create. The refresh chains two server
 * calls through sync: the sites answer is written on the disk thread, then control returns to the
 * main thread to request the offices, so the offices call starts only after the sites write
 * succeeds. It also drives the location client kept on AppController: turnOnGps connects it,
 * onConnected seeds the last fix and asks for updates, and onLocationChanged stores each new fix.
 */
package com.elvania.ui;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvania.ApiManager.ApiClient;
import com.elvania.ApiManager.ApiInterface;
import com.elvania.AppController;
import com.elvania.R;
import com.elvania.database.AppExecutors;
import com.elvania.model.Offices;
import com.elvania.model.SearchAllModel;
import com.elvania.utils.ShareUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.TedPermission;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen: a top bar, the drawer menu and the search screens. It syncs the sites and the
 * offices from the server into the local database when it opens.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Six search kinds, with Near and Offices beside the four field searches, so code that
     * switches on it has to handle all six.
     */
    public enum SearchType {Site, Property, Forest, County, Near, Offices}

    /**
     * The search type in force, shared by NearByFragment, SearchActivity and the adapters.
     */
    public static SearchType selectPopMenu = SearchType.Site;

    public TextView mTitleTv;
    private DrawerLayout mDrawerLayout;
    private NavigationDrawerFragment mNavigationDrawerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        mTitleTv = findViewById(R.id.titleTv);
        mDrawerLayout = findViewById(R.id.drawerLayout);
        ImageView menuImage = findViewById(R.id.menuImage);
        menuImage.setOnClickListener(this);

        mNavigationDrawerFragment = new NavigationDrawerFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.drawerContainer, mNavigationDrawerFragment).commit();

        // selectPopMenu is static and outlives the activity, so without this reset a recreated
        // home screen would keep the last search type.
        selectPopMenu = SearchType.Site;
        // The first screen is not added to the back stack, so Back from it leaves the activity.
        loadFragment(new NearByFragment(), false);

        // This runs on every onCreate, so a recreated activity, for example after rotation, syncs
        // again.
        hitSearchAllApi(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menuImage) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Opens a screen of the drawer menu: the drill-down screens opened before it are dropped first.
     */
    public void loadFragmentMenu(Fragment fragment, boolean addToBackStack) {
        // Popping with a null name and INCLUSIVE empties the whole back stack, so a menu screen
        // starts on an empty stack and Back can only return to what this call adds.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        loadFragment(fragment, addToBackStack);
    }

    /**
     * Shows the fragment in place of the current one; with addToBackStack, Back returns to that one.
     */
    public void loadFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * The grant or denial goes to the listener held by the drawer fragment, so this works only
     * after onCreate has created that fragment.
     */
    public void checkLocationPermission() {
        TedPermission.with(this)
                .setPermissionListener(mNavigationDrawerFragment.permissionlistener)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    /**
     * Connects the Play services location client, once; the location it reports is kept in
     * AppController.currentlocation.
     */
    public void turnOnGps() {
        AppController app = AppController.getInstance();
        // The client is built once and kept on the application, so only the first HomeActivity to
        // call this is registered for its connection and location callbacks.
        if (app.mGoogleApiClient == null) {
            app.mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        // Checking both states keeps a second call from restarting a connection that is already
        // made or still being made.
        if (!app.mGoogleApiClient.isConnected() && !app.mGoogleApiClient.isConnecting()) {
            app.mGoogleApiClient.connect();
        }
    }

    @Override
    @SuppressWarnings("MissingPermission")
    public void onConnected(@Nullable Bundle bundle) {
        AppController app = AppController.getInstance();
        // The last known fix can be null, so the stored location is replaced only by a real fix.
        Location last = LocationServices.FusedLocationApi.getLastLocation(app.mGoogleApiClient);
        if (last != null) {
            app.currentlocation = last;
        }
        // High accuracy with a 10000 ms interval asks for a fix about every ten seconds, and each
        // one arrives in onLocationChanged.
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000);
        LocationServices.FusedLocationApi.requestLocationUpdates(app.mGoogleApiClient, request, this);
    }

    /**
     * Suspension and failure are ignored, so currentlocation keeps its last value, or stays null
     * if no fix ever came.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onLocationChanged(Location location) {
        AppController.getInstance().currentlocation = location;
    }

    /**
     * The sites, then the offices: each answer replaces its table.
     */
    private void hitSearchAllApi(final Context con) {
        // The offices call is started from the sites store, so the two syncs never run at once,
        // and a sites call that fails also skips the offices.
        sync(con, ApiClient.getClient().create(ApiInterface.class).searchall(authParam()), SearchAllModel.class,
                new Store<SearchAllModel>() {
                    @Override
                    public void store(final SearchAllModel model) {
                        // The delete and the insert share one transaction, so if the insert fails
                        // the delete is rolled back and the old sites stay.
                        AppController.getInstance().mDb.runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                AppController.getInstance().mDb.searchDao().deleteAll();
                                AppController.getInstance().mDb.searchDao().insertSearchAll(model.getData());
                            }
                        });
                        // store runs on the disk thread, so the next network call is posted back
                        // to the main thread, where sync shows its dialogs.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hitOfficesApi(con);
                            }
                        });
                    }
                });
    }

    private void hitOfficesApi(final Context con) {
        sync(con, ApiClient.getClient().create(ApiInterface.class).offices(authParam()), Offices.class,
                new Store<Offices>() {
                    @Override
                    public void store(final Offices model) {
                        AppController.getInstance().mDb.runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                AppController.getInstance().mDb.officesDao().deleteAll();
                                AppController.getInstance().mDb.officesDao().insertAll(model.getData());
                            }
                        });
                    }
                });
    }

    /**
     * Every sync request body is this one-field JSON object holding the stored auth_key.
     */
    private JsonObject authParam() {
        JsonObject param = new JsonObject();
        param.addProperty("auth_key", ShareUtils.getAuthKey());
        return param;
    }

    private interface Store<T> {
        /**
         * Runs on the disk thread with a status 1 answer.
         */
        void store(T model);
    }

    /**
     * Sends the call with the progress dialog and shows the same error dialogs as the login does.
     */
    private <T> void sync(final Context con, Call<JsonObject> call, final Class<T> type, final Store<T> store) {
        // Without a network the call is never sent and the progress dialog is never started, so
        // nothing is left to stop.
        if (!AppController.cd.isConnectNetwork()) {
            AppController.popDialog(con, getString(R.string.network_error), getString(R.string.ok));
            return;
        }
        AppController.DialogStart(con);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The dialog is stopped before any check, so every outcome, including a parse
                // error, leaves it closed.
                AppController.DialogStop();
                // Only HTTP 200 with a body goes on; any other code or an empty body gets the
                // generic server error.
                if (response.code() != 200 || response.body() == null) {
                    AppController.popDialog(con, getString(R.string.err_server), getString(R.string.ok));
                    return;
                }
                try {
                    // The body is read twice: org.json checks status and message first, and Gson
                    // maps the full text to type only when status is 1. For example
                    // {"status":0,"message":"x"} shows "x" and stores nothing, and a missing
                    // status or message key throws and ends in the generic error.
                    String body = response.body().toString();
                    JSONObject jo = new JSONObject(body);
                    int status = jo.getInt("status");
                    String message = jo.getString("message");
                    if (status == 1) {
                        final T model = new GsonBuilder().create().fromJson(body, type);
                        // Parsing happens on the main thread, but the write goes to the single
                        // disk thread, so writes run one at a time in the order they arrive.
                        AppExecutors.getInstance().diskIO().execute(new Runnable() {
                            @Override
                            public void run() {
                                store.store(model);
                            }
                        });
                    } else {
                        AppController.popDialog(con, message, getString(R.string.ok));
                    }
                } catch (Exception e) {
                    // This catches JSON and Gson errors raised on the main thread; an error thrown
                    // inside store happens on the disk thread and never reaches it.
                    e.printStackTrace();
                    AppController.popDialog(con, getString(R.string.err_server), getString(R.string.ok));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Retrofit calls this for network errors and for cancelled calls, and both get the
                // same server error dialog.
                AppController.DialogStop();
                AppController.popDialog(con, getString(R.string.err_server), getString(R.string.ok));
                t.printStackTrace();
            }
        });
    }
}
