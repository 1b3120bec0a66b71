/*
 * Injects a LoginPassCodeActivity's members from LoginPassCodeModule bindings and returns that
 * same activity.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import dagger.Subcomponent;

@Subcomponent(modules = {LoginPassCodeModule.class})
public interface LoginPassCodeSubComponent {
    LoginPassCodeActivity inject(LoginPassCodeActivity activity);
}
