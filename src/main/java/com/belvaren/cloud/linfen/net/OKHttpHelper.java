/*
 * Builds the OkHttp clients behind the Retrofit wrappers. Each call returns a new client with a 10
 * s read timeout, a 30 s connect timeout, a 10 MiB disk cache under the app's cache directory and
 * HttpCacheInterceptor as a network interceptor.
 */
package com.belvaren.cloud.linfen.net;

import com.belvaren.cloud.linfen.app.LFenApp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OKHttpHelper {
    private static final int CONNECT_TIMEOUT = 30000;
    private static final int READ_TIMEOUT = 10000;

    public static OkHttpClient create() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        File cacheFile = new File(LFenApp.getInstance().getCacheDir(), "OkHttpCache");
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        Cache cache = new Cache(cacheFile,10 * 1024 * 1024);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        return builder.addNetworkInterceptor(new HttpCacheInterceptor()).cache(cache).build();
    }

    /**
     * Same settings as create, plus FormDataHeaderParamsInterceptor. Network interceptors run in
     * the order added, so HttpCacheInterceptor sees the request first and rewrites the response
     * last.
     */
    public static OkHttpClient FormDatacreate() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        File cacheFile = new File(LFenApp.getInstance().getCacheDir(), "OkHttpCache");
        Cache cache = new Cache(cacheFile,10 * 1024 * 1024);

        return new OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(new HttpCacheInterceptor())
                .addNetworkInterceptor(new FormDataHeaderParamsInterceptor())
                .cache(cache)
                .build();
    }
}
