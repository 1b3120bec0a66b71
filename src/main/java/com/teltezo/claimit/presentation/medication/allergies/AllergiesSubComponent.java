/*
 * Injects an AllergiesActivity's members from AllergiesModule bindings and returns the same
 * activity.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import dagger.Subcomponent;

@Subcomponent(modules = {AllergiesModule.class})
public interface AllergiesSubComponent {
    AllergiesActivity inject(AllergiesActivity activity);
}
