/*
 * Supplies the chat presenter, pairing the activity given at construction as its view with an
 * injected interactor.
 */
package com.teltezo.claimit.presentation.chatbot;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatModule {
    private ChatActivity activity;

    public ChatModule(ChatActivity activity) {
        this.activity = activity;
    }

    @Provides
    public ChatContract.Presenter providesPresenter(ChatInteractor interactor) {
        return new ChatPresenterImpl(activity, interactor);
    }
}
