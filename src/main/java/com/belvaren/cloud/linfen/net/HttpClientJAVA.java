/*
 * Single shared wrapper around a Retrofit instance with Gson conversion, RxJava call adapters and
 * the default client from OKHttpHelper.create. createService yields implementations of annotated
 * service interfaces.
 */
package com.belvaren.cloud.linfen.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClientJAVA {
    private static  HttpClientJAVA mInstance;
    private Retrofit singleton;


    /**
     * Created from the first caller's base only; any base supplied afterwards is disregarded.
     */
    public static HttpClientJAVA getIns(String base) {
        if (mInstance == null) {
            synchronized (HttpClientJAVA.class) {
                if (mInstance == null) {
                    mInstance = new HttpClientJAVA(base);
                }
            }
        }
        return mInstance;
    }

    public HttpClientJAVA(String base) {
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
