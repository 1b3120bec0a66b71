/*
 * Dagger subcomponent using TasksModule; inject fills a TasksView's presenter.
 */
package com.teltezo.claimit.presentation.tasks;

import dagger.Subcomponent;

@Subcomponent(modules = {TasksModule.class})
public interface TasksSubComponent {
    TasksView inject(TasksView view);
}
