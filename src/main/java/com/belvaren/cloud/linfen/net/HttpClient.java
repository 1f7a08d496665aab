/*
 * Lazily created, process-wide wrapper around one Retrofit instance with Gson conversion, RxJava
 * call adapters and the OkHttp client from OKHttpHelper.create. createService turns an annotated
 * interface into a working implementation.
 */
package com.belvaren.cloud.linfen.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {
    private static  HttpClient mInstance;
    private Retrofit singleton;


    /**
     * Only the first call's base is used; later calls return that same instance whatever base they
     * pass.
     */
    public static HttpClient getIns(String base) {
        if (mInstance == null) {
            synchronized (HttpClient.class) {
                if (mInstance == null) {
                    mInstance = new HttpClient(base);
                }
            }
        }
        return mInstance;
    }

    public HttpClient(String base) {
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
