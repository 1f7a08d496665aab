/*
 * OkHttp interceptor that rewrites caching headers according to connectivity. Offline requests are
 * forced to the cache. Responses are stamped so the cache may serve them fresh for an hour when
 * online, or up to four weeks stale when offline.
 */
package com.belvaren.cloud.linfen.net;

import com.belvaren.cloud.linfen.app.LFenApp;
import com.belvaren.cloud.linfen.utils.NetWorkHelper;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetWorkHelper.isNetConnected(LFenApp.getInstance())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        // Connectivity is checked again after proceed, so a change during the call decides the
        // response headers independently of the request rewrite.
        if (NetWorkHelper.isNetConnected(LFenApp.getInstance())) {
            int maxAge = 60 * 60; // read from cache for 1 hour
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .build();
        } else {
            // 60 * 60 * 24 * 28 = 2,419,200 seconds.
            int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .build();
        }
        return response;
    }
}
