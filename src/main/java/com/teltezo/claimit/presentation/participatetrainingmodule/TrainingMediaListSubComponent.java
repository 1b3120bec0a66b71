/*
 * Injects a TrainingMediaListActivity using TrainingMediaListModule, returning the same activity
 * it was given.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import dagger.Subcomponent;

@Subcomponent(modules = TrainingMediaListModule.class)
public interface TrainingMediaListSubComponent {
    TrainingMediaListActivity inject(TrainingMediaListActivity activity);
}
