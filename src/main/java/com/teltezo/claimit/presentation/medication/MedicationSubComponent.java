/*
 * Injects a MedicationActivity's members using MedicationModule bindings and returns the same
 * activity.
 */
package com.teltezo.claimit.presentation.medication;

import dagger.Subcomponent;

@Subcomponent(modules = {MedicationModule.class})
public interface MedicationSubComponent {
    MedicationActivity inject(MedicationActivity activity);
}
