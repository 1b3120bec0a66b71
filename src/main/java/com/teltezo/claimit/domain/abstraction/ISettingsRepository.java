/*
 * Declares the app's store for session and trial state: login token and status, trial and
 * participant identity, stage and task progress, cached lists, feature flags, unread counters and
 * message texts. Most settings appear as a save or set method paired with a get or is method of
 * the same type, and callers read back what they wrote through that pair. The interface fixes only
 * the method signatures, so storage and defaults for unset values belong to the implementation.
 * getAll gives a view of all stored entries at once.
 */
package com.teltezo.claimit.domain.abstraction;

import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.Locations;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.request.StageLogRequest;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.List;
import java.util.Map;

public interface ISettingsRepository {

    /**
     * Paired with getTrialId, which returns a String. getTrialID further down is a separate method
     * returning int, so the two differ only in case and return type.
     */
    void saveTrialId(String id);

    String getTrialId();

    void saveToken(Token token);

    void saveDeviceToken(String token);

    String getDeviceToken();

    void saveLanguage(String language);

    /**
     * Paired with getLocationsList below, while setLocation and getLocation handle a single
     * String.
     */
    void saveLocation(List<Locations> location);

    Token getToken();

    void clearPreferences();

    boolean isLoggedIn();

    void setSessionTimeOut(boolean isSessionTimeOut);

    boolean isSessionTimeOut();

    void saveTrialName(String name);

    void saveAddress(String address);

    void saveParticipatePin(String pin);

    String getParticipatePin();

    /**
     * Reads the value written by saveTrialName.
     */
    String getTrailName();

    String getAddress();

    void setConsentGiven(boolean consentGiven);

    void setApproveStatus(boolean approveStatus);

    void setLoggedIn(boolean loggedIn);

    /**
     * Values have mixed types, so callers must check or cast each entry themselves.
     */
    Map<String, ?> getAll();

    void setSyncVersion(int syncVersion);

    int getSyncVersion();

    User getUser();

    void setUser(User user);

    void saveCrashLog(String crashLog);

    CurrentTaskModel getCurrentTaskModel();

    void storeCurrentTask(CurrentTaskModel data);

    /**
     * Stores a whole list at once, and getStageLogRequest returns that list. Adding one entry
     * means reading, modifying and saving the full list.
     */
    void saveStageLogRequest(List<StageLogRequest> list);

    List<StageLogRequest> getStageLogRequest();

    void saveNinaUrl(String ninaUrl);

    String getNinaUrl();

    List<TaskTable> getTaskSectionStaticList();

    void saveTaskSectionStaticList(List<TaskTable> list);

    /**
     * Takes a boxed Boolean while hasActiveTask returns a primitive, so a null argument has no
     * value the getter can report.
     */
    void setHasActiveTask(Boolean flag);

    boolean hasActiveTask();

    int getTrialID();

    void setShowWebView(boolean isWebViewAllowed);

    /**
     * Getter for setShowWebView, spelled as declared.
     */
    boolean getShowWebVIew();

    void setFirstStageTask(boolean flag);

    boolean isFirstStageTaskComplete();

    void setStageCompleted(boolean flag);

    boolean isAllStageCompleted();

    void setExternalSite(boolean flag);

    boolean isExternalSite();

    void saveEicDate(String date);

    String getEicDate();

    void setIsDocumentRedirect(boolean isRedirect);

    boolean isDocumentRedirect();

    void setTimeoutOffset(long offset);

    long getTimeoutOffset();

    String getPLanguage();

    void saveFingerPrintLogin(boolean flag);

    boolean isFingerPrintLoginEnable();

    boolean isAutoRefreshEnable();

    void setAutoRefresh(boolean isAutoRefresh);

    void setBase64Sign(String sign);

    String getBase64Sign();

    void saveSiteInfo(String siteInfo);

    String getSiteInfo();

    /**
     * Uses the iText Rectangle type, so any implementation must turn that object into storable
     * form and back.
     */
    Rectangle getPdfFileRectangleObject();

    void setPdfFileRectangleObject(Rectangle pdfFileRectangleStr);

    void setLocation(String location);

    String getLocation();

    List<Locations> getLocationsList();

    String getParticipantIDNoFormat();

    void saveForceUpdate(boolean isForceUpdate);

    boolean isNeedToForceUpdate();

    void setAllowOfflineLogin(boolean isAllowOfflineLogin);

    void saveActiveStageName(String name);

    String getActiveStageName();

    void setTrialOnHold(boolean isOnHold);

    boolean isTrialOnHold();

    void closeCurrentSession(boolean isSessionClosed);

    String getTrialOnHoldMessage();

    void setTrialOnHoldMessage(String message);

    String getTrialCompletionMessage();

    void saveTrialCompletionMessage(String message);

    String getEICDocumentMessage();

    void setEICDocumentMessage(String data);

    void setInfantName(String infantName);

    String getInfantName();

    void setParentName(String parentName);

    String getParentName();

    void setDrugAPI(String api);

    String getDrugAPI();

    String getUpdatedPdfFileUrl();

    void setUpdatedPdfFileUrl(String fileUrl);

    /**
     * The three unread counters each have their own getter and setter, so changing a count means
     * reading it, adjusting it and writing it back.
     */
    int getUnreadChatCount();

    void setUnreadChatCount(int unreadChatCount);

    int getUnreadTaskUnreadCount();

    void setUnreadTaskUnreadCount(int unreadTaskUnreadCount);

    int getUnreadITHelpDeskCount();

    void setUnreadITHelpDeskCount(int unreadITHelpDeskCount);

    /**
     * Sets a flag with no matching getter declared in this interface.
     */
    void showRetryError(boolean showRetryError);

    long getTimeout();
    void saveTimeout(long timeout);
    /**
     * Pairs with isUserFirstTime.
     */
    void setUserFirstTime(boolean showRetryError);
    boolean isUserFirstTime();
    /**
     * Stores one String, which getVariableData returns.
     */
    void setVariableData(String error);
    String getVariableData();
}
