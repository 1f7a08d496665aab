/*
 * Retrofit callback that turns each raw ResponseBody outcome into exactly one call of
 * RequestSucceed or RequestFailed. It reads the server's code field to tell application-level
 * success from failure.
 */
package com.belvaren.cloud.linfen.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.belvaren.cloud.linfen.utils.LogUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyCallback implements Callback<ResponseBody> {

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.isSuccessful()) {
                // string() consumes the body, so the text is kept and passed unchanged to
                // RequestSucceed after parsing.
                String json = response.body().string();
                LogUtils.e(json);
                HttpErrorResult errorBean = new Gson().fromJson(json, HttpErrorResult.class);
                // Success means the code field equals the string "200". Any other code, even on
                // HTTP 200, goes to RequestFailed with the server's msg.
                if ("200".equals(errorBean.getCode())) {//请求成功
                    RequestSucceed(json);
                } else {
                    RequestFailed(errorBean.getCode(), errorBean.getMsg());
                }
            } else {
                ResponseBody errorBody = response.errorBody();
                String error = errorBody.string();
                ErrorBodyBean bean = null;
                try {
                    bean = new Gson().fromJson(error, ErrorBodyBean.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                if(bean != null){
                    RequestFailed(bean.getCode(),bean.getMessage());
                } else {
                    // Fallback when the error body yields no bean. For example, a 404 with an
                    // empty body gives RequestFailed("404", response.message()), since Gson
                    // returns null for empty input.
                    RequestFailed(String.valueOf(response.code()), response.message());
                }
            }
        } catch (IOException e) {
            // Reading either body failed; this is reported with the fixed code "9999".
            RequestFailed("9999", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 请求错误
     *
     * @param call
     * @param t
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        // Failures before any response, such as no connection or a timeout, use the fixed code
        // "8888".
        RequestFailed("8888", "网络错误");
    }


    public abstract void RequestFailed(String code, String msg);

    public abstract void RequestSucceed(String json);
}
