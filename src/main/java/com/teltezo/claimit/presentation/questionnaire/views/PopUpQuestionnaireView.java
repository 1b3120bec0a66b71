package com.teltezo.claimit.presentation.questionnaire.views;

import android.app.Activity;
import android.content.Context;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.questionnaire.AdHocQuestionDetails;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;

/**
 * A choice question that shows the question's ad-hoc pop-up when the picked answer equals the
 * pop-up's answer, ignoring case.
 */
public class PopUpQuestionnaireView extends YesNoQView {

    public PopUpQuestionnaireView(Context context) {
        super(context);
    }

    @Override
    protected void select(String label) {
        boolean changed = !label.equals(mQuestion.getResult());
        super.select(label);
        AdHocQuestionDetails details = mQuestion.getAdHocQuestionDetails();
        // Restoring a saved answer does not show the pop-up again.
        if (changed && details != null && label.equalsIgnoreCase(details.getAnswer())) {
            AlertDialogUtils.showSingleButtonAlertDialog((Activity) getContext(),
                    Utils.getStringKeyValue(getContext(), getContext().getString(R.string.ok_uppercase)),
                    Utils.getStringKeyValue(getContext(), details.getTitle()),
                    Utils.getStringKeyValue(getContext(), details.getMessage()),
                    (dialog, which) -> dialog.dismiss()).show();
        }
    }
}
