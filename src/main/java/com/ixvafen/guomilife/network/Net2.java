/*
 * Uses the same lazy Retrofit setup as Net, but with its own client and instance and no timeouts
 * set, so the OkHttp defaults apply.
 */
package com.ixvafen.guomilife.network;

import com.squareup.okhttp.OkHttpClient;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class Net2 {
    private static OkHttpClient client = new OkHttpClient();//创建OKHttpClient对象
    public static Retrofit retrofit_2;
    public  static ApiService getService() {


        // This retrofit_2 is a separate static field from the one in Net, so building one never
        // builds the other.
        if (retrofit_2 == null) {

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
