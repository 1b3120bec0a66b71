/*
 * Keeps the app's session, trial, user and screen flags in the default SharedPreferences file,
 * with one string key per value. Plain values use the matching put and get calls. Objects and
 * lists (current task, token, user, locations, stage logs, task sections, a PDF rectangle) are
 * turned into JSON strings by Gson and parsed back with TypeToken types. Every write uses apply,
 * so the in-memory value changes at once and the disk write happens in the background. Each getter
 * returns a default when its key is absent. clearPreferences wipes every key except the device
 * token, which getDeviceToken can refill from Firebase Messaging.
 */
package com.teltezo.claimit.framework.persistance;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.Locations;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.request.StageLogRequest;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The methods are stateless wrappers around one preferences file, so separate instances see each
 * other's writes as soon as apply updates the shared in-memory map.
 */
public class SettingsRepository implements ISettingsRepository {

  /**
   * Key strings are used exactly as written, and some lack the dot before the suffix. Changing any
   * of them leaves values saved under the old key unreachable, so existing installs would fall
   * back to the getter defaults.
   */
  private static final String ACTIVE_STAGE_NAME = "com.obviohealth.claimit.ACTIVE_STAGE_NAME";
  private static final String ALL_STAGE_COMPLETED = "com.obviohealth.claimit.ALL_STAGE_COMPLETED";
  private static final String APPROVE = "com.obviohealth.claimit.APPROVE";
  private static final String AUTO_REFRESH = "com.obviohealth.claimit.AUTO_REFRESH";
  private static final String BASE_64_SIGN = "com.obviohealth.claimit.BASE_64_SIGN";
  private static final String CLOSE_SESSION = "com.obviohealth.claimit.CLOSE_SESSION";
  /**
   * This key is public, so code outside this class can read or write the completion message
   * directly under the same key.
   */
  public static final String COMPLETION_MESSAGE = "com.obviohealth.claimit.completionMessage";
  private static final String CURRENT_TASK = "com.obviohealth.claimit.CURRENT_TASK";
  private static final String DEVICE_TOKEN = "com.obviohealth.claimit.DEVICE_TOKEN";
  private static final String DOCUMENT_REDIRECT = "com.obviohealth.claimit.DOCUMENT_REDIRECT";
  private static final String DOCUMENT_REDIRECT_MESSAGE = "com.obviohealth.claimit.DOCUMENT_MESSAGE";
  private static final String DOC_CRASH = "com.obviohealth.claimit.DOC_CRASH";
  private static final String DRUG_API_BASE_URL = "com.obviohealth.claimit.DRUG_API_URL";
  private static final String EIC_DATE = "com.obviohealth.claimit.EIC_DATE";
  private static final String EXTERNAL_SITE_CHAT = "com.obviohealth.claimit.EXTERNAL_SITE_CHAT";
  private static final String FINGER_PRINT = "com.obviohealth.claimit.FINGER_PRINT";
  private static final String FORCE_UPDATE = "com.obviohealth.claimit.FORCE_UPDATE";
  private static final String HAS_ACTIVE_TASK = "com.obviohealth.claimit.HAS_ACTIVE_TASK";
  private static final String INFANT_NAME = "com.obviohealth.claimit.INFANT_NAME";
  private static final String IS_CONSENT_GIVEN = "com.obviohealth.claimitCONSENT_GIVEN";
  private static final String IS_FIRST_STAGE_TASK = "com.obviohealth.claimit.FIRST_STAGE_TASK";
  private static final String LOGGEDIN = "com.obviohealth.claimitLOGGEDIN";
  private static final String LOG_REQUEST = "com.obviohealth.claimit.LOG_REQUEST";
  private static final String NEED_TO_SHOW_WEB_VIEW = "com.obviohealth.claimit.NEED_TO_SHOW_WEB_VIEW";
  private static final String NINA_APP_URL = "com.obviohealth.claimit.NINA_APP_URL";
  private static final String OFFLINE_LOGIN = "com.obviohealth.claimit.OFFLINE_LOGIN";
  private static final String PACKAGE = "com.obviohealth.claimit";
  private static final String PARENT_NAME = "com.obviohealth.claimit.PARENT_NAME";
  private static final String PARTICIPATE_ID = "com.obviohealth.claimit.PARTICIPATE_ID";
  private static final String PDF_RECT_OBJ = "com.obviohealth.claimit.PDF_RECT_OBJ";
  private static final String PDF_UPDATED_URL = "com.obviohealth.claimit.PDF_UPDATED_URL";
  private static final String SESSION_TIMEOUT = "com.obviohealth.claimit.SESSION_TIMEOUT";
  private static final String SHOW_RETRY_ERROR = "com.obviohealth.claimit.SHOW_RETRY_ERROR";
  private static final String SITE_LANGUAGE = "com.obviohealth.claimit.SITE_LANGUAGE";
  private static final String SITE_NAME = "com.obviohealth.claimit.SITE_NAME";
  private static final String SYNC_VERSION = "com.obviohealth.claimit.SYNC_VERSION";
  private static final String TASK_LIST_STATIC_SECTION = "com.obviohealth.claimit.TASK_LIST_STATIC_SECTION";
  private static final String TIMEOUT_OFFSET = "com.obviohealth.claimit.timeout_offset";
  private static final String TIME_OUT = "com.obviohealth.claimit.time_out";
  private static final String TOKEN = "com.obviohealth.claimitTOKEN";
  private static final String TRIAL_ID = "com.obviohealth.claimit.trial_id";
  private static final String TRIAL_LOCATION = "com.obviohealth.claimit.TRIAL_LOCATION";
  private static final String TRIAL_NAME = "com.obviohealth.claimit.TRIAL_NAME";
  private static final String TRIAL_ON_HOLD = "com.obviohealth.claimit.TRIAL_ON_HOLD";
  private static final String TRIAL_ON_HOLD_MSG = "com.obviohealth.claimit.TRIAL_ON_HOLD_MSG";
  private static final String UNREAD_CHAT_COUNT = "com.obviohealth.claimit.UNREAD_CHAT_COUNT";
  private static final String UNREAD_IT_HELPCHAT_COUNT = "com.obviohealth.claimit.UNREAD_IT_HELPCHAT_COUNT";
  private static final String UNREAD_TASK_COUNT = "com.obviohealth.claimit.UNREAD_TASK_COUNT";
  private static final String USER = "com.obviohealth.claimitUSER";
  private static final String USER_ADDRESS = "com.obviohealth.claimit.ADDRESS";
  private static final String USER_FIRST_TIME = "com.obviohealth.claimit.USER_FIRST_TIME";
  private static final String USER_LOCATION = "com.obviohealth.claimit.LOCATION";
  private static final String VARIABLE_DATA = "com.obviohealth.claimit.VARIABLE_DATA";

  /**
   * Assigned once in the constructor. Every getter and setter goes through this handle, and each
   * setter opens its own editor.
   */
  private SharedPreferences prefs;

  private SettingsRepository(final Context context) {
    // The application context is resolved first, so the repository holds no reference to the
    // caller's activity, and every instance opens the same default preferences file.
    this.prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
  }

  public static ISettingsRepository instance(final Context context) {
    // A new wrapper is built on each call, with no caching. That is harmless because the state
    // lives in the preferences, not in the object.
    return new SettingsRepository(context);
  }

  /**
   * The device token is read before the clear and written back after it, so it is the only value
   * that survives this reset. The two edits are applied in call order, so the clear does not wipe
   * the put. If no token was stored, an empty one is saved.
   */
  @Override
  public void clearPreferences() {
    //get current device token
    String token = this.getDeviceToken();

    //clear preferences
    this.prefs.edit().clear().apply();

    //save again device token
    this.prefs.edit().putString(DEVICE_TOKEN, token).apply();
  }

  @Override
  public void setConsentGiven(final boolean consentGiven) {
    // This class writes the consent flag but has no getter for it.
    this.prefs.edit().putBoolean(IS_CONSENT_GIVEN, consentGiven).apply();
  }


  @Override
  public void saveTrialCompletionMessage(String message) {
    // Passing null is accepted. getTrialCompletionMessage then returns null, the same as when
    // nothing was ever saved.
    this.prefs.edit().putString(COMPLETION_MESSAGE, message).apply();
  }

  @Override
  public String getTrialCompletionMessage() {
    return this.prefs.getString(COMPLETION_MESSAGE, null);
  }

  @Override
  public void setFirstStageTask(boolean isFirstStage) {
    this.prefs.edit().putBoolean(IS_FIRST_STAGE_TASK, isFirstStage).apply();
  }

  @Override
  public boolean isFirstStageTaskComplete() {
    // The getter reads the same key that setFirstStageTask writes, despite the different naming.
    // It is false until a value is stored.
    return this.prefs.getBoolean(IS_FIRST_STAGE_TASK, false);
  }

  @Override
  public void saveParticipatePin(String participantId) {
    // Strips every run of non-digits before storing, so only digits are kept. For example, "AB-123
    // 456-789" is stored as "123456789". A null argument throws a NullPointerException here,
    // before anything is written.
    participantId = participantId.replaceAll("\\D+", "");
    this.prefs.edit().putString(PARTICIPATE_ID, participantId).apply();
  }

  @Override
  public void saveSiteInfo(String siteName) {
    this.prefs.edit().putString(SITE_NAME, siteName).apply();
  }

  @Override
  public String getSiteInfo() {
    return this.prefs.getString(SITE_NAME, "");
  }

  @Override
  public void saveLanguage(String language) {
    this.prefs.edit().putString(SITE_LANGUAGE, language).apply();
  }

  @Override
  public String getPLanguage() {
    return this.prefs.getString(SITE_LANGUAGE, "");
  }

  @Override
  public void saveTrialName(String name) {
    this.prefs.edit().putString(TRIAL_NAME, name).apply();
  }

  @Override
  public void saveTrialId(String id) {
    this.prefs.edit().putString(TRIAL_ID, id).apply();
  }

  @Override
  public String getTrailName() {
    return this.prefs.getString(TRIAL_NAME, "");
  }

  @Override
  public String getTrialId() {
    return this.prefs.getString(TRIAL_ID, "");
  }

  @Override
  public String getParticipatePin() {
    // This holds the digits-only value written by saveParticipatePin, or "" when none was stored.
    String id = this.prefs.getString(PARTICIPATE_ID, "");
    String separator = "-";
    if (!id.isEmpty()) {
      // The value is split after its third and sixth characters. Stored "123456789" becomes
      // "123-456-789", and "12345678" becomes "123-456-78". Any non-empty value needs at least six
      // characters, or substring throws StringIndexOutOfBoundsException.
      id = id.substring(0, 3) + separator + id.substring(3, 6) + separator +
          id.substring(6);
    }
    // Empty input skips the formatting and returns "".
    return id;
  }

  @Override
  public void storeCurrentTask(CurrentTaskModel currentTaskModel) {
    Gson gson = new Gson();
    // Gson serializes the model's fields by reflection. Renaming a field changes the JSON, so
    // tasks saved under the old name read back with that field missing.
    String currentTaskStore = gson.toJson(currentTaskModel,
        new TypeToken<CurrentTaskModel>() {
        }.getType());
    this.prefs.edit().putString(CURRENT_TASK, currentTaskStore).apply();
  }

  @Override
  public CurrentTaskModel getCurrentTaskModel() {
    // null means no task was ever stored, or it was removed by clearPreferences.
    String currentTaskStore = this.prefs.getString(CURRENT_TASK, null);
    if (currentTaskStore == null) {
      return null;
    }
    Gson gson = new Gson();
    return gson.fromJson(currentTaskStore, new TypeToken<CurrentTaskModel>() {
    }.getType());
  }

  @Override
  public boolean isFingerPrintLoginEnable() {
    return this.prefs.getBoolean(FINGER_PRINT, false);
  }

  @Override
  public void saveFingerPrintLogin(boolean enable) {
    this.prefs.edit().putBoolean(FINGER_PRINT, enable).apply();
  }

  @Override
  public String getParticipantIDNoFormat() {
    // Same key as getParticipatePin, but returned raw, so "123456789" stays without dashes.
    return this.prefs.getString(PARTICIPATE_ID, "");
  }

  @Override
  public void saveTimeout(long timeOut) {
    this.prefs.edit().putLong(TIME_OUT, timeOut).apply();
  }

  @Override
  public long getTimeout() {
    // Defaults to 0 when nothing is saved. The offset below is stored separately and is never
    // combined with this value here.
    return this.prefs.getLong(TIME_OUT, 0);
  }

  @Override
  public int getTrialID() {
    // Shares TRIAL_ID with getTrialId but parses it as an int. A missing key gives "-1", which
    // parses to -1. An empty or non-numeric stored string makes parseInt throw
    // NumberFormatException.
    String id = this.prefs.getString(TRIAL_ID, "-1");
    return Integer.parseInt(id);
  }

  @Override
  public long getTimeoutOffset() {
    return this.prefs.getLong(TIMEOUT_OFFSET, 0);
  }

  @Override
  public void setTimeoutOffset(long offset) {
    this.prefs.edit().putLong(TIMEOUT_OFFSET, offset).apply();
  }

  @Override
  public void saveToken(Token token) {
    Gson gson = new Gson();
    // The Token is kept as one JSON string, so getToken returns a new object on each call, and
    // changing it has no effect until saveToken is called again.
    String stringToken = gson.toJson(token, new TypeToken<Token>() {
    }.getType());
    this.prefs.edit().putString(TOKEN, stringToken).apply();
  }

  @Override
  public void saveLocation(List<Locations> locations) {
    Gson gson = new Gson();
    // Passing null stores the JSON text null, which getLocationsList reads back as null rather
    // than as an empty list.
    String stringToken = gson.toJson(locations, new TypeToken<List<Locations>>() {
    }.getType());
    this.prefs.edit().putString(TRIAL_LOCATION, stringToken).apply();
  }

  @Override
  public Token getToken() {
    // A missing key yields null rather than an empty Token, unlike getUser.
    String stringToken = this.prefs.getString(TOKEN, null);
    if (stringToken == null) {
      return null;
    }
    Gson gson = new Gson();
    return gson.fromJson(stringToken, new TypeToken<Token>() {

    }.getType());
  }

  @Override
  public boolean isUserFirstTime() {
    // Defaults to true, so a fresh install or a cleared store counts as a first-time user until
    // setUserFirstTime(false) is called.
    return this.prefs.getBoolean(USER_FIRST_TIME, true);
  }

  @Override
  public void setUserFirstTime(boolean userFirstTime) {
    this.prefs.edit().putBoolean(USER_FIRST_TIME, userFirstTime).apply();
  }

  @Override
  public int getSyncVersion() {
    // Starts at 1 when no sync version has been stored.
    return this.prefs.getInt(SYNC_VERSION, 1);
  }

  @Override
  public void setSyncVersion(int syncVersion) {
    this.prefs.edit().putInt(SYNC_VERSION, syncVersion).apply();
  }

  @Override
  public void setAllowOfflineLogin(boolean offline) {
    this.prefs.edit().putBoolean(OFFLINE_LOGIN, offline).apply();
  }

  @Override
  public void setApproveStatus(boolean status) {
    this.prefs.edit().putBoolean(APPROVE, status).apply();
  }

  @Override
  public boolean isSessionTimeOut() {
    return this.prefs.getBoolean(SESSION_TIMEOUT, false);
  }

  @Override
  public void setSessionTimeOut(boolean isTimeout) {
    this.prefs.edit().putBoolean(SESSION_TIMEOUT, isTimeout).apply();
  }

  @Override
  public void saveStageLogRequest(List<StageLogRequest> stageLogRequests) {
    Gson gson = new Gson();
    String logString = gson.toJson(stageLogRequests,
        new TypeToken<List<StageLogRequest>>() {
        }.getType());
    this.prefs.edit().putString(LOG_REQUEST, logString).apply();
  }

  @Override
  public List<StageLogRequest> getStageLogRequest() {
    String logString = this.prefs.getString(LOG_REQUEST, null);
    if (logString == null) {
      // An absent key gives a new, empty, mutable list, so callers can add entries without a null
      // check.
      return new ArrayList<>();
    }
    Gson gson = new Gson();
    // The TypeToken carries the element type, so Gson builds StageLogRequest objects rather than
    // generic maps.
    return gson.fromJson(logString, new TypeToken<List<StageLogRequest>>() {
    }.getType());
  }

  @Override
  public List<Locations> getLocationsList() {
    // Lists saved by saveLocation are read here. The variable name is reused from the log getter,
    // but the key is TRIAL_LOCATION.
    String logString = this.prefs.getString(TRIAL_LOCATION, null);
    if (logString == null) {
      return new ArrayList<>();
    }
    Gson gson = new Gson();
    return gson.fromJson(logString, new TypeToken<List<Locations>>() {
    }.getType());
  }

  @Override
  public String getLocation() {
    // Unlike getAddress, a missing location returns null rather than "".
    return this.prefs.getString(USER_LOCATION, null);
  }

  @Override
  public void setLocation(String location) {
    this.prefs.edit().putString(USER_LOCATION, location).apply();
  }

  @Override
  public void saveAddress(String address) {
    this.prefs.edit().putString(USER_ADDRESS, address).apply();
  }

  @Override
  public String getAddress() {
    return this.prefs.getString(USER_ADDRESS, "");
  }

  @Override
  public void saveForceUpdate(boolean force) {
    this.prefs.edit().putBoolean(FORCE_UPDATE, force).apply();
  }

  @Override
  public boolean isNeedToForceUpdate() {
    return this.prefs.getBoolean(FORCE_UPDATE, false);
  }

  @Override
  public boolean isTrialOnHold() {
    return this.prefs.getBoolean(TRIAL_ON_HOLD, false);
  }

  @Override
  public void setTrialOnHold(boolean hold) {
    this.prefs.edit().putBoolean(TRIAL_ON_HOLD, hold).apply();
  }

  @Override
  public String getTrialOnHoldMessage() {
    return this.prefs.getString(TRIAL_ON_HOLD_MSG, "");
  }

  @Override
  public void setTrialOnHoldMessage(String message) {
    this.prefs.edit().putString(TRIAL_ON_HOLD_MSG, message).apply();
  }

  @Override
  public void saveDeviceToken(String token) {
    // Also called back by the Firebase listener in getDeviceToken, so the value can change without
    // any direct caller.
    this.prefs.edit().putString(DEVICE_TOKEN, token).apply();
  }

  @Override
  public String getDeviceToken() {
    // clearPreferences also calls this, so an empty token can start a Firebase request during a
    // reset.
    String token = this.prefs.getString(DEVICE_TOKEN, "");
    // While none is stored, the token is asked for and stored once Firebase hands it over.
    if (token.isEmpty())
      FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this::saveDeviceToken);
    // Returns before the listener runs. The call that starts the request gets "", and a later call
    // returns the saved token. Each call made while the token is empty registers another listener.
    return token;
  }

  @Override
  public Map<String, ?> getAll() {
    // The map covers every key, including the JSON strings and the device token, in their stored
    // form.
    return this.prefs.getAll();
  }

  @Override
  public void setIsDocumentRedirect(boolean redirect) {
    this.prefs.edit().putBoolean(DOCUMENT_REDIRECT, redirect).apply();
  }

  @Override
  public String getEICDocumentMessage() {
    return this.prefs.getString(DOCUMENT_REDIRECT_MESSAGE, "");
  }

  @Override
  public void setEICDocumentMessage(String message) {
    this.prefs.edit().putString(DOCUMENT_REDIRECT_MESSAGE, message).apply();
  }

  @Override
  public boolean isDocumentRedirect() {
    return this.prefs.getBoolean(DOCUMENT_REDIRECT, false);
  }

  @Override
  public User getUser() {
    String userString = this.prefs.getString(USER, null);
    if (userString == null) {
      // An absent user yields a new default User rather than null, so callers always get an
      // object, even if its fields are unset.
      return new User();
    }
    Gson gson = new Gson();
    // If the stored text is the JSON null that setUser(null) writes, Gson returns null here
    // despite the default above.
    return gson.fromJson(userString, new TypeToken<User>() {
    }.getType());
  }

  @Override
  public void setUser(User user) {
    Gson gson = new Gson();
    // The whole User is replaced on each call, and there is no partial update.
    String userString = gson.toJson(user, new TypeToken<User>() {
    }.getType());
    this.prefs.edit().putString(USER, userString).apply();
  }

  @Override
  public boolean isLoggedIn() {
    return this.prefs.getBoolean(LOGGEDIN, false);
  }

  @Override
  public void setLoggedIn(boolean hasLogin) {
    this.prefs.edit().putBoolean(LOGGEDIN, hasLogin).apply();
  }

  @Override
  public void setAutoRefresh(boolean needToRefresh) {
    this.prefs.edit().putBoolean(AUTO_REFRESH, needToRefresh).apply();
  }

  @Override
  public boolean isAutoRefreshEnable() {
    return this.prefs.getBoolean(AUTO_REFRESH, false);
  }

  @Override
  public void saveCrashLog(String crashLog) {
    this.prefs.edit().putString(DOC_CRASH, crashLog).apply();
  }

  @Override
  public String getVariableData() {
    return this.prefs.getString(VARIABLE_DATA, "");
  }

  @Override
  public void setVariableData(String variableData) {
    this.prefs.edit().putString(VARIABLE_DATA, variableData).apply();
  }

  @Override
  public void showRetryError(boolean show) {
    this.prefs.edit().putBoolean(SHOW_RETRY_ERROR, show).apply();
  }

  @Override
  public void closeCurrentSession(final boolean close) {
    this.prefs.edit().putBoolean(CLOSE_SESSION, close).apply();
  }

  @Override
  public void setUnreadChatCount(final int count) {
    this.prefs.edit().putInt(UNREAD_CHAT_COUNT, count).apply();
  }

  @Override
  public void setUnreadITHelpDeskCount(final int count) {
    this.prefs.edit().putInt(UNREAD_IT_HELPCHAT_COUNT, count).apply();
  }

  @Override
  public void setUnreadTaskUnreadCount(int count) {
    this.prefs.edit().putInt(UNREAD_TASK_COUNT, count).apply();
  }

  @Override
  public String getDrugAPI() {
    return this.prefs.getString(DRUG_API_BASE_URL, "");
  }

  @Override
  public void setDrugAPI(String apiUrl) {
    this.prefs.edit().putString(DRUG_API_BASE_URL, apiUrl).apply();
  }

  @Override
  public int getUnreadChatCount() {
    return this.prefs.getInt(UNREAD_CHAT_COUNT, 0);
  }

  @Override
  public int getUnreadITHelpDeskCount() {
    return this.prefs.getInt(UNREAD_IT_HELPCHAT_COUNT, 0);
  }

  @Override
  public int getUnreadTaskUnreadCount() {
    return this.prefs.getInt(UNREAD_TASK_COUNT, 0);
  }

  @Override
  public String getBase64Sign() {
    return this.prefs.getString(BASE_64_SIGN, "");
  }

  @Override
  public void setBase64Sign(String base64Sign) {
    this.prefs.edit().putString(BASE_64_SIGN, base64Sign).apply();
  }

  @Override
  public Rectangle getPdfFileRectangleObject() {
    String rectangleObject = this.prefs.getString(PDF_RECT_OBJ, null);
    if (rectangleObject == null) {
      return null;
    }
    Gson gson = new Gson();
    // The iText Rectangle is rebuilt from its serialized fields by reflection, without going
    // through its constructors.
    return gson.fromJson(rectangleObject, new TypeToken<Rectangle>() {
    }.getType());
  }

  @Override
  public void setPdfFileRectangleObject(Rectangle rect) {
    Gson gson = new Gson();
    String rectangleObject = gson.toJson(rect, new TypeToken<Rectangle>() {
    }.getType());
    this.prefs.edit().putString(PDF_RECT_OBJ, rectangleObject).apply();
  }

  @Override
  public void setHasActiveTask(Boolean hasActiveTask) {
    // The Boolean parameter is unboxed for putBoolean, so passing null throws a
    // NullPointerException and stores nothing.
    this.prefs.edit().putBoolean(HAS_ACTIVE_TASK, hasActiveTask).apply();
  }

  @Override
  public boolean hasActiveTask() {
    // Defaults to true, so an active task is assumed until false is stored.
    return this.prefs.getBoolean(HAS_ACTIVE_TASK, true);
  }

  @Override
  public void setStageCompleted(boolean isCompleted) {
    this.prefs.edit().putBoolean(ALL_STAGE_COMPLETED, isCompleted).apply();
  }

  @Override
  public boolean isAllStageCompleted() {
    return this.prefs.getBoolean(ALL_STAGE_COMPLETED, false);
  }

  @Override
  public void saveActiveStageName(String name) {
    this.prefs.edit().putString(ACTIVE_STAGE_NAME, name).apply();
  }

  @Override
  public String getActiveStageName() {
    // With no stored name, the fixed text "End Trial" is returned instead of an empty string.
    return this.prefs.getString(ACTIVE_STAGE_NAME, "End Trial");
  }

  @Override
  public String getUpdatedPdfFileUrl() {
    return this.prefs.getString(PDF_UPDATED_URL, "");
  }

  @Override
  public void setUpdatedPdfFileUrl(String pdfFileUrl) {
    this.prefs.edit().putString(PDF_UPDATED_URL, pdfFileUrl).apply();
  }

  @Override
  public void saveTaskSectionStaticList(List<TaskTable> list) {
    Gson gson = new Gson();
    // The task rows are stored as one JSON array under TASK_LIST_STATIC_SECTION, separate from
    // wherever TaskTable rows live elsewhere.
    String logString = gson.toJson(list,
        new TypeToken<List<TaskTable>>() {
        }.getType());
    this.prefs.edit().putString(TASK_LIST_STATIC_SECTION, logString).apply();
  }

  @Override
  public List<TaskTable> getTaskSectionStaticList() {
    String logString = this.prefs.getString(TASK_LIST_STATIC_SECTION, null);
    if (logString == null) {
      // A missing key gives an empty list, matching the other list getters.
      return new ArrayList<>();
    }
    Gson gson = new Gson();
    return gson.fromJson(logString, new TypeToken<List<TaskTable>>() {
    }.getType());
  }

  @Override
  public void setShowWebView(boolean showWebView) {
    this.prefs.edit().putBoolean(NEED_TO_SHOW_WEB_VIEW, showWebView).apply();
  }

  @Override
  public boolean getShowWebVIew() {
    // Reads the same flag written by setShowWebView. It defaults to false.
    return this.prefs.getBoolean(NEED_TO_SHOW_WEB_VIEW, false);
  }

  @Override
  public void setInfantName(String infantName) {
    this.prefs.edit().putString(INFANT_NAME, infantName).apply();
  }

  @Override
  public String getInfantName() {
    return this.prefs.getString(INFANT_NAME, "");
  }

  @Override
  public void setParentName(String parentName) {
    this.prefs.edit().putString(PARENT_NAME, parentName).apply();
  }

  @Override
  public String getParentName() {
    return this.prefs.getString(PARENT_NAME, "");
  }

  @Override
  public void saveEicDate(String eicDate) {
    this.prefs.edit().putString(EIC_DATE, eicDate).apply();
  }

  @Override
  public String getEicDate() {
    return this.prefs.getString(EIC_DATE, "");
  }

  @Override
  public void saveNinaUrl(String url) {
    this.prefs.edit().putString(NINA_APP_URL, url).apply();
  }

  @Override
  public String getNinaUrl() {
    return this.prefs.getString(NINA_APP_URL, "");
  }

  @Override
  public void setExternalSite(boolean external) {
    this.prefs.edit().putBoolean(EXTERNAL_SITE_CHAT, external).apply();
  }

  @Override
  public boolean isExternalSite() {
    // Defaults to false until setExternalSite stores a value, and clearPreferences resets it.
    return this.prefs.getBoolean(EXTERNAL_SITE_CHAT, false);
  }
}
