/*
 * Declares the screen's roles. The presenter gets a task id in onCreate, the view receives a title
 * and the task's JSON, and the interactor adds nothing to its base.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import org.json.JSONObject;

public interface TrainingMediaListContract {

    interface View extends IBaseView {
        void setUpTitle(String title);
        void setData(JSONObject jsonObject);
    }

    interface Presenter extends IBasePresenter {
        void onCreate(long id);
    }

    interface Interactor extends IBaseInteractor {

    }
}
