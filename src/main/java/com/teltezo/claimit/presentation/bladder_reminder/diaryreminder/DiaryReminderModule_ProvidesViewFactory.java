/*
 * Exposes the module's activity as the screen's view. get() and the static proxy both call
 * providesView and throw a NullPointerException if it returns null, which happens when the module
 * was built with a null activity.
 */
package com.teltezo.claimit.presentation.bladder_reminder.diaryreminder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiaryReminderModule_ProvidesViewFactory implements Factory<DiaryReminderContract.View> {
  private final DiaryReminderModule module;

  public DiaryReminderModule_ProvidesViewFactory(DiaryReminderModule module) {
    this.module = module;
  }

  @Override
  public DiaryReminderContract.View get() {
    // Returns the module's own activity object on every call.
    return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DiaryReminderModule_ProvidesViewFactory create(DiaryReminderModule module) {
    return new DiaryReminderModule_ProvidesViewFactory(module);
  }

  public static DiaryReminderContract.View proxyProvidesView(DiaryReminderModule instance) {
    return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
