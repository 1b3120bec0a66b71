/*
 * Supplies the choices screen's presenter and view from the single activity given at construction.
 * The presenter receives that activity directly as its view, and providesView returns the same
 * object.
 */
package com.teltezo.claimit.presentation.documentsign.documentsignchoices;

import dagger.Module;
import dagger.Provides;

@Module
public class DocumentSignChoiceModule {

    private DocumentSignChoicesActivity activity;

    public DocumentSignChoiceModule(DocumentSignChoicesActivity activity) {
        this.activity = activity;
    }

    @Provides
    public DocumentSignChoiceContract.Presenter providesPresenter(DocumentSignChoiceInteractor interactor) {
        // Builds a new presenter on every call and passes it the held activity as the view.
        return new DocumentSignChoicePresenterImpl(activity, interactor);
    }

    @Provides
    public DocumentSignChoiceContract.View providesView() {
        return activity;
    }
}
