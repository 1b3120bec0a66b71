/*
 * Dagger module that hands out a new TasksPresenterImpl for each request, tying the TasksView
 * passed to its constructor to an injected TasksInteractor.
 */
package com.teltezo.claimit.presentation.tasks;

import dagger.Module;
import dagger.Provides;

@Module
public class TasksModule {
    private TasksView view;

    public TasksModule(TasksView view) {
        this.view = view;
    }

    @Provides
    public TasksContract.Presenter providesPresenter(TasksInteractor interactor) {
        return new TasksPresenterImpl(view, interactor);
    }
}
