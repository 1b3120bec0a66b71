package com.teltezo.claimit.presentation.sign_ecrf;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view as the View and passes that same view to the presenter.
 */
@Module
public class SignedDocModule {

    private final SignedDocView view;

    public SignedDocModule(SignedDocView view) {
        this.view = view;
    }

    @Provides
    public SignedDocContract.Presenter providesPresenter(SignedDocInteractor interactor) {
        return new SignedDocPresenterImpl(view, interactor);
    }

    @Provides
    public SignedDocContract.View providesView() {
        return view;
    }
}
