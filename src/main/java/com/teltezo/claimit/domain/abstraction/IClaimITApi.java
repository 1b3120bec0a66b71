/*
 * Retrofit interface declaring the app's backend calls, each sent as a POST to a path relative to
 * the Retrofit base URL. Every method returns an RxJava Observable, and with Retrofit's RxJava
 * adapter the request is made when the Observable is subscribed. Most calls return the raw body as
 * a String for callers to parse. A handful return typed Response wrappers or EpisodesDataModel,
 * which rely on the configured converter. Request data goes out in three ways: @Body objects or
 * maps serialized by the converter, form fields under @FormUrlEncoded, and multipart parts under
 * @Multipart.
 */
package com.teltezo.claimit.domain.abstraction;

import com.teltezo.claimit.framework.VerifyIDRequest;
import com.teltezo.claimit.framework.api.LoginRequest;
import com.teltezo.claimit.framework.api.entity.Message;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.request.StageLogRequest;
import com.teltezo.claimit.framework.api.entity.request.UpdateProgress;
import com.teltezo.claimit.framework.api.entity.request.Upload;
import com.teltezo.claimit.presentation.bladder_reminder.diaryreminder.EpisodesDataModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface IClaimITApi {
    /**
     * The access token travels as a form field named access_token, not as a header. The other
     * form-encoded calls below follow the same pattern.
     */
    @FormUrlEncoded
    @POST("createNinaUser")
    Observable<String> createNinaUser(@Field("access_token") String token);

    @POST("verifyParticipantID")
    Observable<Response<User>> verifyParticipantID(@Body VerifyIDRequest verificationRequest);

    @POST("setPassword")
    Observable<Response<Token>> setPassword(@Body LoginRequest updatePasswordRequest);

    @POST("storeActivity")
    Observable<String> stageLogUpdate(@Body StageLogRequest stageLogRequest);

    /**
     * Map bodies are serialized with the keys the caller puts in, so key names and value types get
     * no compile-time check.
     */
    @POST("syncDataV2")
    Observable<String> onSync(@Body Map<String, Object> requestbody);

    @POST("updateDataV2")
    Observable<String> onUpdateData(@Body Upload request);

    @POST("eicReject")
    Observable<String> onEicDocumentReject(@Body Map<String, Object> requestbody);

    @POST("refreshToken")
    Observable<String> getRefreshToken(@Body Map<String, String> requestbody);

    @POST("reAuth")
    Observable<String> onDocumentAuthenticate(@Body Map<String, Object> requestbody);

    @POST("getCallAppointmentDetails")
    @FormUrlEncoded
    Observable<String> getCallAppointmentDetails(@Field("access_token") String token);

    @POST("getEULAContent")
    Observable<String> onEULAContent(@Body Map<String, Object> requestbody);

    @POST("documentUpdate")
    Observable<String> documentUpdate(@Body Map<String, Object> requestbody);

    @POST("clearNotifications")
    Observable<String> clearNotifications(@Body Map<String, Object> requestbody);

    @POST("participantchangePassword")
    Observable<String> onChangePassword(@Body Map<String, String> requestbody);

    @POST("participantforgotPassword")
    Observable<String> onForgetPassword(@Body Map<String, Object> requestbody);

    @POST("sendeICMail")
    Observable<String> onDocumentMailSent(@Body Map<String, Object> requestbody);

    @POST("logOut")
    Observable<String> logout(@Body Map<String, String> requestbody);

    @POST("getIcfFile")
    Observable<String> getIcfFile(@Body Map<String, String> requestbody);

    @POST("getHelpdeskData")
    Observable<Response<List<Message>>> getHelpDeskMsg(@Body Map<String, Object> requestbody);

    /**
     * Each map entry becomes one part named by its key. Because values are RequestBody, the caller
     * sets each part's content type, for example text fields alongside a file.
     */
    @POST("updateHelpdeskData")
    @Multipart
    Observable<Response<List<Message>>> postHelpDeskMsg(@PartMap Map<String, RequestBody> requestbody);

    @POST("deleteHelpdeskData")
    Observable<Response<List<Message>>> deleteHelpDeskMsg(@Body Map<String, Object> requestbody);

    @POST("getAppVersion")
    Observable<String> getAppVersion(@Body Map<String, Object> requestbody);

    /**
     * Fixes the Content-Type header to application/json for this call only. The body is a single
     * String the caller prepares.
     */
    @Headers("Content-Type: application/json")
    @POST("rescheduleCurrentCallByParticipant")
    Observable<String> rescheduleCurrentCallByParticipant(@Body String request);

    /**
     * Retrofit substitutes taskId into {task_id}, so 42 gives media/progress/get/42. The token is
     * sent as a form field in the same request.
     */
    @POST("media/progress/get/{task_id}")
    @FormUrlEncoded
    Observable<String> getProgress(@Path("task_id") long taskId, @Field("access_token") String token);

    /**
     * Mixes a path value with a converter-serialized body, so this call is not form-encoded.
     */
    @POST("media/progress/update/{task_id}")
    Observable<String> postProgress(@Path("task_id") long taskId, @Body UpdateProgress request);

    @POST("questionnaires/{task_id}/sendQuestionnaireCMail")
    @FormUrlEncoded
    Observable<String> sendQuestionnaireCMail(@Path("task_id") long taskId, @Field("access_token") String token);

    /**
     * callNo is sent as a String form field, so any numeric call number must be converted by the
     * caller.
     */
    @POST("getAvailableCallAppointment")
    @FormUrlEncoded
    Observable<String> getAvailableCallAppointment(@Field("callNo") String callNo, @Field("access_token") String token);

    /**
     * Sends six form fields. The three date-time values are passed through as text with no
     * formatting here, so the caller decides their format.
     */
    @POST("getBladderDiaryEntries")
    @FormUrlEncoded
    Observable<EpisodesDataModel> getReminderEpisodes(@Field("access_token") String token,
                                                      @Field("taskID") long taskID,
                                                      @Field("subTaskID") long subTaskID,
                                                      @Field("sleepDateTime") String sleepDateTime,
                                                      @Field("wakeUpDateTime") String wakeUpDateTime,
                                                      @Field("currentDateTime") String currentDateTime);
}
