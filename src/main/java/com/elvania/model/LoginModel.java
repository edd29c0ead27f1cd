/*
 * Gson fills data from the login answer; the answer's status and message have no field here, so
 * Gson skips them.
 */
package com.elvania.model;

/**
 * The login answer: {status, message, data: {oauth_token, auth_key}}.
 */
public class LoginModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String oauth_token;
        private String auth_key;

        public String getOauth_token() {
            return oauth_token;
        }

        public String getAuth_key() {
            return auth_key;
        }
    }
}
