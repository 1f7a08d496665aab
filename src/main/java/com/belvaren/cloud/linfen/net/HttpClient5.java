/*
 * Wraps one lazily created Retrofit instance with Gson conversion, RxJava call adapters and
 * OKHttpHelper.create's OkHttp client. createService produces interface implementations bound to
 * it.
 */
package com.belvaren.cloud.linfen.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient5 {
    private static HttpClient5 mInstance;
    private Retrofit singleton;


    /**
     * Whichever base arrives first is used for the lifetime of the instance; later values are not
     * applied.
     */
    public static HttpClient5 getIns(String base) {
        if (mInstance == null) {
            synchronized (HttpClient5.class) {
                if (mInstance == null) {
                    mInstance = new HttpClient5(base);
                }
            }
        }
        return mInstance;
    }

    public HttpClient5(String base) {
        singleton = new Retrofit.Builder()
                .baseUrl(base)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(OKHttpHelper.create())
                .build();
    }

    public <T> T createService(final Class<T> tClass) {
        return singleton.create(tClass);
    }

}
