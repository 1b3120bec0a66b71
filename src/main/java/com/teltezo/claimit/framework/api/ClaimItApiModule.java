/*
 * Dagger module that builds the server client as a chain of singletons: an OkHttpClient, a
 * Retrofit instance that uses it, and the IClaimITApi proxy made from that Retrofit.
 */
package com.teltezo.claimit.framework.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltezo.claimit.BuildConfig;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The REST client of the study server.
 */
@Module
public class ClaimItApiModule {

    /**
     * System property that replaces BuildConfig.API_URL as the base URL (must end with "/").
     */
    public static final String API_URL_PROPERTY = "claimit.api.url";

    @Provides
    @Singleton
    OkHttpClient provideHttpClient() {
        // Every request passes through a ClaimItApiInteractor interceptor, which is created with
        // new here rather than through Dagger.
        return new OkHttpClient().newBuilder().addInterceptor(new ClaimItApiInteractor()).build();
    }

    @Provides
    @Singleton
    Retrofit provideRestAdapter(OkHttpClient okHttpClient) {
        // Gson reads and writes Date fields in the yyyy-MM-dd HH:mm:ss pattern.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // Retrofit tries converter factories in the order added, so plain String bodies are
        // handled by the scalars converter before Gson sees them.
        return new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(System.getProperty(API_URL_PROPERTY, BuildConfig.API_URL))
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    IClaimITApi provideClaimItApi(Retrofit retrofit) {
        return retrofit.create(IClaimITApi.class);
    }
}
