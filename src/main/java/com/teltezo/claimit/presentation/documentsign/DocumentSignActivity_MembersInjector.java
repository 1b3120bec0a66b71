/*
 * Fills a DocumentSignActivity's injected fields from two providers, one for the settings
 * repository and one for the presenter. injectMembers first fills the base activity's repository
 * field through its injector, then sets the presenter, then sets this activity's own repository
 * field. The static helpers let each field be set on its own without building an injector.
 */
package com.teltezo.claimit.presentation.documentsign;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentSignActivity_MembersInjector implements MembersInjector<DocumentSignActivity> {
  /**
   * A single provider serves two fields: the base activity's repository and this activity's
   * mISettingsRepository.
   */
  private final Provider<ISettingsRepository> iSettingsRepositoryAndMISettingsRepositoryProvider;

  private final Provider<DocumentSignContract.Presenter> presenterProvider;

  public DocumentSignActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryAndMISettingsRepositoryProvider,
      Provider<DocumentSignContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryAndMISettingsRepositoryProvider = iSettingsRepositoryAndMISettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DocumentSignActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryAndMISettingsRepositoryProvider,
      Provider<DocumentSignContract.Presenter> presenterProvider) {
    return new DocumentSignActivity_MembersInjector(iSettingsRepositoryAndMISettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DocumentSignActivity instance) {
    // get() is called once for each field here and again two lines below, so whether both fields
    // share one object depends on the provider's scope.
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryAndMISettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMISettingsRepository(instance, iSettingsRepositoryAndMISettingsRepositoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the presenter field must be reachable from
   * this package.
   */
  public static void injectPresenter(DocumentSignActivity instance,
      DocumentSignContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMISettingsRepository(DocumentSignActivity instance,
      ISettingsRepository mISettingsRepository) {
    instance.mISettingsRepository = mISettingsRepository;
  }
}
