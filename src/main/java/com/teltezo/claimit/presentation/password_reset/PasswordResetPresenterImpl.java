/*
 * Submits a forgot-password request after checking the address, then reads the JSON reply: a true
 * status shows its message as success, otherwise the message of the first entry in the errors
 * array is shown as the error.
 */
package com.teltezo.claimit.presentation.password_reset;

import com.teltezo.claimit.domain.interactor.BasePresenter;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.presentation.common.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PasswordResetPresenterImpl extends BasePresenter implements PasswordResetContract.Presenter {

    private final PasswordResetContract.View view;
    private final PasswordResetContract.Interactor interactor;

    public PasswordResetPresenterImpl(PasswordResetContract.View view, PasswordResetContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    /**
     * An empty or malformed address is refused before any request.
     */
    @Override
    public void onSubmit(String email) {
        if (!Utils.isEmailValid(email)) {
            view.showEmailError();
            return;
        }
        // Progress is shown only after validation passes, and both callbacks hide it again.
        view.showProgress();
        interactor.onForgetPassword(email, new Listener<String>() {
            @Override
            public void onNext(String response) {
                super.onNext(response);
                view.hideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optBoolean gives false when status is missing, so such replies take the
                    // error branch.
                    if (jsonObject.optBoolean("status")) {
                        view.showSuccess(jsonObject.optString("message"));
                    } else {
                        // A missing or empty errors array throws JSONException, and the catch
                        // below shows that exception's message instead.
                        JSONArray errors = jsonObject.getJSONArray("errors");
                        view.showError(errors.getJSONObject(0).getString("message"));
                    }
                } catch (JSONException e) {
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                // Passes the failure and the view to the inherited handelError once progress is
                // hidden.
                handelError(e, view);
            }
        });
    }
}
