/*
 * Fills the @Inject fields of a PendingDocumentActivity. injectMembers takes one settings
 * repository and one presenter from its two providers and writes them straight into the instance.
 * The presenter field is package-visible, which lets the static injectPresenter assign it from
 * this package without reflection.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects BaseActivity's settings repository before the presenter, so base members are set first.
 */
public final class PendingDocumentActivity_MembersInjector implements MembersInjector<PendingDocumentActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<PendingDocumentContract.Presenter> presenterProvider;

  public PendingDocumentActivity_MembersInjector(Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<PendingDocumentContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PendingDocumentActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<PendingDocumentContract.Presenter> presenterProvider) {
    return new PendingDocumentActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PendingDocumentActivity instance) {
    // Each provider is asked once per call, so injecting the same activity a second time asks both
    // providers again.
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can be called without building an injector. It writes the field directly and
   * does no null check.
   */
  public static void injectPresenter(PendingDocumentActivity instance, PendingDocumentContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
