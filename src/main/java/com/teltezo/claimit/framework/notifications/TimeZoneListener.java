/*
 * Broadcast receiver whose only work when a broadcast arrives is to have the application's
 * dependency component fill its settings repository field.
 */
package com.teltezo.claimit.framework.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.App;

import javax.inject.Inject;

public class TimeZoneListener extends BroadcastReceiver {
    @Inject
    ISettingsRepository repository;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.getAppComponent().inject(this);
    }
}
