package com.elvania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.elvania.AppTest;
import com.elvania.R;
import com.elvania.utils.ShareUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LoginActivityTest extends AppTest {

    private LoginActivity login(String username, String password) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.usernameEdit)).setText(username);
        ((EditText) activity.findViewById(R.id.passwordEdit)).setText(password);
        activity.findViewById(R.id.loginBtn).performClick();
        return activity;
    }

    @Test
    public void rightPasswordStoresTheTokensAndOpensAbout() {
        LoginActivity activity = login("ranger@example.com", "woodland");
        waitFor(() -> activity.isFinishing());
        assertFalse(ShareUtils.getAuthKey().isEmpty());
        Intent next = nextStarted(activity);
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_login", false));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = login("ranger@example.com", "wrong");
        waitFor(() -> "Invalid email or password".equals(dialogMessageOrNull()));
        assertEquals("", ShareUtils.getAuthKey());
        assertNull(nextStarted(activity));
    }

    @Test
    public void emptyFieldsShowTheirDialogAndSendNothing() {
        LoginActivity activity = login("  ", "woodland");
        assertEquals("Please enter username", dialogMessage());
        activity = login("ranger@example.com", "");
        assertEquals("Please enter password", dialogMessage());
        assertFalse(activity.isFinishing());
    }

    private static String dialogMessageOrNull() {
        try {
            return dialogMessage();
        } catch (Throwable e) {
            return null;
        }
    }
}
