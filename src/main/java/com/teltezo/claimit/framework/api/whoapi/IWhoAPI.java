package com.teltezo.claimit.framework.api.whoapi;

import com.teltezo.claimit.framework.api.entity.response.MedicationResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Endpoints of the drug dictionary, relative to the token's drug API URL.
 */
public interface IWhoAPI {
    @GET("search")
    Observable<MedicationResponse> getSearchResults(@Query("text") String text);

    @GET("drug/{id}")
    Observable<MedicationResponse> getDrugByID(@Path("id") String id);
}
