/*
 * Supplies a TimeZoneListener's repository field. The static create wraps a provider, and each
 * injectMembers call pulls one value from it and writes it straight into the listener's
 * package-visible field.
 */
package com.teltezo.claimit.framework.notifications;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeZoneListener_MembersInjector implements MembersInjector<TimeZoneListener> {
  private final Provider<ISettingsRepository> repositoryProvider;

  public TimeZoneListener_MembersInjector(Provider<ISettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TimeZoneListener> create(
      Provider<ISettingsRepository> repositoryProvider) {
    return new TimeZoneListener_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TimeZoneListener instance) {
    // The provider is read once per injected instance, not once per injector.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(TimeZoneListener instance, ISettingsRepository repository) {
    instance.repository = repository;
  }
}
