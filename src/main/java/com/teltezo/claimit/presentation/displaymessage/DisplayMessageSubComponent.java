/*
 * Injects a DisplayMessageActivity from DisplayMessageModule and returns that same activity
 * instance.
 */
package com.teltezo.claimit.presentation.displaymessage;

import dagger.Subcomponent;

@Subcomponent(modules = DisplayMessageModule.class)
public interface DisplayMessageSubComponent {
    DisplayMessageActivity inject(DisplayMessageActivity activity);
}
