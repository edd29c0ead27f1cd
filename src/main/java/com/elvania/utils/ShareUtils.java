/*
 * Keeps the login flag and the two server tokens in one private preferences file. Each setter
 * writes with apply, which returns before the write reaches disk, and getAuthKey reads the key
 * back.
 */
package com.elvania.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvania.AppController;

/**
 * The login state and the tokens the server issued, kept in SharedPreferences.
 */
public class ShareUtils {

    /**
     * The file name here and the key names below must stay the same from one run to the next, or
     * stored values are no longer found.
     */
    private static SharedPreferences preferences() {
        return AppController.getInstance().getSharedPreferences("elvania", Context.MODE_PRIVATE);
    }

    public static void setOauthToken(String oauthToken) {
        preferences().edit().putString("oauth_token", oauthToken).apply();
    }

    public static void setAuthKey(String authKey) {
        preferences().edit().putString("auth_key", authKey).apply();
    }

    public static String getAuthKey() {
        // An empty string, not null, means no key is stored; the tests compare against "" and call
        // isEmpty.
        return preferences().getString("auth_key", "");
    }

    public static void setIsLogin(boolean isLogin) {
        preferences().edit().putBoolean("is_login", isLogin).apply();
    }
}
