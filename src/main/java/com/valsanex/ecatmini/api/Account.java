/*
 * Retrofit endpoint that GETs the account recapitulation and delivers the parsed Recapitulation to
 * the callback.
 */
package com.valsanex.ecatmini.api;

import com.valsanex.ecatmini.model.Recapitulation;

import retrofit.Callback;
import retrofit.http.GET;

public interface Account {
	
    @GET("/account-recapitulation/")
    void recapitulation(Callback<Recapitulation> cb);
}
