package com.teltezo.claimit.presentation.help;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

/**
 * One help-desk entry: its questions and answers, and the call and chat buttons its flags allow.
 */
public interface HelpContract {

    interface View extends IBaseView {
        void setHelpTitle(String title);

        void setFaqContent(String faqContent);

        void showCallButton(String label, String content);

        void showChatButton(String chatTitle);
    }

    interface Presenter extends IBasePresenter {
        void onCreate(HelpDeskModel helpDeskModel);
    }

    interface Interactor extends IBaseInteractor {
    }
}
