/*
 * Fills the choices activity's injected fields. The settings repository goes into both the
 * BaseActivity field and the activity's own mISettingsRepository, and then the presenter is set.
 * injectMembers runs those three steps in order, and the static inject methods let other code set
 * one field at a time. The repository provider is asked once per field, so both fields share one
 * instance only if that provider returns the same object each time.
 */
package com.teltezo.claimit.presentation.documentsign.documentsignchoices;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentSignChoicesActivity_MembersInjector implements MembersInjector<DocumentSignChoicesActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryAndMISettingsRepositoryProvider;

  private final Provider<DocumentSignChoiceContract.Presenter> presenterProvider;

  public DocumentSignChoicesActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryAndMISettingsRepositoryProvider,
      Provider<DocumentSignChoiceContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryAndMISettingsRepositoryProvider = iSettingsRepositoryAndMISettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DocumentSignChoicesActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryAndMISettingsRepositoryProvider,
      Provider<DocumentSignChoiceContract.Presenter> presenterProvider) {
    return new DocumentSignChoicesActivity_MembersInjector(iSettingsRepositoryAndMISettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DocumentSignChoicesActivity instance) {
    // The base class field is set first, then the subclass's own fields.
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryAndMISettingsRepositoryProvider.get());
    injectMISettingsRepository(instance, iSettingsRepositoryAndMISettingsRepositoryProvider.get());
    // Setting the presenter here is what lets the activity's click handlers and adapter reach it.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMISettingsRepository(DocumentSignChoicesActivity instance,
      ISettingsRepository mISettingsRepository) {
    instance.mISettingsRepository = mISettingsRepository;
  }

  public static void injectPresenter(DocumentSignChoicesActivity instance,
      DocumentSignChoiceContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
