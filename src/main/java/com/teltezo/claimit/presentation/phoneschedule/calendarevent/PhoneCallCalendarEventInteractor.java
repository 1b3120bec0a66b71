/*
 * Interactor for the calendar-event screen with no behaviour of its own: it forwards the logger,
 * API and subscription bag to BaseInteractor, and Dagger builds it through the @Inject
 * constructor.
 */
package com.teltezo.claimit.presentation.phoneschedule.calendarevent;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import javax.inject.Inject;

public class PhoneCallCalendarEventInteractor
        extends BaseInteractor
        implements PhoneCallCalendarEventContract.Interactor {

    @Inject
    public PhoneCallCalendarEventInteractor(ILogger logger, IClaimITApi api, SubscriptionBag subscriptionBag) {
        super(logger, api, subscriptionBag);
    }
}
