/*
 * Declares the three roles of the document choices screen. The view shows errors, toggles the
 * submit button and navigates. The presenter decides what to do with the choice list, and the
 * interactor builds the answer JSON and counts selected choices. Calls go from view to presenter
 * to interactor and come back through view callbacks: a confirm tap leads to
 * createChoicesAnswerObject and then to navigateToConsentSign.
 */
package com.teltezo.claimit.presentation.documentsign.documentsignchoices;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.stagetask.CheckListDetail;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.json.JSONObject;

public interface DocumentSignChoiceContract {

    interface View extends IBaseView {

        void showErrorCheckListError(String errorMessage);

        void createChoicesAnswerObject();

        void navigateToConsentSign(JSONObject answer);

        void showSubmitButton(boolean selected);
    }

    interface Presenter extends IBasePresenter {

        void checkIsChoicesValid(String checkListErrorMessage, List<CheckListDetail.DocChoice> choicesList);

        void createChoicesAnswer(TaskDetails taskDetails,List<CheckListDetail.DocChoice> choicesList);

        void checkAllItemSelected(List<CheckListDetail.DocChoice> choicesList);
    }

    interface Interactor extends IBaseInteractor {

        void createAnswer(TaskDetails taskDetails,List<CheckListDetail.DocChoice> list, Listener<JSONObject> taskDataListener);

        /**
         * Returns the number of choices whose isSelected is true, not the total size of the list.
         */
        int getListSize( List<CheckListDetail.DocChoice> list);

    }
}
