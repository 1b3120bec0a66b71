/*
 * Dagger subcomponent that uses HelpModule to inject HelpActivity's members.
 */
package com.teltezo.claimit.presentation.help;

import dagger.Subcomponent;

@Subcomponent(modules = {HelpModule.class})
public interface HelpSubComponent {
    HelpActivity inject(HelpActivity activity);
}
