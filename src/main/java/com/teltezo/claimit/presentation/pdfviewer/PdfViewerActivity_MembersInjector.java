/*
 * Fills PdfViewerActivity's injected fields, the settings repository and the presenter, from the
 * providers it is built with. injectMembers also sets the repository field declared on
 * BaseActivity through that class's injector. Each call to repositoryProvider.get() is separate,
 * so the base and subclass fields receive the same object only if the provider returns one shared
 * instance.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfViewerActivity_MembersInjector implements MembersInjector<PdfViewerActivity> {
  private final Provider<ISettingsRepository> repositoryProvider;

  private final Provider<PdfViewerContract.Presenter> presenterProvider;

  public PdfViewerActivity_MembersInjector(Provider<ISettingsRepository> repositoryProvider,
      Provider<PdfViewerContract.Presenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PdfViewerActivity> create(
      Provider<ISettingsRepository> repositoryProvider,
      Provider<PdfViewerContract.Presenter> presenterProvider) {
    return new PdfViewerActivity_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PdfViewerActivity instance) {
    BaseActivity_MembersInjector.injectISettingsRepository(instance, repositoryProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRepository(PdfViewerActivity instance, ISettingsRepository repository) {
    instance.repository = repository;
  }

  public static void injectPresenter(PdfViewerActivity instance,
      PdfViewerContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
