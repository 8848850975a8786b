/*
 * Retrofit endpoints for login and logout. login posts a LoginToken as the request body and
 * returns the parsed Login through the callback. logout posts without a body and reports only the
 * raw response.
 */
package com.valsanex.ecatmini.api;

import com.google.gson.annotations.SerializedName;
import com.valsanex.ecatmini.model.Login;

import retrofit.Callback;
import retrofit.ResponseCallback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface Auth {
	
    @POST("/auth-login/")
    void login(@Body LoginToken token, Callback<Login> cb);
    
    @POST("/auth-logout/")
    void logout(ResponseCallback cb);
    
    static class LoginToken {
        public LoginToken(String username, String password) {
            this.username = username;
            this.password = password;
        }
     
        @SerializedName("permanent_login")
        String permanentLogin = "on";
        
        String username;
        String password;
    }

}
