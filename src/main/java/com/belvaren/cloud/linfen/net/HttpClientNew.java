/*
 * Holds one shared Retrofit instance whose bodies go through the scalars converter, so service
 * methods work with String and primitive types rather than JSON-mapped objects. It uses RxJava
 * call adapters and OKHttpHelper.create's client.
 */
package com.belvaren.cloud.linfen.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpClientNew {
    private static HttpClientNew mInstance;
    private Retrofit singleton;


    /**
     * The base from the first call is kept; later calls get the same instance whatever they pass.
     */
    public static HttpClientNew getIns(String base) {
        if (mInstance == null) {
            synchronized (HttpClientNew.class) {
                if (mInstance == null) {
                    mInstance = new HttpClientNew(base);
                }
            }
        }
        return mInstance;
    }

    public HttpClientNew(String base) {
        singleton = new Retrofit.Builder()
                .baseUrl(base)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(OKHttpHelper.create())
                .build();
    }

    public <T> T createService(final Class<T> tClass) {
        return singleton.create(tClass);
    }

}
