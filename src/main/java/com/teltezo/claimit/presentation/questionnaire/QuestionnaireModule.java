package com.teltezo.claimit.presentation.questionnaire;

import dagger.Module;
import dagger.Provides;

/**
 * Ties one activity to this screen, serving as the presenter's view.
 */
@Module
public class QuestionnaireModule {

    QuestionnaireActivity activity;

    public QuestionnaireModule(QuestionnaireActivity activity) {
        this.activity = activity;
    }

    @Provides
    public QuestionnaireContract.Presenter providesPresenter(QuestionnaireInteractor interactor) {
        return new QuestionnairePresenterImpl(activity, interactor);
    }

}
