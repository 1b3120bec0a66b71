/*
 * Connects the choices screen to its interactor. It reads the choice list the view passes in, asks
 * the interactor for the answer JSON or the selected count, and reports back through view
 * callbacks. checkIsChoicesValid branches on whether the filtered list of selected choices is
 * empty. createChoicesAnswer sends the interactor's result either to navigation or to the error
 * snackbar.
 */
package com.teltezo.claimit.presentation.documentsign.documentsignchoices;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.stagetask.CheckListDetail;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONObject;

public class DocumentSignChoicePresenterImpl implements DocumentSignChoiceContract.Presenter {
    private final DocumentSignChoiceContract.View view;
    private final DocumentSignChoiceContract.Interactor interactor;
    public DocumentSignChoicePresenterImpl(DocumentSignChoiceContract.View view, DocumentSignChoiceContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void checkIsChoicesValid(String checkListErrorMessage, List<CheckListDetail.DocChoice> choicesList) {
        if (!hasAnswerSelected(choicesList))
            view.createChoicesAnswerObject();
        else
            view.showErrorCheckListError(checkListErrorMessage);
    }

    @Override
    public void createChoicesAnswer(TaskDetails taskDetails,List<CheckListDetail.DocChoice> choicesList) {
        // The interactor observes on the main thread, so these callbacks run there. The super
        // calls run Listener's base behaviour before the view is updated.
        interactor.createAnswer(taskDetails,choicesList, new Listener<JSONObject>() {
            @Override
            public void onNext(JSONObject answer) {
                super.onNext(answer);
                view.navigateToConsentSign(answer);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showErrorCheckListError(e.getMessage());
            }
        });
    }

    @Override
    public void checkAllItemSelected(List<CheckListDetail.DocChoice> list) {
        // The button is enabled only when the selected count equals the list size. With 3 choices,
        // 3 ticked gives true and 2 ticked gives false. An empty list gives 0 == 0, which is true.
        view.showSubmitButton(list.size()==interactor.getListSize(list));
    }


    // Returns true when no choice in the list is selected.
    private boolean hasAnswerSelected(List<CheckListDetail.DocChoice> choicesList) {
        List<CheckListDetail.DocChoice> filteredList =  Observable.fromIterable(choicesList)
                .filter(CheckListDetail.DocChoice::isSelected)
                .toList().blockingGet();
        return filteredList.isEmpty();
    }

}
