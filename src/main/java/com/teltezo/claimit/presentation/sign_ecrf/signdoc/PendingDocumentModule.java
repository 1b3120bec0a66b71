/*
 * Supplies the pending-document screen: the activity given here serves as its View and as the view
 * each presenter reports to.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import dagger.Module;
import dagger.Provides;

@Module
public class PendingDocumentModule {

    private final PendingDocumentActivity activity;

    public PendingDocumentModule(PendingDocumentActivity activity) {
        this.activity = activity;
    }

    /**
     * Not scoped, so each request builds a new presenter.
     */
    @Provides
    public PendingDocumentContract.Presenter providesPresenter(PendingDocumentInteractor interactor) {
        return new PendingDocumentPresenterImpl(activity, interactor);
    }

    @Provides
    public PendingDocumentContract.View providesView() {
        return activity;
    }
}
