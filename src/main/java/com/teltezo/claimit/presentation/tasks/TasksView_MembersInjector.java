/*
 * Sets the presenter field of a TasksView, asking its provider for a presenter once per
 * injectMembers call.
 */
package com.teltezo.claimit.presentation.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TasksView_MembersInjector implements MembersInjector<TasksView> {
  private final Provider<TasksContract.Presenter> presenterProvider;

  public TasksView_MembersInjector(Provider<TasksContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TasksView> create(Provider<TasksContract.Presenter> presenterProvider) {
    return new TasksView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TasksView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TasksView instance, TasksContract.Presenter presenter) {
    // Direct field write with no null check. The field must stay non-private and visible in this
    // package for this to compile.
    instance.presenter = presenter;
  }
}
