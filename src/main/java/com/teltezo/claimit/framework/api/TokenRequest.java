/*
 * Fetches a refreshed token from the server in a blocking call. getRefreshToken builds a new
 * Retrofit client on each call, aimed at the user's subdomain or at the default base URL. It sends
 * the stored refresh token with the current UTC time and returns the raw response text, or an
 * empty string on any error. ClaimItApiInteractor parses that text and saves the new expiration.
 */
package com.teltezo.claimit.framework.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class TokenRequest {

    private final Token token;
    private ISettingsRepository appSettings;

    public TokenRequest(Token token, ISettingsRepository appSettings) {
        this.token = token;
        this.appSettings = appSettings;
    }

    /**
     * Requests a new token from the server using the stored refresh token.
     */
    public String getRefreshToken() {
        // This client adds only the JSON headers and has no token-checking interceptor, so a
        // refresh cannot trigger another refresh.
        Interceptor httpLoggingInterceptor = chain -> chain.proceed(chain.request()
                .newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .build());

        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().addInterceptor(httpLoggingInterceptor).build();
        String baseUrl = "https://v1.portal.example/api/";
        User user = appSettings.getUser();
        if (user != null && !TextUtils.isEmpty(user.getSubDomain())) {
            // The subdomain must be a full base URL ending in a slash, because api/ is appended
            // directly.
            baseUrl = user.getSubDomain() + "api/";
        }
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // The scalars converter is registered first, so a String response comes back as raw text
        // before Gson is tried.
        IClaimITApi mIApiStore = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build()
                .create(IClaimITApi.class);

        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC();
        DateTime dateTime = new DateTime().toDateTime(DateTimeZone.UTC);
        formatter.print(dateTime);
        // The date sent is the current UTC time formatted as yyyy-MM-dd HH:mm:ss.
        String timeStamp = formatter.print(dateTime);
        Map<String, String> map = new HashMap<>();
        map.put("refresh_token", token.getRefreshToken());
        map.put("date", timeStamp);
        // Any error is logged and turned into an empty string, which the caller takes as no
        // refresh; blockingSingle holds the calling thread until the single result arrives.
        return mIApiStore.getRefreshToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .onErrorReturnItem("")
                .blockingSingle();
    }
}
