/*
 * Dagger factory for the PDF viewer interactor: get() pulls a logger, API, subscription bag and
 * settings repository from their providers and passes them to the constructor through
 * newPdfViewerInteractor, so construction has one path.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a new PdfViewerInteractor on every get(); scoping is left to whoever wraps this factory.
 */
public final class PdfViewerInteractor_Factory implements Factory<PdfViewerInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  /**
   * Fourth constructor argument, after the logger, API and subscription bag.
   */
  private final Provider<ISettingsRepository> repositoryProvider;

  public PdfViewerInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PdfViewerInteractor get() {
    // Providers are queried in argument order on every call; a provider that does not cache gives
    // each interactor its own instance.
    return newPdfViewerInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
  }

  public static PdfViewerInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    // Stores the providers only; none is called until get().
    return new PdfViewerInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  public static PdfViewerInteractor newPdfViewerInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
    // Also usable with ready instances, without providers.
    return new PdfViewerInteractor(logger, claimITApi, subscriptionBag, repository);
  }
}
