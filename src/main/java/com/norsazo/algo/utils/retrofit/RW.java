/*
 * Lazily creates one Retrofit proxy for the API interface and caches it in a static field, so
 * every caller shares the same client.
 */
package com.norsazo.algo.utils.retrofit;

import com.norsazo.algo.utils.C;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit wrapper: request() gives the shop's API, built once on C.BASE_URL.
 */
public class RW {

    private static API api;

    public static API request() {
        if (api == null) {
            // GsonConverterFactory turns each JSON response body into the type that API's methods
            // declare, such as AlgoData.
            api = new Retrofit.Builder()
                    .baseUrl(C.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(API.class);
        }
        return api;
    }
}
