/*
 * Adapts TasksModule.providesPresenter to Dagger's Factory. get() takes an interactor from its
 * provider, asks the held module for a presenter, and throws if the result is null.
 */
package com.teltezo.claimit.presentation.tasks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TasksModule_ProvidesPresenterFactory implements Factory<TasksContract.Presenter> {
  private final TasksModule module;

  private final Provider<TasksInteractor> interactorProvider;

  public TasksModule_ProvidesPresenterFactory(TasksModule module,
      Provider<TasksInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TasksContract.Presenter get() {
    // Does the same work as proxyProvidesPresenter inline, so a change to the null check has to be
    // made in both places.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TasksModule_ProvidesPresenterFactory create(TasksModule module,
      Provider<TasksInteractor> interactorProvider) {
    return new TasksModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Static variant for callers that already hold a module and an interactor.
   */
  public static TasksContract.Presenter proxyProvidesPresenter(TasksModule instance,
      TasksInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
