/*
 * Dagger subcomponent that injects LoginActivity with LoginModule's bindings.
 */
package com.teltezo.claimit.presentation.login;

import dagger.Subcomponent;

@Subcomponent(modules = {LoginModule.class})
public interface LoginSubComponent {
    LoginActivity inject(LoginActivity activity);
}
