/*
 * Provider for the screen's View. get() delegates to proxyProvidesView, which asks the stored
 * module for its View, so every call returns that module's single fragment.
 */
package com.teltezo.claimit.presentation.phoneschedule.calendarevent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneCallCalendarEventModule_ProvidesViewFactory
        implements Factory<PhoneCallCalendarEventContract.View> {

    private final PhoneCallCalendarEventModule module;

    public PhoneCallCalendarEventModule_ProvidesViewFactory(PhoneCallCalendarEventModule module) {
        this.module = module;
    }

    @Override
    public PhoneCallCalendarEventContract.View get() {
        return proxyProvidesView(module);
    }

    public static PhoneCallCalendarEventModule_ProvidesViewFactory create(PhoneCallCalendarEventModule module) {
        return new PhoneCallCalendarEventModule_ProvidesViewFactory(module);
    }

    public static PhoneCallCalendarEventContract.View proxyProvidesView(PhoneCallCalendarEventModule instance) {
        // Null is rejected with a NullPointerException; this happens when the module was built
        // with a null fragment.
        return Preconditions.checkNotNull(
                instance.providesView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
