/*
 * Fills a ChatActivity's injected fields from two Dagger providers, one for the settings
 * repository and one for the chat presenter. injectMembers first runs the base activity's own
 * settings-repository injection, then sets the presenter and the activity's repository field. The
 * static inject methods each set one field directly.
 */
package com.teltezo.claimit.presentation.chatbot;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<ChatContract.Presenter> mPresenterProvider;

  public ChatActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<ChatContract.Presenter> mPresenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<ChatContract.Presenter> mPresenterProvider) {
    return new ChatActivity_MembersInjector(iSettingsRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // The inherited field is filled before the subclass fields. The settings provider is asked
    // twice, once here and once for repository, so both fields hold the same object only if the
    // provider returns the same instance each time.
    BaseActivity_MembersInjector.injectISettingsRepository(
        instance, iSettingsRepositoryProvider.get());
    instance.mPresenter = mPresenterProvider.get();
    instance.repository = iSettingsRepositoryProvider.get();
  }

  public static void injectMPresenter(ChatActivity instance, ChatContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectRepository(ChatActivity instance, ISettingsRepository repository) {
    instance.repository = repository;
  }
}
