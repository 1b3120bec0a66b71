/*
 * Dagger members injector for MedicationActivity: it holds providers for the settings repository
 * and the presenter and assigns their values to the activity's fields. injectMembers first runs
 * the base activity's repository injection, then sets the presenter and the repository through the
 * static helpers, which can also be called on their own.
 */
package com.teltezo.claimit.presentation.medication;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicationActivity_MembersInjector implements MembersInjector<MedicationActivity> {
    private final Provider<ISettingsRepository> repositoryProvider;

    private final Provider<MedicationContract.Presenter> presenterProvider;

    public MedicationActivity_MembersInjector(
            Provider<ISettingsRepository> repositoryProvider,
            Provider<MedicationContract.Presenter> presenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
      }

  public static MembersInjector<MedicationActivity> create(
      Provider<ISettingsRepository> repositoryProvider,
      Provider<MedicationContract.Presenter> presenterProvider) {
        return new MedicationActivity_MembersInjector(repositoryProvider, presenterProvider);
      }

  @Override
  public void injectMembers(MedicationActivity instance) {
      // repositoryProvider.get() is called twice, here and two lines below; both fields get the
      // same object only if the provider returns one instance.
      BaseActivity_MembersInjector.injectISettingsRepository(instance, repositoryProvider.get());
      injectPresenter(instance, presenterProvider.get());
      injectRepository(instance, repositoryProvider.get());
      }

  public static void injectPresenter(
      MedicationActivity instance, MedicationContract.Presenter presenter) {
        instance.presenter = presenter;
      }

  public static void injectRepository(
      MedicationActivity instance, ISettingsRepository repository) {
        instance.repository = repository;
      }
}
