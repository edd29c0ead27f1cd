package com.elvania.ApiManager;

import android.os.Handler;
import android.os.Looper;

import com.elvania.AppController;
import com.elvania.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the app's server, whose address is the base_url string resource.
 */
public class ApiClient {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(AppController.getInstance().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                // answers are handled on the main thread, as Retrofit does on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
