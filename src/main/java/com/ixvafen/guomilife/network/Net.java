/*
 * Lazily builds one Retrofit instance on a shared OkHttpClient, with Gson decoding and RxJava call
 * adaptation, and hands out ApiService proxies from it.
 */
package com.ixvafen.guomilife.network;

import android.annotation.SuppressLint;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class Net {
    private static OkHttpClient client = new OkHttpClient();//创建OKHttpClient对象
    public static Retrofit retrofit_2;

    @SuppressLint("NewApi")
    public static ApiService getService() {
        // The client is configured only on the first call, before Retrofit captures it; later
        // calls reuse the built instance unchanged.
        if (retrofit_2 == null) {
            client.setReadTimeout(20, TimeUnit.MINUTES);
            client.setWriteTimeout(30, TimeUnit.MINUTES);
            retrofit_2 = new Retrofit.Builder()
                    .baseUrl(com.ixvafen.guomilife.utils.Const.host("http://203.0.113.10/WebService/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit_2.create(ApiService.class);
    }
}
