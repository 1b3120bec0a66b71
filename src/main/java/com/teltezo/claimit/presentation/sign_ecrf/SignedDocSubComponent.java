package com.teltezo.claimit.presentation.sign_ecrf;

import dagger.Subcomponent;

/**
 * Created for each view through the app component's plus(module) call.
 */
@Subcomponent(modules = SignedDocModule.class)
public interface SignedDocSubComponent {
    SignedDocView inject(SignedDocView view);
}
