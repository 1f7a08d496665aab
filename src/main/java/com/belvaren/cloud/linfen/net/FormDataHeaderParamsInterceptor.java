/*
 * Runs on every request and reads the stored user each time. It adds the header only when a token
 * exists and the request has none, so a "token" header set by the caller is kept.
 */
package com.belvaren.cloud.linfen.net;

import android.text.TextUtils;

import com.belvaren.cloud.linfen.model.usercenter.UserBean;
import com.belvaren.cloud.linfen.utils.SPUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form-data uploads carry the signed-in user's token as the "token" header, as the other
 * token-authenticated calls send it.
 */
public class FormDataHeaderParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        UserBean user = SPUtil.getInstance().getUser();
        if (user != null && !TextUtils.isEmpty(user.getToken()) && request.header("token") == null) {
            // Requests are immutable, so the rebuilt copy that carries the header is the one
            // passed on.
            request = request.newBuilder().header("token", user.getToken()).build();
        }
        return chain.proceed(request);
    }
}
