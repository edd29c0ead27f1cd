/*
 * Holds the relative endpoint paths that ApiInterface hands to Retrofit's @POST annotations as
 * compile-time constants.
 */
package com.elvania.ApiManager;

public interface APIs {

    String validate_oauthtoken = "validate-oauthtoken";
    String device_register = "device-register";
    String login = "login";
    String offices = "offices";
    String nearby = "nearby";
    String searchall = "searchall";
    String force_update = "get-application-data";

}
