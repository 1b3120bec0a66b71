/*
 * Fills AllergiesActivity's injected fields: first the settings repository declared on
 * BaseActivity, then the presenter. Each value is drawn from its Provider at injection time.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllergiesActivity_MembersInjector implements MembersInjector<AllergiesActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<AllergiesContract.Presenter> presenterProvider;

  public AllergiesActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider, Provider<AllergiesContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllergiesActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider, Provider<AllergiesContract.Presenter> presenterProvider) {
    return new AllergiesActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AllergiesActivity instance) {
    // Each injection calls get() on both providers, so the scope of the bindings decides whether
    // instances are shared.
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AllergiesActivity instance,
      AllergiesContract.Presenter presenter) {
    // The presenter field has package access, so this class in the same package assigns it
    // directly.
    instance.presenter = presenter;
  }
}
