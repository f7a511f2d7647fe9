/*
 * Builds one Retrofit instance on first use, backed by a shared OkHttpClient with long timeouts,
 * Gson conversion and RxJava call adapters, and hands out ApiService proxies from it. Both getters
 * share the cached instance.
 */
package com.ixvafen.guomilife.utils;

import android.annotation.SuppressLint;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class Net {
    /**
     * Built lazily by whichever getter runs first; while it is non-null, neither getter rebuilds
     * it or changes the client's timeouts.
     */
    public static Retrofit retrofit_2;
    private static final String
            BASE_URL = Const.host("http://203.0.113.10/WebService/"),
            BASE_URL2 = BASE_URL;
    private static OkHttpClient client = new OkHttpClient();
    @SuppressLint("NewApi")
    public static ApiService getService() {
        if (retrofit_2 == null) {
            // Read timeout is 20 × 60 = 1200 seconds (20 minutes); write timeout is 30 × 60 = 1800
            // seconds (30 minutes).
            client.setReadTimeout(20 * 60, TimeUnit.SECONDS);
            client.setWriteTimeout(30 * 60, TimeUnit.SECONDS);
            retrofit_2 = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        // A new proxy is created on each call, all backed by the one cached Retrofit.
        return retrofit_2.create(ApiService.class);
    }
    @SuppressLint("NewApi")
    public static ApiService getService2() {
        // BASE_URL2 equals BASE_URL, so the result matches getService whichever getter builds the
        // instance.
        if (retrofit_2 == null) {
            client.setReadTimeout(20 * 60, TimeUnit.SECONDS);
            client.setWriteTimeout(30 * 60, TimeUnit.SECONDS);
            retrofit_2 = new Retrofit.Builder()
                    .baseUrl(BASE_URL2)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit_2.create(ApiService.class);
    }
}
