/*
 * Dagger subcomponent that uses AnglesAppCheckModule to inject an AnglesAppCheckActivity's fields.
 */
package com.teltezo.claimit.presentation.installedapplication;

import dagger.Subcomponent;

@Subcomponent(modules = {AnglesAppCheckModule.class})
public interface AnglesAppCheckSubComponent {
    AnglesAppCheckActivity inject(AnglesAppCheckActivity activity);
}
