/*
 * Child graph that installs SettingsModule and fills the view's injected presenter.
 */
package com.teltezo.claimit.presentation.settings;

import dagger.Subcomponent;

@Subcomponent(modules = {SettingsModule.class})
public interface SettingsSubComponent {
    SettingsView inject(SettingsView view);
}
