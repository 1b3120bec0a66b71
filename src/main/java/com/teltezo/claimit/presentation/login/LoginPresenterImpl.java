/*
 * Drives the login screen: it checks a typed password, passes it to the interactor and turns the
 * async result or error into view calls. At startup, checkAppVersion runs first. If a token is
 * stored, it asks the server for a version and either shows a forced-update dialog or continues to
 * setTimer, which every other branch also reaches. setTimer waits two seconds, then sends the user
 * to passcode setup, the main screen or the login panel, depending on first run, login state and
 * session age.
 */
package com.teltezo.claimit.presentation.login;

import android.content.Context;
import android.text.TextUtils;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.BaseError;
import com.teltezo.claimit.framework.api.ClaimItErrorHandler;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenterImpl implements LoginContract.Presenter {

    private LoginContract.View view;
    private LoginContract.Interactor interactor;

    LoginPresenterImpl(LoginContract.View view, LoginContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void loginBtnClicked(final String password) {
        // TextUtils.isEmpty catches null and zero length. A password of only spaces passes this
        // check but trims to length 0, so it gets the length error instead.
        if (TextUtils.isEmpty(password)) {
            view.showErrorUnauthorized();
        } else if (password.trim().length() < 12) {
            view.showPasswordLengthError();
        } else {
            // The progress bar and disabled button block repeat submits. The error path and the
            // failed-status branch re-enable the button; success leaves it disabled because the
            // screen is left.
            view.showProgressBar();
            view.enableLoginBtn(false);
            interactor.loginUser(password, new Listener<Response<Token>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    e.printStackTrace();
                    view.hideProgressBar();
                    view.enableLoginBtn(true);
                    // Timeouts and unknown errors share the generic message, and API errors are
                    // shown as unauthorized.
                    BaseError baseError = ClaimItErrorHandler.handleThrowable(e);
                    switch (baseError.getType()) {
                        case TIMEOUT:
                            view.showErrorSomethingWentWrong();
                            break;
                        case NETWORK:
                            view.showErrorCheckNetwork();
                            break;
                        case API:
                            view.showErrorUnauthorized();
                            break;
                        case UNKNOWN:
                            view.showErrorSomethingWentWrong();
                            break;
                    }
                }

                @Override
                public void onNext(Response<Token> tokenResponse) {
                    super.onNext(tokenResponse);
                    view.hideProgressBar();
                    if (tokenResponse.isStatus()) {
                        // saveTimeout runs before navigating, and setTimer later compares
                        // getTimeout against the current time on the next start.
                        interactor.saveTimeout();
                        view.navigateToMainScreen();
                    } else {
                        view.enableLoginBtn(true);
                        view.showError(tokenResponse.getErrors());
                    }
                }
            });
        }
    }

    @Override
    public void setTimer(Context context) {
        // Emits once after two seconds on the io scheduler. view.setString runs inside map on that
        // background thread; everything after observeOn runs on the main thread.
        Observable.timer(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).map(new Function<Long, Boolean>() {
            @Override
            public Boolean apply(Long aLong) throws Exception {
                view.setString();
                return true;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                view.setLabels();
                // First-run users go to passcode setup and skip all login and session checks.
                if (interactor.isUserFirstTime()) {
                    view.navigateToLoginPassCode();
                } else {
                    if (interactor.isUserLoggedIn()) {
                        boolean isInternetOn = Utils.isInternetOn(context);
                        // Strings are refreshed only when online and a trial ID is stored. Offline
                        // just shows a network error and still goes on to the session check below.
                        if (isInternetOn) {
                            if (interactor.getToken().getTrialID() != null) {
                                Utils.getListOfString(view.getContext(), Integer.parseInt(interactor.getToken().getTrialID()),
                                        interactor.getToken().getLanguage());
                            }
                        } else {
                            view.showErrorCheckNetwork();
                        }
                        // A stored timeout of 0 skips the age check and opens the main screen.
                        if (interactor.getTimeout() != 0) {
                            long timeOut = TimeUnit.MILLISECONDS.toSeconds(interactor.getTimeout());
                            // Example: a stored 1,000,000 ms becomes 1000 s, and a current
                            // 1,600,000 ms becomes 1600 s, a gap of 600 s. The user is logged out
                            // if getTimeoutOffset is below 600 or isSessionTimeOut is true.
                            // Math.abs also catches a stored time ahead of the clock.
                            if (Math.abs(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - timeOut) > interactor.getTimeoutOffset() || interactor.isSessionTimeOut()) {
                                interactor.logout();
                                navToLogin();
                            } else {
                                view.navigateToMainScreen();
                            }
                        } else {
                            view.navigateToMainScreen();
                        }
                    } else {
                        navToLogin();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorCheckNetwork();
                RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void navToLogin() {
        // Fills in the stored participant ID, sets up fingerprint login from the stored flag, then
        // flips the ViewFlipper to child index 1.
        view.setParticipateID(interactor.getParticipantID());
        view.initFingerPrint(interactor.isEnableFingerPrintAuth());
        view.setViewFlipperChild(1);
    }

    @Override
    public void forgotPasswordBtnClicked() {
        view.navigateToPasswordResetActivity();
    }

    @Override
    public void onFingerPrintLogin() {
        // The stored password goes through the same validation and login path as a typed one.
        loginBtnClicked(interactor.getUser().getPassword());
    }

    @Override
    public HelpDeskModel getHelpDeskModel(String emailKey) {
        return interactor.getHelpDeskModel(emailKey);
    }

    @Override
    public void checkAppVersion(final Context context) {
        // With no stored token, the version request is skipped and startup continues directly.
        if (interactor.getToken() == null) {
            setTimer(context);
        } else {
            interactor.checkVersion(new Listener<String>() {
                @Override
                public void onNext(String response) {
                    super.onNext(response);

                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response);
                        // optBoolean gives false when "status" is absent, so such a reply falls
                        // through to setTimer. A missing "data" or "version_no" throws
                        // JSONException, which also ends in setTimer.
                        if (obj.optBoolean("status")) {
                            JSONObject dataObject = obj.getJSONObject("data");
                            String new_version_code = dataObject.getString("version_no");

                            boolean shouldForceUpdate = false;
                            try {
                                // A server version above the installed one (2) forces an update
                                if (2 < Integer.parseInt(new_version_code)) {
                                    shouldForceUpdate = true;
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                            if (shouldForceUpdate) {
                                String message = dataObject.getString("message");
                                String storeUrl = dataObject.getString("playStoreURL");
                                String buttonLabel = dataObject.getString("buttonLabel");

                                // This branch does not call setTimer, so startup stops at the
                                // update dialog.
                                view.showForceUpdateDialog(message, storeUrl, buttonLabel);
                            } else {
                                setTimer(context);
                            }
                        } else {
                            setTimer(context);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        setTimer(context);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    e.printStackTrace();
                    // A failed version request never blocks startup; it continues as if no update
                    // were needed.
                    setTimer(context);
                }
            });
        }
    }
}
