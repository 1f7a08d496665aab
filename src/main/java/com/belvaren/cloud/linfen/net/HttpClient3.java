/*
 * Process-wide holder of one Retrofit instance using Gson bodies, RxJava call adapters and the
 * client from OKHttpHelper.create. createService asks that instance for an implementation of a
 * service interface.
 */
package com.belvaren.cloud.linfen.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient3 {
    private static HttpClient3 mInstance;
    private Retrofit singleton;


    /**
     * Built once from the first base received; subsequent calls ignore their argument and return
     * the existing instance.
     */
    public static HttpClient3 getIns(String base) {
        if (mInstance == null) {
            synchronized (HttpClient3.class) {
                if (mInstance == null) {
                    mInstance = new HttpClient3(base);
                }
            }
        }
        return mInstance;
    }

    public HttpClient3(String base) {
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
