/*
 * Drives an allergies list screen by turning user actions from the view into view calls or
 * interactor requests, and by routing the interactor's asynchronous results back to the view.
 * onCreate reads the task title and a JSON string of screen labels from the interactor and pushes
 * them to the view. It then shows progress while the allergy list loads. Deletion and completion
 * each go through the interactor with a Listener, and both its onNext and onError paths end in a
 * view update. The label fields are the only state kept between calls.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.Allergies;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllergiesListPresenterImpl implements AllergiesListContract.Presenter {

    private final AllergiesListContract.View view;
    private final AllergiesListContract.Interactor interactor;
    /**
     * Screen labels parsed from the task JSON in onCreate. Each is assigned only when its key is
     * present, so a key missing on a later call keeps the earlier value. A key never seen leaves
     * the field null when it is passed to setUpMessage.
     */
    private String descriptionText;
    private String confirmCheckboxText;
    private String addButtonTitle;
    private String checkboxTitle;
    private String confirmButtonTitle;
    private String footerDescription;
    private String descriptionTitle;

    public AllergiesListPresenterImpl(AllergiesListContract.View view, AllergiesListContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onTapComment(Allergies item) {
        view.showDialog(item);
    }

    @Override
    public void onEdit(Allergies item,int position) {
        view.onEditMedication(item, position);
    }

    @Override
    public void onRemove(Allergies item,int position) {
        // Only asks the view to handle the removal; the interactor is not involved until the view
        // calls onDelete.
        view.onRemoved(item,position);
    }

    @Override
    public void onCreate(long pId) {
        // The title is set before the try block, so it still appears when the task details are not
        // valid JSON.
        view.setUpTitle(interactor.getTaskDetails(pId).getTaskTitle());
        try {
            JSONObject jsonObject = new JSONObject(interactor.getTaskDetails(pId).getTaskDetails());
            if (jsonObject.has("descriptionText")) {
                descriptionText = jsonObject.optString("descriptionText");
            }
            if (jsonObject.has("confirmCheckboxText")) {
                confirmCheckboxText = jsonObject.optString("confirmCheckboxText");
            }
            if (jsonObject.has("addButtonTitle")) {
                addButtonTitle = jsonObject.optString("addButtonTitle");
            }
            // The JSON key confirmCheckboxTitle fills checkboxTitle, which setUpMessage receives
            // as its fifth argument.
            if (jsonObject.has("confirmCheckboxTitle")) {
                checkboxTitle = jsonObject.optString("confirmCheckboxTitle");
            }
            if (jsonObject.has("confirmButtonTitle")) {
                confirmButtonTitle = jsonObject.optString("confirmButtonTitle");
            }
            if (jsonObject.has("descriptionTitle")) {
                descriptionTitle = jsonObject.optString("descriptionTitle");
            }
            if (jsonObject.has("footerDescription")) {
                footerDescription = jsonObject.optString("footerDescription");
            }
            view.setUpMessage(descriptionTitle, descriptionText, confirmCheckboxText, addButtonTitle, checkboxTitle,confirmButtonTitle,footerDescription);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Progress is shown before the request is made, and both the onNext and onError callbacks
        // hide it again.
        view.showProgress();
        interactor.getAllergiesList(pId, new Listener<List<Allergies>>() {
            @Override
            public void onNext(List<Allergies> medicationList) {
                super.onNext(medicationList);
                view.hideProgress();
                view.showList(medicationList);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
                view.showError(throwable.getMessage());
            }
        });
    }

    @Override
    public void onDelete(Allergies item, long pId,int position) {
        interactor.onRemove(item, pId,position, new Listener<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                super.onNext(isSuccess);
                // Comparing through Boolean.TRUE sends both false and null to the error message
                // instead of updating the list.
                if (Boolean.TRUE.equals(isSuccess)) {
                    view.updateList(item);
                } else {
                    view.showError("Can't remove the item! please try again OR contact team!");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.showError(throwable.getMessage());
            }
        });
    }

    @Override
    public void onCompleted(long pId) {
        interactor.onComplete(pId, new Listener<Boolean>() {
            @Override
            public void onNext(Boolean isCompleted) {
                super.onNext(isCompleted);
                // On failure the text is wrapped in a Throwable only to be read back, so the view
                // receives exactly that string.
                if (isCompleted.equals(true)) {
                    view.taskCompletedNavigateHome();
                } else {
                    view.showError(new Throwable("Can't save the data! please try again OR contact team!").getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.showError(throwable.getMessage());
            }
        });
    }

    @Override
    public void showSubmitAlert() {
        view.showSubmitAlert();
    }


}
