/*
 * Dagger subcomponent that takes its bindings from DocumentSignChoiceModule and fills the injected
 * fields of a choices screen.
 */
package com.teltezo.claimit.presentation.documentsign.documentsignchoices;

import dagger.Subcomponent;

@Subcomponent(modules = DocumentSignChoiceModule.class)
public interface DocumentChoiceSubComponent {
    public DocumentSignChoicesActivity inject(DocumentSignChoicesActivity activity);
}
