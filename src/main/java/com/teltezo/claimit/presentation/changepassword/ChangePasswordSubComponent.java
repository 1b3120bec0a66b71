/*
 * Injects a ChangePasswordView with bindings from ChangePasswordModule.
 */
package com.teltezo.claimit.presentation.changepassword;

import dagger.Subcomponent;

@Subcomponent(modules = {ChangePasswordModule.class})
public interface ChangePasswordSubComponent {
    ChangePasswordView inject(ChangePasswordView view);
}
