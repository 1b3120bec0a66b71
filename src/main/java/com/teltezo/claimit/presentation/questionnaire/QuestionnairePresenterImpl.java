/*
 * Runs a step-by-step questionnaire for one task, showing one question at a time and checking each
 * answer before moving on. onTask loads the task record and its JSON details, then either shows an
 * intro screen or calls onCreate. onCreate fetches the full question list and keeps a filtered,
 * sorted "visible" list that the view pages through. nextQuestion validates the answer the view
 * stored through addResult, adds or prunes conditional questions, then advances or starts the
 * completion flow. The full list, the visible list, the results map, currentPosition and the task
 * id are shared by all these steps, so onTask has to run before the paging methods.
 */
package com.teltezo.claimit.presentation.questionnaire;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.ConfirmationPopupDetails;
import com.teltezo.claimit.framework.api.entity.questionnaire.AnswerDependency;
import com.teltezo.claimit.framework.api.entity.questionnaire.Choice;
import com.teltezo.claimit.framework.api.entity.questionnaire.Conditions;
import com.teltezo.claimit.framework.api.entity.questionnaire.DailyQuestionnaire;
import com.teltezo.claimit.framework.api.entity.questionnaire.InsertQuestionModel;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.SelectedAnswer;
import com.teltezo.claimit.framework.api.entity.questionnaire.TextField;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;
import com.teltezo.claimit.framework.api.entity.questionnaire.Validation;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.Weeks;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the questionnaire presenter. Mutable fields carry state across view callbacks and
 * asynchronous interactor listeners.
 */
public class QuestionnairePresenterImpl implements QuestionnaireContract.Presenter {
    private final QuestionnaireContract.View view;
    private final QuestionnaireContract.Interactor interactor;
    /**
     * Full question list from the interactor. findQuestion searches it, and completion and save
     * receive it unchanged.
     */
    private List<Question> questionnaire;
    /**
     * Visible questions in display order, indexed by currentPosition. validate and insertItem
     * replace its contents in place rather than swapping the object, so the list reference already
     * handed to the view stays the same.
     */
    private List<Question> mandatoryQuestionnaire;
    /**
     * Answers keyed by the Question instance given to addResult; validation, dependency checks and
     * saving all read from here.
     */
    private final Map<Question, String> results = new HashMap<>();
    /**
     * Scratch list filled by removeQuestion during resetMandatoryList and cleared at the start of
     * each run; the same question can appear in it more than once.
     */
    private final List<Question> removeList = new ArrayList<>();
    /**
     * Index into mandatoryQuestionnaire of the question on screen.
     */
    private int currentPosition;
    private Context context;
    /**
     * Set to true once any visited question hides its number; nothing here sets it back to false.
     */
    boolean isHasHiddenQuestion = false;

    private String taskTitle;
    /**
     * Task id set by onTask and used for task lookups, temporary dynamic tags and the confirmation
     * popup.
     */
    private long id;
    private int answersCount = 0;
    /**
     * Defaults to true when the task JSON has no "hasQuestion" key.
     */
    private boolean hasQuestion = true;

    QuestionnairePresenterImpl(QuestionnaireActivity questionnaireActivity, QuestionnaireInteractor questionnaireInteractor) {
        this.view = questionnaireActivity;
        this.interactor = questionnaireInteractor;
    }

    @Override
    public void onCreate(String taskField,DateTime selectedDate) {
        view.setDateTitle(interactor.getLanguage(),interactor.getTrialId());
        view.showPercentage(0);
        interactor.getQuestions(taskField,selectedDate,new Listener<List<Question>>() {
            @Override
            public void onNext(List<Question> questions) {
                super.onNext(questions);
                // Both lists must be assigned before setQuestionNumberTitle runs. With an empty
                // visible list, its get(0) throws.
                questionnaire = questions;
                mandatoryQuestionnaire = getMandatoryQuestionnaire(questions);
                // The view receives the same list object before and after sorting, so the second
                // call is what shows the sorted order.
                view.setQuestions(mandatoryQuestionnaire);
                Collections.sort(mandatoryQuestionnaire, Question.queModelPos);
                setQuestionNumberTitle(0);
                view.setQuestions(mandatoryQuestionnaire);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
                e.printStackTrace();

            }
        });
    }

    /**
     * Keeps, in input order, the questions that pass isInitialCondition and are not of type SKIP.
     * blockingGet makes the Rx pipeline return a plain List at once.
     */
    private List<Question> getMandatoryQuestionnaire(List<Question> questions) {
        return Observable.fromIterable(questions).filter(question -> isInitialCondition(question)
                && question.getType() != Type.SKIP).toList().blockingGet();
    }


    /**
     * Non-conditional questions are always visible at the start. A conditional question starts
     * visible only when its first condition is of type "dynamicVariable" and the stored tag value
     * matches that condition's value. All other conditional questions stay hidden until
     * addQuestions inserts them.
     */
    private boolean isInitialCondition(Question question) {
        if (question.isConditional()) {
            if (question.getConditions() != null && question.getConditions().get(0).getConditionalType().equalsIgnoreCase("dynamicVariable")) {
                List<String> strings = new ArrayList<>();
                String dynamicTag = Utils.getDynamicTag(question.getConditions().get(0).getDynamicTag());
                // A tag value such as "fever~~cough" is split into two entries, and the question
                // shows if the converted conditional value equals either one. Both sides go
                // through Utils.getStringKeyValue before comparing.
                if (dynamicTag.contains("~~")) {
                    for (String _dynamicTag : dynamicTag.split("~~")) {
                        strings.add(Utils.getStringKeyValue(context, _dynamicTag));
                    }
                } else {
                    strings.add(Utils.getStringKeyValue(context, dynamicTag));
                }

                return strings.contains(Utils.getStringKeyValue(context, question.getConditions().get(0).getConditionalValue()));
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }


    /**
     * Checks the format first. If the previous visible question is also EMAIL, this answer must
     * repeat it, ignoring case. This is how a confirm-email pair is enforced. The first question
     * has no predecessor, so only its format is checked.
     */
    private boolean checkEmailValidation(String result) {
        if (!Utils.isEmailValid(result)) {
            view.showEnterValidEmail();
            return false;
        } else {
            int previousQuestionPos = currentPosition - 1;
            if (previousQuestionPos != -1) {
                Question question = mandatoryQuestionnaire.get(previousQuestionPos);
                if (question.getType().equals(Type.EMAIL) && !result.equalsIgnoreCase(results.get(question))) {
                    view.showConfirmEmailError();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * When the previous question is a DATE, this date must be strictly later. An equal date is
     * rejected. Both are parsed as dd-MM-yyyy, the DATE answer format.
     */
    private boolean checkDateValidation(String result) {
        int previousQuestionPos = currentPosition - 1;
        if (previousQuestionPos != -1) {
            Question question = mandatoryQuestionnaire.get(previousQuestionPos);
            if (question.getType().equals(Type.DATE)) {
                String previousDate = results.get(question);
                if (previousDate != null && result != null) {
                    // A blank previous DATE answer or a blank new answer skips the comparison;
                    // only non-null strings are parsed.
                    DateTimeFormatter dtf = DateTimeFormat.forPattern("dd-MM-yyyy");
                    DateTime oldDateTime = dtf.parseDateTime(previousDate);
                    DateTime newDateTime = dtf.parseDateTime(result);
                    if (newDateTime.isBefore(oldDateTime) || newDateTime.isEqual(oldDateTime)) {
                        view.showDateError();
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Every text field must be non-empty. A field with a validation message must also parse as a
     * float within its inclusive min..max. With min 30 and max 45, "46" and "abc" both get that
     * message, while "30" passes. The first failing field stops the check.
     */
    private boolean checkMeasurementValidation(Question question) {
        for (TextField textField : question.getTextField()) {
            if (TextUtils.isEmpty(textField.getUserInput())) {
                view.showRequiredText(textField.getLabel());
                return false;
            } else {
                // The presence of a validation message is what switches on the numeric range check
                // for a field.
                if(textField.getValidationMessage() != null) {
                    float value;
                    try {
                        value = Float.parseFloat(textField.getUserInput());
                    } catch (NumberFormatException e) {
                        view.showError(textField.getValidationMessage());
                        return false;
                    }
                    if(!(value >= textField.getMinValue() && value <= textField.getMaxValue())) {
                        view.showError(textField.getValidationMessage());
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Only the first validation entry is used. Answers longer than 10 characters fail before the
     * regex is tried, so "12345678901" is rejected whatever the pattern allows. The regex must
     * match the whole string, and then the range check runs.
     */
    private boolean checkNumberFieldValidation(Question question, String result) {
        List<Validation> validations = question.getValidationList();
        if (validations != null && !validations.isEmpty()) {
            Validation validation = validations.get(0);
            String regex = validation.getRegex();
            if(result != null) {
                if (result.length() > 10) {
                    view.showError(question.getValidationList().get(0).getValidationAlert());
                    return false;
                }
            }
            if (regex != null && !regex.isEmpty()) {
                if (!validateRegex(result, regex)) {
                    view.showError(question.getValidationList().get(0).getValidationAlert());
                    return false;
                }
            }
            return rangeValidation(validation, result);
        }
        return true;
    }

    /**
     * Only validations of type "range" are checked, using the month bounds as plain numeric
     * limits. With min 1 and max 12, "6.5" passes, "13" fails, and "abc" fails through
     * NumberFormatException. A null result is compared as 0.
     */
    private boolean rangeValidation(Validation validation, String result) {
        if (validation.getType() != null && validation.getType().equalsIgnoreCase("range")) {
            int minValue = validation.getMinMonths();
            int maxValue = validation.getMaxMonths();
            float number = 0f;
            try {
                if (result != null)
                    number = Float.parseFloat(result);
                if (!(number >= minValue) || !(number <= maxValue)) {
                    view.showRangeError(validation.getValidationAlert());
                    return false;
                }
            } catch (NumberFormatException e) {
                view.showRangeError(validation.getValidationAlert());
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Strips every non-digit and rejects the answer if no digit is left. "abc" becomes "" and
     * fails, while "a1" passes.
     */
    private boolean checkDynamicTextField(String result) {
        if (TextUtils.isEmpty(result.replaceAll("\\D+", ""))) {
            view.showRequiredText();
            return false;
        }
        return true;
    }

    /**
     * When reached from validateUserInput, the question is already known to be required. The regex
     * is applied only when it is non-empty, and a mismatch shows the kit error message instead of
     * the generic one.
     */
    private boolean checkTextFieldAreaValidation(Question question, String result) {
        if (question.getValidationList() != null && !question.getValidationList().isEmpty()) {
            String regex = question.getValidationList().get(0).getRegex();
            if (question.isRequired() && regex != null && !regex.isEmpty()) {
                if (!validateRegex(result, regex)) {
                    view.showKitErrorMessage(question.getValidationList().get(0).getValidationAlert());
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Questions that are not required skip every check, including the type-specific ones below.
     * Required questions with a blank answer get a message suited to their type. Types not listed
     * in the switch pass once the answer is non-empty.
     */
    private boolean validateUserInput(Question question) {
        if (!question.isRequired()) {
            return true;
        }
        String result = results.get(question);
        // The MEASUREMENT message uses the first text field's label even though
        // checkMeasurementValidation later walks every field.
        if (question.isRequired() && TextUtils.isEmpty(result)) {
            if (question.getType().equals(Type.YES_NO) || question.getType().equals(Type.LIST)) {
                view.showSelectionError();
            } else if (question.getType().equals(Type.MEASUREMENT)) {
                view.showRequiredText(question.getTextField().get(0).getLabel());
            } else {
                view.showRequiredText();
            }
            return false;
        }

        switch (question.getType()) {
            case  EMAIL:
                return checkEmailValidation(result);
            case DATE:
                return checkDateValidation(result);
            case DYNAMIC_TEXT_FIELD:
                return checkDynamicTextField(result);
            case MEASUREMENT:
                return checkMeasurementValidation(question);
            case PHONE:
                // The view stores the literal string "invalid" for a phone number it could not
                // accept, and that string is what is rejected here.
                if(result.equalsIgnoreCase("invalid"))
                {
                    view.showPhoneValidation();
                    return false;
                }
                return true;
            case NUMBER:
                return checkNumberFieldValidation(question, result);
            case TEXT_FIELD:
            case TEXT_AREA:
                return checkTextFieldAreaValidation(question, result);
            case DROP_DOWN:
                return checkDropDownValidation(question, result);
            case LIST:
               return checkListOptionsValidation(question,result);
        }
        return true;
    }

    /**
     * Counts the selections by splitting on "~~" and compares the count with the inclusive min and
     * max. "A~~B~~C" counts as 3 and fails with a maximum of 2. The check applies only to
     * validations of type "selection".
     */
    private boolean checkListOptionsValidation(Question question, String result) {
        List<Validation> validations = question.getValidationList();
        if (validations != null && !validations.isEmpty()) {
            Validation validation = validations.get(0);
            if(validation.getType()!=null && validation.getType().equalsIgnoreCase("selection")){
                int minSelection = validation.getMinSelection();
                int maxSelection = validation.getMaxSelection();
                String[] names = result.split("~~");
                if(names.length < minSelection || names.length > maxSelection){
                    view.showError(validation.getValidationAlert());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The answer must equal, ignoring case, one of the choice labels after conversion through
     * Utils.getStringKeyValue with the app context. Free text that matches no label shows the
     * required-dropdown message.
     */
    private boolean checkDropDownValidation(Question question, String result) {
        boolean isValid = false;
        for (int i = 0; i < question.getChoices().size(); i++) {
            if (Utils.getStringKeyValue(App.getAppContext(), question.getChoices().get(i).getLabel()).equalsIgnoreCase(result)) {
                isValid = true;
                break;
            }
        }
        if (!isValid) {
            view.showRequiredDropDown();
            return false;
        }
        return true;
    }

    /**
     * Acts only for calculation type "age" with condition "<". The answer to the referenced
     * question is read as a dd-MM-yyyy birth date, and the whole weeks or months from then to
     * today are counted. The current answer must be larger than that count. For a birth date 10
     * weeks ago, "10" is rejected and "11" is accepted.
     */
    private boolean handleAnswerCalculation(Question question, AnswerDependency answerDependency) {
        Question calculationQuestion = findQuestion(answerDependency.getCalculationQuestionId());
        String birthDate = results.get(calculationQuestion);
        if (answerDependency.getCalculationType().equalsIgnoreCase("age")) {
            if(answerDependency.getCondition().equalsIgnoreCase("<")){
                String result = results.get(question);
                if (TextUtils.isEmpty(result)) {
                    view.showRequiredText();
                    return false;
                }

                try {
                    LocalDate dateString = LocalDate.parse(birthDate, DateTimeFormat.forPattern("dd-MM-yyyy"));
                    LocalDate currentDate = LocalDate.now();
                    if (answerDependency.getCalculationUnit().equalsIgnoreCase("week")) {
                        Weeks weeks = Weeks.weeksBetween(dateString, currentDate);
                        int weekNumber = weeks.getWeeks();

                        if (Float.parseFloat(result) <= (float) weekNumber) {
                            view.showError(answerDependency.getValidationAlert());
                            return false;
                        }
                    }else if (answerDependency.getCalculationUnit().equalsIgnoreCase("month")) {
                        Months months = Months.monthsBetween(dateString, currentDate);
                        int monthNumber = months.getMonths();
                        // The month branch keeps only the numeric part of the answer before
                        // parsing, while the week branch parses the raw answer.
                        if (Float.parseFloat(Utils.getNumberOnly(result)) <=(float) monthNumber) {
                            view.showError(answerDependency.getValidationAlert());
                            return false;
                        }
                    }
                } catch (NumberFormatException e) {
                    view.showError(answerDependency.getValidationAlert());
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Looks up the answer to the referenced earlier question. Each "range" entry whose answerValue
     * matches it, ignoring case, limits the current answer to its inclusive bounds. With a
     * previous answer "Yes" and an entry for "yes" with bounds 0..5, "7" fails. Entries for other
     * answers are skipped, and the first failure returns.
     */
    private boolean handleNonCalculationAnswer(String result, AnswerDependency answerDependency) {
        Question question = findQuestion(answerDependency.getPreviousQuestionId());
        String previousAnswer = results.get(question);
        for (SelectedAnswer selectedAnswer : answerDependency.getSelectedAnswer()) {
            if (selectedAnswer.getValidationType().equalsIgnoreCase("range")) {
                if (previousAnswer.equalsIgnoreCase(selectedAnswer.getAnswerValue())) {
                    int minValue = selectedAnswer.getMinValue();
                    int maxValue = selectedAnswer.getMaxValue();
                    try {
                        float number = Float.parseFloat(result);
                        if (!(number >= minValue && number <= maxValue)) {
                            view.showError(selectedAnswer.getValidationAlert());
                            return false;
                        }
                    } catch (NumberFormatException e) {
                        view.showError(selectedAnswer.getValidationAlert());
                        e.printStackTrace();
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Questions without a dependency pass. Otherwise the dependency is either an age calculation
     * or a range chosen by an earlier answer.
     */
    private boolean checkAnswerDependency(Question question) {
        AnswerDependency answerDependency = question.getAnswerDependency();
        if(answerDependency == null){
            return true;
        }
        if (answerDependency.isRequiredCalculation()) {
            return handleAnswerCalculation(question, answerDependency);
        } else {
            String currentResult = results.get(question);
            return handleNonCalculationAnswer(currentResult,answerDependency);
        }
    }

    /**
     * The order matters. Validation and dependency checks can stop the move, refreshing only the
     * percentage. The dynamic tag is stored before addQuestions so that getQuestionID can see it.
     * Conditional questions are then added or pruned, and the list is re-sorted before any
     * position is used.
     */
    @Override
    public void nextQuestion() {
        Question question = mandatoryQuestionnaire.get(currentPosition);
        if (!validateUserInput(question)) {
            setPercentage();
            return;
        }
        if (!checkAnswerDependency(question)) {
            setPercentage();
            return;
        }
            if(question.getDynamicTag() != null)
            storeTempDynamicTag(id,Long.parseLong(question.getId()),question.getDynamicTag(),results.get(question));

        if (question.getConditions() != null && !question.getConditions().isEmpty()) {
            addQuestions(question);
        }

        // Collections.sort is stable, so the final order follows Question.queModelPos, and
        // insertItem's placement only decides the order among ties.
        Collections.sort(mandatoryQuestionnaire, Question.queModelPos);
        view.updateQuestions(mandatoryQuestionnaire);
        // For a list of 5, position 3 moves to 4, and position 4 triggers completion.
        if (currentPosition < mandatoryQuestionnaire.size() - 1) {
            view.showQuestion(++currentPosition);
            checkForKeyboard();
            setQuestionNumberTitle(currentPosition);
            setPercentage();
        } else {
            handleQuestionnaireCompletion();
        }
    }

    private void handleQuestionnaireCompletion() {
        // If the interactor returns a DailyQuestionnaire, its message and image fill the finish
        // screen. A null result leads to the confirmation popup check instead. The done screen is
        // shown in both cases.
        interactor.needToCheckCompletionMessage(id,questionnaire,results,new Listener<DailyQuestionnaire>(){
            @Override
            public void onNext(DailyQuestionnaire dailyQuestionnaire) {
                super.onNext(dailyQuestionnaire);
                if (dailyQuestionnaire != null) {
                    TaskTable taskTable = interactor.getTaskFromTaskTable(id);
                    view.setFinishScreenText(dailyQuestionnaire.getMessage(), taskTable.getCompletionButtonTitle(),dailyQuestionnaire.getResImage());
                } else {
                    handleConfirmationPopup();
                }
                view.showQuestionnaireDone();
            }

            private void handleConfirmationPopup() {
                ConfirmationPopupDetails popupDetails = getPopupDetails();
                if (popupDetails != null) {
                    // Counts the answers equal, ignoring case, to the popup's conditional answer.
                    // Three "Yes" answers with a threshold of 2 show the popup.
                    answersCount = Observable.fromIterable(results.entrySet()).filter(stringStringEntry -> stringStringEntry.getValue()
                            .equalsIgnoreCase(popupDetails.getConditionalAnswer())).toList().blockingGet().size();

                    if (answersCount >= popupDetails.getAnswerCount()) {
                        view.showPopupDialog(popupDetails);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
                e.printStackTrace();
            }
        });


    }


    /**
     * Reads the "confirmationPopup" value from the task details JSON as a string and converts it
     * with Gson. A blank details string or a JSONException returns null, and no popup is shown.
     */
    private ConfirmationPopupDetails getPopupDetails() {
        TaskTable taskTable = interactor.getTaskFromTaskTable(id);
        String details = taskTable.getTaskDetails();
        if (!TextUtils.isEmpty(details)) {
            try {
                JSONObject jsonObject = new JSONObject(details);
                String popups = jsonObject.optString("confirmationPopup");
                Gson gson = new Gson();
                return gson.fromJson(popups, ConfirmationPopupDetails.class);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * validate runs first, so stale conditional questions are pruned before any index is taken.
     * Each selected condition yields a target question, found by dynamic tag for "dynamicVariable"
     * conditions and by conditional id otherwise. Targets are de-duplicated by id. Each one is
     * queued for the slot right after the parent, and insertItem does the placing.
     */
    private void addQuestions(Question question) {
        if (question.getConditions() != null && !question.getConditions().isEmpty()) {
            validate();
            List<Conditions> conditionsList = new ArrayList<>(question.getConditions());
            // The conditions are walked last to first. Since insertItem puts siblings at the same
            // index, the last one inserted ends up first, which leaves them in their original
            // condition order.
            Collections.reverse(conditionsList);
            List <InsertQuestionModel>insertQuestionModels = new ArrayList<>();
            Set<String> questionAlreadExists = new HashSet<>();
            for (Conditions conditions : conditionsList) {
                if (conditions.isSelected()) {
                    Question _question;
                    if(conditions.getConditionalType().equalsIgnoreCase("dynamicVariable")){
                        _question = findQuestion(getQuestionID(conditions));
                    }else {
                        _question = findQuestion(conditions.getConditionalId());
                    }
                    boolean isQuestionNotAdded = !questionAlreadExists.contains(_question.getId());
                    if(isQuestionNotAdded) {
                        questionAlreadExists.add(_question.getId());
                        int  index = mandatoryQuestionnaire.indexOf(question) + 1;
                        insertQuestionModels.add(new InsertQuestionModel(_question,index,question));
                    }
                }
            }
            if(!insertQuestionModels.isEmpty())
                insertItem(insertQuestionModels);

        }
    }

    /**
     * Picks which question to add from the stored tag for this task. A non-empty tag value selects
     * the "found" id; a missing or empty one selects the "not found" id.
     */
    private String getQuestionID(Conditions conditions) {
        DynamicTags tags = Utils.getSymptoms(id,conditions.getAddQuestionDependencyTag());
        if (tags != null &&  !TextUtils.isEmpty(tags.getValue())){
            return conditions.getAddQuestionIfDependencyFound();
        }else {
            return conditions.getAddQuestionIfDependencyNotFound();
        }

    }

    /**
     * Builds the set of question ids that selected conditions on visible questions currently point
     * to. A conditional question's own selections count only if some visible selected condition
     * points back to it. An empty set rebuilds the list from the initial filter, dropping every
     * added question. Otherwise only the targets missing from the set are pruned.
     */
    private void validate() {
        Set<String> validSet = new HashSet<>();
        for (Question addedQuestion : mandatoryQuestionnaire) {
            if (addedQuestion.getConditions() != null && !addedQuestion.getConditions().isEmpty()) {
                for (Conditions conditions : addedQuestion.getConditions()) {
                    if (conditions.isSelected()) {
                        if (addedQuestion.isConditional()) {
                            if (checkParentStatus(addedQuestion.getId())) {
                                validSet.add(conditions.getConditionalId());
                            }
                        } else {
                            validSet.add(conditions.getConditionalId());
                        }
                    }
                }
            }
        }
        if (validSet.isEmpty()) {
            mandatoryQuestionnaire.clear();
            mandatoryQuestionnaire.addAll(new ArrayList<>(getMandatoryQuestionnaire(questionnaire)));
        } else {
            resetMandatoryList(validSet);
        }
    }

    /**
     * This returns true when a selected condition on a visible question targets this id.
     */
    private boolean checkParentStatus(String id) {
        for (Question parentQuestion : mandatoryQuestionnaire) {
            if (parentQuestion.getConditions() != null) {
                for (Conditions conditions : parentQuestion.getConditions()) {
                    if (conditions.getAddQuestionIfDependencyNotFound() != null &&
                            id.equalsIgnoreCase(conditions.getAddQuestionIfDependencyNotFound()) &&
                            conditions.isSelected()) {
                        return true;
                    }
                    if (conditions.isSelected() && id.equalsIgnoreCase(conditions.getConditionalId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * For each condition whose target is not in the valid set, removes that target. A question
     * whose dynamicVariable initial condition still holds is left in place. Removed questions lose
     * their stored answers and temporary tags, and the view is told before they leave the shared
     * list.
     */
    private void resetMandatoryList(Set<String> validSet) {
        removeList.clear();
        for (Question mandatoryQuestion : mandatoryQuestionnaire) {
            if (mandatoryQuestion.getConditions() != null) {
                for (Conditions conditions : mandatoryQuestion.getConditions()) {
                    if (!validSet.contains(conditions.getConditionalId())) {
                        if (mandatoryQuestion.isConditional()) {
                            if (mandatoryQuestion.getConditions().get(0).getConditionalType().equalsIgnoreCase("dynamicVariable")) {
                                if (!isInitialCondition(mandatoryQuestion)) {
                                    removeQuestion(conditions.getConditionalId());
                                }
                            } else {
                                removeQuestion(conditions.getConditionalId());
                            }
                        } else {
                            removeQuestion(conditions.getConditionalId());
                        }
                    }
                }
            }
        }
        for (Question question : removeList) {
            results.remove(question);
            Utils.removeTempDynamic(id,question);
        }
        if (!removeList.isEmpty()) {
            view.resetData(removeList);
        }
        mandatoryQuestionnaire.removeAll(removeList);
    }

    /**
     * Matches only conditional questions by id, ignoring case. It also queues the visible targets
     * of that question's own conditions, one level deep, so a child added by a removed question
     * goes with it.
     */
    private void removeQuestion(String conditionalId) {
        for (Question question : mandatoryQuestionnaire) {
            if (question.isConditional()) {
                if (question.getId().equalsIgnoreCase(conditionalId)) {
                    if(question.getConditions() != null) {
                        for (Conditions cond : question.getConditions()) {
                            Question questionFromMandatory = findQuestionFromMandatory(mandatoryQuestionnaire, cond.getConditionalId());
                            if(questionFromMandatory!=null)
                                removeList.add(questionFromMandatory);
                        }
                    }
                    removeList.add(question);
                }
            }
        }
    }

    @Override
    public void previousQuestion() {
        if (currentPosition != 0) {
            view.showQuestion(--currentPosition);
            setQuestionNumberTitle(currentPosition);
            checkForKeyboard();
            setPercentage();
        }
    }

    /**
     * Questions that hide their number are left out of both the position and the total. With 5
     * visible questions, one of them hidden at index 1, position 3 shows "3 of 4".
     */
    private void setQuestionNumberTitle(int position) {
        int allHiddenQuestionCount = getAllHiddenQuestionCount();
        int totalSize = mandatoryQuestionnaire.size() - allHiddenQuestionCount;
        int hiddenQuestionCount = getHiddenQuestionCount(position);
        int serialNumber = position + 1 - hiddenQuestionCount;
        view.setQuestionNumberTitle(serialNumber, totalSize);
        Question question = mandatoryQuestionnaire.get(position);
        setQuestionNumberVisibility(question.isHideQuestionNumber());
    }

    private int getHiddenQuestionCount(int position) {
        // subList(0, position) excludes the current question, so a hidden current question does
        // not lower its own number.
        return Observable.fromIterable(mandatoryQuestionnaire.subList(0, position)).filter(Question::isHideQuestionNumber).toList().blockingGet().size();
    }

    private int getAllHiddenQuestionCount() {
        return Observable.fromIterable(mandatoryQuestionnaire).filter(Question::isHideQuestionNumber).toList().blockingGet().size();
    }

    /**
     * Despite the parameter name, true hides the number.
     */
    private void setQuestionNumberVisibility(boolean isVisible) {
        if (isVisible) {
            view.hideQuestionNumber();
            isHasHiddenQuestion = true;
        } else {
            view.showQuestionNumber();
        }
    }

    @Override
    public void addResult(Question question, String result) {
        results.put(question, result);
    }

    @Override
    public void onTask(long taskId, DateTime selectedDate) {
        this.id = taskId;
        TaskTable taskTable = interactor.getTaskFromTaskTable(taskId);
        view.setIsIdInDynamicTag(interactor.getTaskDetails(taskId).isIdInDynamicTag());
        String taskDetails = taskTable.getTaskDetails();
        taskTitle = taskTable.getTaskTitle();
        view.setFinishScreenText(taskTable.getCompletionMessage(),taskTable.getCompletionButtonTitle(),0);
        try {
            JSONObject jsonObject = new JSONObject(taskDetails);
            if (jsonObject.has("repeat")) {
                boolean repeat = jsonObject.optBoolean("repeat");
                // A repeating task is titled by its label, read with the FlowManager context;
                // otherwise, or when "repeat" is absent, the task title is used.
                if (repeat) {
                    view.setToolBarTitle(Utils.getStringKeyValue(FlowManager.getContext(),taskTable.getLabel()));
                } else {
                    view.setToolBarTitle(Utils.getStringKeyValue(App.getAppContext(),taskTable.getTaskTitle()));
                }
            }else {
                view.setToolBarTitle(Utils.getStringKeyValue(App.getAppContext(),taskTable.getTaskTitle()));
            }

            if (jsonObject.has("hasQuestion")) {
                hasQuestion = jsonObject.optBoolean("hasQuestion");
            }
            if(jsonObject.has("hideBackButton")){
                // The value passed is inverted: "hideBackButton": true passes false.
                view.hideHomeButton(!jsonObject.optBoolean("hideBackButton"));
            }

            if (jsonObject.has("showIntroScreen") && jsonObject.optBoolean("showIntroScreen")) {
                view.setIntroScreen(getTextIfDynamicVariable(jsonObject.optString("introScreenContent")), jsonObject.optString("introScreenButtonTitle"), hasQuestion);
            } else {
                view.showQuestionChild(hasQuestion);
                onCreate(taskTable.getTaskFields(),new DateTime());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            view.showError(e.getMessage());
        }

    }

    /**
     * Replaces a "{{name}}" placeholder with a bulleted list of the tag's values. A stored "a~~b"
     * becomes " • A<br> • B" after each part is converted, and a single value becomes " • A". Text
     * without "{{" or without a resolvable tag is returned as converted.
     */
    private String getTextIfDynamicVariable(String introText) {
        String content = Utils.getStringKeyValue(App.getAppContext(), introText);
        if (content.contains("{{")) {
            String dynamicVariableName = Utils.getDynamicVariableName(content);
            if (!TextUtils.isEmpty(dynamicVariableName)) {
                String dynamicTag = Utils.getDynamicTag(dynamicVariableName);
                if (!TextUtils.isEmpty(dynamicTag)) {
                    String tags = null;
                    if (dynamicTag.contains("~~")) {
                        for (String _tag : dynamicTag.split("~~")) {
                            if (tags == null) {
                                tags = " \u2022 " + Utils.getStringKeyValue(App.getAppContext(), _tag);
                            } else {
                                tags = tags.concat("<br> \u2022 " + Utils.getStringKeyValue(App.getAppContext(), _tag));
                            }
                        }
                    }
                    if(tags == null){
                        tags = " \u2022 " + Utils.getStringKeyValue(App.getAppContext(), dynamicTag);
                    }
                    content = content.replace("{{" + dynamicVariableName + "}}", tags);
                }
            }
        }
        return content;
    }


    @Override
    public void questionnaireFinish(long id, DateTime dateTime, boolean notifyBySMS, String phoneNumber) {
        interactor.saveQuestionnaire(id,taskTitle,results,questionnaire,mandatoryQuestionnaire,dateTime,notifyBySMS,phoneNumber,new Listener<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                view.startUpdateService();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
                e.printStackTrace();
            }
        });
    }

    @Override
    public void navigateToQuestionView() {
        TaskTable table = interactor.getTaskFromTaskTable(id);
        onCreate(table.getTaskFields(),new DateTime());
        view.showQuestionChild(hasQuestion);
    }

    @Override
    public void showEmailConfirmation(long id) {
        TaskTable table = interactor.getTaskFromTaskTable(id);
        String taskDetails = table.getTaskDetails();
        try {
            JSONObject jsonObject = new JSONObject(taskDetails);
            boolean hasEmailPointer = jsonObject.has("promptForEmail");
            if (hasEmailPointer && jsonObject.getBoolean("promptForEmail")) {
                String message = jsonObject.optString("promptText");
                view.showQuestionnaireEmailPopup(message);


            } else {
                view.navigateToMain(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            view.showError(e.getMessage());
        }

    }

    @Override
    public void sendQuestionnaireMail(long id) {
        interactor.sendQuestionnaireMail(id,new Listener<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.getStackTraceString(e);
                view.navigateToMain(false);
                view.showQuestionnaireEmailStatus(e.getMessage());
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                view.navigateToMain(false);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        String message = jsonObject.getString("message");
                        view.showQuestionnaireEmailStatus(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });
    }

    @Override
    public void showQuestionnaireHelpDialog(Question question) {
        // Questions without info text open no dialog.
        if (question.getInfo() != null) {
            view.showQuestionInfoDialog(Utils.getStringKeyValue(App.getAppContext(), question.getInfo()));
        }
    }

    /**
     * Searches the full list, not just the visible one, matching ids while ignoring case.
     * blockingFirst throws NoSuchElementException when no id matches.
     */
    private Question findQuestion(String index) {
        return Observable.fromIterable(questionnaire).filter(question1 -> question1.getId().equalsIgnoreCase(index)).blockingFirst();
    }
    /**
     * Returns the first case-insensitive id match in the given list, or null when there is none.
     */
    private Question findQuestionFromMandatory(List<Question> questions,String index) {
        for (Question question:questions){
            if(question.getId().equalsIgnoreCase(index))
                return question;
        }
        return null;
    }

    /**
     * Works on a copy of the visible list and commits it at the end. A copy de-duplicated with
     * LinkedHashSet serves for lookups. The parent's slot moves to just after its last condition
     * target already present. Because the lookup copy is not updated, siblings share one index.
     * With visible [P, X] and targets A then B, inserting the reversed B and then A at index 1
     * gives [P, A, B, X].
     */
    private void insertItem(List<InsertQuestionModel> insertQuestionModelList) {
        List<Question> questionList = new ArrayList<>(mandatoryQuestionnaire);
        Set questionSet = new LinkedHashSet<Question>();
        for (int index = 0, mSize = questionList.size(); index < mSize; index++)
            questionSet.add(questionList.get(index));
        List <Question>questions = new ArrayList<>(questionSet);
       List<Question>mQuestion = new ArrayList<>();
        for (InsertQuestionModel insertQuestionModel:insertQuestionModelList){
            if (!questions.contains(insertQuestionModel.getQuestion())){
                Question question = insertQuestionModel.getParentQuestion();
                int index = insertQuestionModel.getIndex();
                if(question.getConditions() != null && !question.getConditions().isEmpty()){
                    for (Conditions conditions: question.getConditions() ){
                        Question question1 = findQuestion(conditions.getConditionalId());
                        if (questions.contains(question1)) {
                            index = questions.indexOf(question1) + 1;
                        }
                    }
                }

                // Questions marked show-at-end are appended after all positional inserts, unless
                // already present.
                if(insertQuestionModel.getQuestion().isShowAtEnd()){
                    mQuestion.add(insertQuestionModel.getQuestion());
                }else {
                    questionList.add(index, insertQuestionModel.getQuestion());
                }
            }
        }


        for (Question question:mQuestion){
            if(!questionList.contains(question)){
                questionList.add(question);
            }
        }
        mandatoryQuestionnaire.clear();
        mandatoryQuestionnaire.addAll(questionList);
    }


    /**
     * Truncates position / size × 100, so position 2 of 8 shows 25. The last question shows 87 for
     * 8 questions, and completion does not raise it to 100.
     */
    private void setPercentage() {
        float percentage = ((float) currentPosition / mandatoryQuestionnaire.size()) * 100;
        view.showPercentage((int) percentage);
    }

    /**
     * Selection-style types hide the soft keyboard; every other type, such as text, number, email
     * or phone, shows it.
     */
    private void checkForKeyboard() {
        Question question = mandatoryQuestionnaire.get(currentPosition);
        Type type = question.getType();
        if (type == Type.YES_NO || type == Type.LIST || type == Type.DATE || type == Type.STATEMENT ||
                type == Type.MEASUREMENT || type == Type.DROP_DOWN || type == Type.PAIN_SCALE ||type == Type.RANGE || type == Type.ADHOCPOPUP || type == Type.TIME||type == Type.IMAGE_SELECTION ||  type == Type.CALENDAR || type == Type.YEAR_DROP_DOWN) {
            view.hideKeyboard();
        } else {
            view.showKeyboard();
        }
    }


    /**
     * matches() requires the whole value to fit the pattern, not just a part of it.
     */
    private boolean validateRegex(String value, String regexPattern) {
        return Pattern.compile(regexPattern).matcher(value).matches();
    }

    /**
     * Nothing is stored for a null or empty answer.
     */
    private void storeTempDynamicTag(long idValue, long quesTagValue, String dynamicTag, String value) {
        if(TextUtils.isEmpty(value)){
            return;
        }
        Utils.addTempDynamicTag(idValue, quesTagValue, dynamicTag,value);
    }


}
