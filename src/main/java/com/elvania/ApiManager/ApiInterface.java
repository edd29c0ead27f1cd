/*
 * Declares the Retrofit service. Each method posts a Gson JsonObject body to the path named by an
 * APIs constant and returns an unexecuted Call whose response body is parsed into a JsonObject.
 * The caller must execute or enqueue that Call before any request is sent.
 */
package com.elvania.ApiManager;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {
    @POST(APIs.validate_oauthtoken)
    Call<JsonObject> validate_oauthtoken(@Body JsonObject jsonObject);

    @POST(APIs.device_register)
    Call<JsonObject> device_register(@Body JsonObject jsonObject);

    @POST(APIs.login)
    Call<JsonObject> login(@Body JsonObject jsonObject);

    @POST(APIs.offices)
    Call<JsonObject> offices(@Body JsonObject jsonObject);

    @POST(APIs.nearby)
    Call<JsonObject> nearby(@Body JsonObject jsonObject);

    @POST(APIs.searchall)
    Call<JsonObject> searchall(@Body JsonObject jsonObject);

    /**
     * The method name differs from its path: it posts to the get-application-data endpoint.
     */
    @POST(APIs.force_update)
    Call<JsonObject> force_update(@Body JsonObject jsonObject);

}
