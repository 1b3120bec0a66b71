/*
 * Creates one drug-dictionary proxy per instance. The constructor first asks the app component to
 * fill the settings repository, then reads the drug API base URL from it and builds a Retrofit
 * instance with RxJava 2 call adapters and Gson conversion over a new OkHttp client.
 */
package com.teltezo.claimit.framework.api.whoapi;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.App;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the drug-dictionary client on the drug API URL that the login token named.
 */
public class RestWhoApiClient {
    @Inject
    ISettingsRepository repository;

    private final IWhoAPI whoAPI;

    public RestWhoApiClient() {
        // Injection must come first: repository is unset until this returns, and baseUrl below
        // reads it. Retrofit rejects a base URL that does not end in "/".
        App.getAppComponent().inject(this);
        whoAPI = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(repository.getDrugAPI())
                .client(new OkHttpClient())
                .build()
                .create(IWhoAPI.class);
    }

    /**
     * Returns the same proxy on every call.
     */
    public IWhoAPI getWhoAPI() {
        return whoAPI;
    }
}
