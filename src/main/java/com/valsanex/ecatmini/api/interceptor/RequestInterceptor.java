/*
 * Adds fixed User-Agent and API-key Authorization headers to every Retrofit request, plus a
 * session cookie when one is stored; ApiModule builds one instance and hands it to the
 * RestAdapter.
 */
package com.valsanex.ecatmini.api.interceptor;

import com.valsanex.ecatmini.utils.SharedPreferencesUtil;

public class RequestInterceptor implements retrofit.RequestInterceptor {

    private final SharedPreferencesUtil sharedPreferencesUtil;

    private final String apiKey;


    public RequestInterceptor(String apiKey, SharedPreferencesUtil sharedPreferencesUtil) {
        this.apiKey = apiKey;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("User-Agent", "eCat Mini");
        request.addHeader("Authorization", "ApiKey " + apiKey);

        // With no stored session id the Cookie header is left out; with id xyz the header reads
        // sessionid=xyz.
        if (sharedPreferencesUtil.getSessionId() != null) {
            request.addHeader("Cookie", "sessionid=" + sharedPreferencesUtil.getSessionId());
        }
    }
}
