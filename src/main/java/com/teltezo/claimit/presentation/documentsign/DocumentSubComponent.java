/*
 * Subgraph using DocumentSignModule; inject fills a DocumentSignActivity's @Inject fields.
 */
package com.teltezo.claimit.presentation.documentsign;

import dagger.Subcomponent;

@Subcomponent(modules = DocumentSignModule.class)
public interface DocumentSubComponent {
    DocumentSignActivity inject(DocumentSignActivity activity);
}
