/*
 * Dagger subcomponent using TimelineModule; inject fills a TimelineView's presenter.
 */
package com.teltezo.claimit.presentation.timeline;

import dagger.Subcomponent;

@Subcomponent(modules = {TimelineModule.class})
public interface TimelineSubComponent {
    TimelineView inject(TimelineView view);
}
