/*
 * Checks the three password fields and, only when every check passes, sends the change through the
 * interactor. It then turns the JSON reply into a success or error message on the view. The checks
 * run in a fixed order: empty fields, length under 12, Utils.isValidPassword, then match with the
 * confirmation, and the first failure stops the request. While a request runs the update button is
 * disabled, and both reply paths enable it again.
 */
package com.teltezo.claimit.presentation.changepassword;

import android.text.TextUtils;

import com.teltezo.claimit.domain.interactor.BasePresenter;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.presentation.common.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordPresenterImpl extends BasePresenter implements ChangePasswordContract.Presenter {

    private final ChangePasswordContract.View view;
    private final ChangePasswordContract.Interactor interactor;

    public ChangePasswordPresenterImpl(ChangePasswordContract.View view, ChangePasswordContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public boolean isStudyCoordinator() {
        return interactor.isStudyCoordinatorVisible();
    }

    /**
     * The same rules as setting the first password: every field filled, the new one valid and
     * confirmed. Only then is the server asked.
     */
    @Override
    public void updatePassword(String currentPassword, String newPassword, String confirmPassword) {
        if (TextUtils.isEmpty(currentPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            view.showFieldError();
            return;
        }
        // This runs before the length check so the rule text follows the typed password even when
        // a later check fails.
        view.checkIsValidAndUpdateMessage(newPassword);
        // An 11-character password stops here, even when it matches its confirmation.
        if (newPassword.length() < 12) {
            view.showPasswordLengthError();
        } else if (!Utils.isValidPassword(newPassword)) {
            // No error method is called on this path; the rule text refreshed above is the only
            // feedback.
            return;
        } else if (!newPassword.equals(confirmPassword)) {
            view.showPasswordMatchError();
        } else {
            view.showProgress();
            view.setUpdateButton(false);
            interactor.updatePassword(currentPassword, newPassword, confirmPassword, new Listener<String>() {
                @Override
                public void onNext(String response) {
                    super.onNext(response);
                    view.hideProgress();
                    view.setUpdateButton(true);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A true status shows the optional message, which is empty if absent.
                        // Otherwise the first entry of the errors array is shown. A missing array
                        // or entry throws and lands in the catch below.
                        if (jsonObject.getBoolean("status"))
                            view.showSuccess(jsonObject.optString("message"));
                        else
                            view.showError(jsonObject.getJSONArray("errors").getJSONObject(0).getString("message"));
                    } catch (JSONException e) {
                        view.showError(e.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.hideProgress();
                    view.setUpdateButton(true);
                    // The failure goes to BasePresenter's shared handling along with this view.
                    handelError(e, view);
                }
            });
        }
    }
}
