/*
 * Child graph that installs QuestionnaireModule, built around the activity, and fills that
 * activity's injected members.
 */
package com.teltezo.claimit.presentation.questionnaire;

import dagger.Subcomponent;

@Subcomponent(modules = {QuestionnaireModule.class})
public interface QuestionnaireSubComponent {
    QuestionnaireActivity inject(QuestionnaireActivity activity);
}
