/*
 * Dagger module that assembles the Retrofit client. A Gson with underscore field naming is wrapped
 * as a Converter, and that Converter, the header interceptor and the endpoint string feed one
 * RestAdapter, which then creates the Account and Auth service proxies. All providers are
 * singletons.
 */
package com.valsanex.ecatmini.modules;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valsanex.ecatmini.api.Account;
import com.valsanex.ecatmini.api.Auth;
import com.valsanex.ecatmini.api.interceptor.RequestInterceptor;
import com.valsanex.ecatmini.utils.SharedPreferencesUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

/**
 * complete=false because the named endpoint and API key strings and SharedPreferencesUtil are
 * provided by other modules such as ContextModule.
 */
@Module(
        complete = false,
        library = true
)
public class ApiModule {

    public static final String APIKEY = "api_key";

    @Provides
    @Singleton
    RestAdapter provideRestAdapter(@Named("endpoint_uri") String endpointUri, RequestInterceptor requestInterceptor, Converter converter) {
        return new RestAdapter.Builder()
                .setRequestInterceptor(requestInterceptor)
                .setConverter(converter)
                // headers carry the api key and session cookie, so they are not logged
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(endpointUri)
                .build();
    }

    @Provides
    @Singleton
    RequestInterceptor provideRequestInterceptor(@Named(APIKEY) String apiKey, SharedPreferencesUtil sharedPreferencesUtil) {
        return new RequestInterceptor(apiKey, sharedPreferencesUtil);
    }

    @Provides
    @Singleton
    Gson provideGson() {

        // Maps Java camelCase fields to lower-case underscore JSON names; for example, customerNo
        // becomes customer_no.
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }

    @Provides
    @Singleton
    Converter provideConverter(Gson gson) {

        return new GsonConverter(gson);
    }

    @Provides @Singleton Account provideAccountApi(RestAdapter restAdapter) {
        // Retrofit builds a runtime proxy implementing Account from its annotated methods.
        return restAdapter.create(Account.class);
    }

    @Provides @Singleton Auth provideAuthApi(RestAdapter restAdapter) {
        return restAdapter.create(Auth.class);
    }
}
