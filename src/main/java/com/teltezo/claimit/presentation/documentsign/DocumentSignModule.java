/*
 * Provides the document-sign presenter and View from the activity given to the constructor; the
 * interactor argument comes from elsewhere in the Dagger graph.
 */
package com.teltezo.claimit.presentation.documentsign;

import dagger.Module;
import dagger.Provides;

@Module
public class DocumentSignModule {

    private final DocumentSignActivity activity;

    public DocumentSignModule(DocumentSignActivity activity) {
        this.activity = activity;
    }

    @Provides
    public DocumentSignContract.Presenter providesPresenter(DocumentSignInteractor interactor) {
        return new DocumentSignPresenterImpl(activity, interactor);
    }

    @Provides
    public DocumentSignContract.View providesView() {
        return activity;
    }
}
