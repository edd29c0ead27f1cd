package com.elvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvania.ApiManager.ApiClient;
import com.elvania.ApiManager.ApiInterface;
import com.elvania.database.AppExecutors;
import com.elvania.model.Offices;
import com.elvania.model.SearchAllModel;
import com.elvania.ui.HomeActivity;
import com.elvania.utils.SecurityManager;
import com.elvania.utils.ShareUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the tests share: the stub server of stubs/ on loopback, the data file it serves, waiting for
 * the background work of the app, and reading its dialogs and lists.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new StubServer(StubServer.settings());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds; the database and the server answer on other
     * threads.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /**
     * Logs in to the stub server as a user of its data file and stores the auth key, as the login
     * screen does.
     */
    protected static void logIn() throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("email", "ranger@example.com");
        body.addProperty("password", SecurityManager.getInstance().encriptPassword("woodland"));
        JsonObject answer = ApiClient.getClient().create(ApiInterface.class).login(body).execute().body();
        ShareUtils.setAuthKey(answer.getAsJsonObject("data").get("auth_key").getAsString());
    }

    /**
     * Runs a database call on the app's disk thread, as the app does (Room refuses the main one).
     */
    protected static <T> T db(Callable<T> call) {
        try {
            return CompletableFuture.supplyAsync(() -> {
                try {
                    return call.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }, AppExecutors.getInstance().diskIO()).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The sites and offices that the stub server serves, stored as HomeActivity stores them.
     */
    protected static void loadData() throws IOException {
        logIn();
        JsonObject key = new JsonObject();
        key.addProperty("auth_key", ShareUtils.getAuthKey());
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Gson gson = new Gson();
        SearchAllModel sites = gson.fromJson(api.searchall(key).execute().body(), SearchAllModel.class);
        Offices offices = gson.fromJson(api.offices(key).execute().body(), Offices.class);
        db(() -> {
            app().mDb.searchDao().insertSearchAll(sites.getData());
            app().mDb.officesDao().insertAll(offices.getData());
            return null;
        });
    }

    /**
     * Logs in, opens HomeActivity and waits until it has synced the sites and offices of the stub
     * server's data file.
     */
    protected static HomeActivity home() throws IOException {
        logIn();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> db(() -> app().mDb.officesDao().getOfficesList("Ashford").size()) == 3);
        return activity;
    }

    /**
     * The message of the dialog on screen, or null.
     */
    protected static String shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(android.R.id.message) == null) {
            return null;
        }
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Waits for a dialog with the message, then closes it.
     */
    protected static void waitForDialog(String message) {
        waitFor(() -> message.equals(shownDialog()));
        ShadowDialog.getLatestDialog().dismiss();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The next screen the activity starts, once the background work that decides it has run.
     */
    protected static Intent waitStarted(Activity activity, Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(activity)) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * A maps app that opens http links, for "View on map".
     */
    protected static void installMaps() {
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.apps.maps.Maps");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(maps, filter);
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * The texts of the rows a list shows, laid out at a phone's size.
     */
    protected static String rowText(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.itemName)).getText().toString();
    }

    protected static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }
}
