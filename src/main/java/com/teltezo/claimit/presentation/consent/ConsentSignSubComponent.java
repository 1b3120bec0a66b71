/*
 * Dagger subgraph that fills a ConsentSignActivity's injected fields from ConsentSignModule.
 */
package com.teltezo.claimit.presentation.consent;

import dagger.Subcomponent;

@Subcomponent(modules = ConsentSignModule.class)
public interface ConsentSignSubComponent {
    ConsentSignActivity inject(ConsentSignActivity activity);
}
