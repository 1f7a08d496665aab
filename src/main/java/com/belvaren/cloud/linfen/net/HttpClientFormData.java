/*
 * Keeps one lazily created Retrofit instance with Gson conversion and RxJava call adapters. Its
 * OkHttp client comes from OKHttpHelper.FormDatacreate, so every request also passes through
 * FormDataHeaderParamsInterceptor. createService builds interface implementations on it.
 */
package com.belvaren.cloud.linfen.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClientFormData {
    private static  HttpClientFormData mInstance;
    private Retrofit singleton;


    /**
     * The first base passed fixes the instance; later calls return it unchanged regardless of
     * their argument.
     */
    public static HttpClientFormData getIns(String base) {
        if (mInstance == null) {
            synchronized (HttpClientFormData.class) {
                if (mInstance == null) {
                    mInstance = new HttpClientFormData(base);
                }
            }
        }
        return mInstance;
    }

    public HttpClientFormData(String base) {
        singleton = new Retrofit.Builder()
                .baseUrl(base)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(OKHttpHelper.FormDatacreate())
                .build();
    }

    public <T> T createService(final Class<T> tClass) {
        return singleton.create(tClass);
    }

}
