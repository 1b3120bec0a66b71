/*
 * Injects an AllergiesListActivity's members from AllergiesListModule bindings and returns the
 * same activity.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import dagger.Subcomponent;

@Subcomponent(modules = {AllergiesListModule.class})
public interface AllergiesListSubComponent {
    AllergiesListActivity inject(AllergiesListActivity activity);
}
