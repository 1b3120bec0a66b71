/*
 * Injects a MedicationListActivity's members from MedicationListModule bindings and returns the
 * same activity.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import dagger.Subcomponent;

@Subcomponent(modules = {MedicationListModule.class})
public interface MedicationListSubComponent {
    MedicationListActivity inject(MedicationListActivity activity);
}
