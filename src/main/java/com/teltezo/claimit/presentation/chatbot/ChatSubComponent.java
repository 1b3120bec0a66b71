/*
 * Injects a ChatActivity with bindings from ChatModule and returns it.
 */
package com.teltezo.claimit.presentation.chatbot;

import dagger.Subcomponent;

@Subcomponent(modules = {ChatModule.class})
public interface ChatSubComponent {
    ChatActivity inject(ChatActivity activity);
}
