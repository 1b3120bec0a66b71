/*
 * Injects a MainActivity from MainModule bindings, returning the same instance.
 */
package com.teltezo.claimit.presentation.main;

import dagger.Subcomponent;

@Subcomponent(modules = {MainModule.class})
public interface MainSubComponent {
    MainActivity inject(MainActivity activity);
}
