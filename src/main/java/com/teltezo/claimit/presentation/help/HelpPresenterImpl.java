/*
 * Copies one help-desk entry onto the view: its title, its FAQ text, and the call and chat buttons
 * unless the entry's hide flags are set.
 */
package com.teltezo.claimit.presentation.help;

import com.teltezo.claimit.framework.api.entity.HelpDeskModel;

public class HelpPresenterImpl implements HelpContract.Presenter {

    private final HelpContract.View view;

    public HelpPresenterImpl(HelpContract.View view, HelpContract.Interactor interactor) {
        this.view = view;
    }

    @Override
    public void onCreate(HelpDeskModel helpDeskModel) {
        view.setHelpTitle(helpDeskModel.getCoordinatorTitle());
        view.setFaqContent(helpDeskModel.getFaqContent());
        // Each button is shown only when its hide flag is false; with both flags set, only the
        // title and FAQ appear.
        if (!helpDeskModel.isHideCallButton())
            view.showCallButton(helpDeskModel.getCallNowLabel(), helpDeskModel.getCallNowContent());
        if (!helpDeskModel.isHideChatButton())
            view.showChatButton(helpDeskModel.getChatTitle());
    }
}
