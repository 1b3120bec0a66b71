/*
 * Fills a PendingDocumentActivity's injected fields from PendingDocumentModule and hands back that
 * activity.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import dagger.Subcomponent;

@Subcomponent(modules = PendingDocumentModule.class)
public interface PendingDocumentSubComponent {
    PendingDocumentActivity inject(PendingDocumentActivity activity);
}
