package com.elvania;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvania.ApiManager.ApiClient;
import com.elvania.ApiManager.ApiInterface;
import com.elvania.model.Offices;
import com.elvania.model.SearchAllModel;
import com.elvania.utils.SecurityManager;
import com.elvania.utils.ShareUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileReader;
import java.io.IOException;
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
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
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
     * The sites and offices of the stub server's data file, straight into the local database.
     */
    protected static void loadData() throws IOException {
        JsonObject data;
        try (FileReader reader = new FileReader(StubServer.settings().getProperty("data"))) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        Gson gson = new Gson();
        app().mDb.searchDao().insertSearchAll(java.util.Arrays.asList(gson.fromJson(data.get("sites"), SearchAllModel.DataBean[].class)));
        app().mDb.officesDao().insertAll(java.util.Arrays.asList(gson.fromJson(data.get("offices"), Offices.DataBean[].class)));
    }

    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The texts of the rows a list shows, laid out at a phone's size.
     */
    protected static String rowText(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.itemName)).getText().toString();
    }

    protected static void clickRow(RecyclerView list, int position) {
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
