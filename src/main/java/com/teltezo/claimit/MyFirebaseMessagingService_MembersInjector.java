/*
 * Dagger field injector for MyFirebaseMessagingService: it keeps a Provider of
 * ISettingsRepository, and injectMembers takes one instance from it and stores it in the service's
 * mISettingsRepository field through the static helper.
 */
package com.teltezo.claimit;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector
    implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<ISettingsRepository> mISettingsRepositoryProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<ISettingsRepository> mISettingsRepositoryProvider) {
    this.mISettingsRepositoryProvider = mISettingsRepositoryProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<ISettingsRepository> mISettingsRepositoryProvider) {
    return new MyFirebaseMessagingService_MembersInjector(mISettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // get() runs again on every injection, so whether services share an instance depends on the
    // provider's scope.
    injectMISettingsRepository(instance, mISettingsRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private.
   */
  public static void injectMISettingsRepository(
      MyFirebaseMessagingService instance, ISettingsRepository mISettingsRepository) {
    instance.mISettingsRepository = mISettingsRepository;
  }
}
