/*
 * Tests the login screen against the stub server, and against a throwaway HTTP server that takes
 * over its port. A right password stores the auth key and opens AboutActivity marked from_login,
 * while a wrong one shows the server's message and stores nothing. Blank fields and a missing
 * network are refused before any request is sent. An HTTP error, and replies that are not JSON or
 * lack the expected fields, each show the generic server error after exactly one request.
 */
package com.elvania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.elvania.AppTest;
import com.elvania.R;
import com.elvania.utils.ShareUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

public class LoginActivityTest extends AppTest {

    /**
     * Builds a new activity on each call, fills both fields and taps login. The answer comes
     * later, so callers must wait for it.
     */
    private LoginActivity login(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.usernameEdit)).setText(username);
        ((EditText) activity.findViewById(R.id.passwordEdit)).setText(password);
        activity.findViewById(R.id.loginBtn).performClick();
        return activity;
    }

    @Test
    public void rightPasswordStoresTheTokensAndOpensAbout() {
        LoginActivity activity = login("ranger@example.com", "woodland");
        // Finishing shows that the login went through, and only after that is the started intent
        // read.
        waitFor(activity::isFinishing);
        assertFalse(ShareUtils.getAuthKey().isEmpty());
        Intent next = nextStarted(activity);
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_login", false));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = login("ranger@example.com", "wrong");
        waitForDialog("Invalid email or password");
        assertEquals("", ShareUtils.getAuthKey());
        // A failed login starts no screen.
        assertNull(nextStarted(activity));
    }

    /**
     * In place of the stub server, a server that counts the requests and answers each with the
     * given code and body.
     */
    private static void withServer(int code, String body, AtomicInteger requests, Runnable test) throws Exception {
        // The stub server is stopped first so the replacement can bind the same port from the
        // shared settings, where the app's requests arrive, as the request counts show.
        server.stop();
        // A backlog of 0 lets the system choose its default.
        HttpServer fake = HttpServer.create(new InetSocketAddress("127.0.0.1",
                Integer.parseInt(StubServer.settings().getProperty("port"))), 0);
        fake.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The byte count of the UTF-8 body is sent as the length; a 0 here would switch to a
            // chunked reply instead.
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        fake.start();
        try {
            test.run();
        } finally {
            // Runs even when the test fails, so the rest of the class finds the stub server
            // running again; stop(0) closes at once, without waiting for open exchanges.
            fake.stop(0);
            server = new StubServer(StubServer.settings());
        }
    }

    @Test
    public void emptyFieldsAndNoNetworkSendNothing() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        withServer(200, "{}", requests, () -> {
            // A username of only spaces is refused as if it were empty.
            LoginActivity activity = login("  ", "woodland");
            waitForDialog("Please enter username");
            login("ranger@example.com", "");
            waitForDialog("Please enter password");
            ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network, the app reports a network error instead of sending.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            login("ranger@example.com", "woodland");
            waitForDialog(app().getString(R.string.network_error));
            assertFalse(activity.isFinishing());
        });
        // No request arrived over all three attempts, so each of these checks runs before anything
        // is sent.
        assertEquals(0, requests.get());
    }

    @Test
    public void serverFaultsShowTheServerError() throws Exception {
        // The four answers, in order, are an HTTP 500, a success status with only a message, a
        // reply with data but no message, and a body that is not JSON.
        String[][] answers = {
                {"500", "{\"status\":1,\"message\":\"ok\"}"},
                {"200", "{\"status\":1,\"message\":\"ok\"}"},
                {"200", "{\"status\":1,\"data\":{\"oauth_token\":\"t\",\"auth_key\":\"k\"}}"},
                {"200", "not json"},
        };
        for (String[] answer : answers) {
            AtomicInteger requests = new AtomicInteger();
            // A new counter for each answer must end at exactly one, so the app neither retries
            // nor skips the request.
            withServer(Integer.parseInt(answer[0]), answer[1], requests, () -> {
                LoginActivity activity = login("ranger@example.com", "woodland");
                waitForDialog(app().getString(R.string.err_server));
                assertFalse(activity.isFinishing());
            });
            assertEquals(1, requests.get());
            // The key also stays empty for the third answer, whose data holds an auth_key, and it
            // stays empty across rounds because the preferences are kept between them.
            assertEquals("", ShareUtils.getAuthKey());
        }
    }
}
