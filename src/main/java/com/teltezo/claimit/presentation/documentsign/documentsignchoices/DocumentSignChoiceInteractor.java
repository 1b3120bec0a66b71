/*
 * Turns a task's checklist choices into a JSON answer off the main thread, and counts how many
 * choices are selected. createAnswer wraps the task in a one-item Observable and builds an object
 * with "title" and a "choices" array on a new thread. It then delivers that object to the listener
 * on the Android main thread. getListSize filters synchronously on the caller's thread and does
 * not involve the listener.
 */
package com.teltezo.claimit.presentation.documentsign.documentsignchoices;

import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.stagetask.CheckListDetail;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocumentSignChoiceInteractor extends BaseInteractor implements DocumentSignChoiceContract.Interactor {
    final IAssetsRepository iAssetsRepository;
    private final ISettingsRepository repository;
    private final IClaimITApi iClaimITApi;

    @Inject
    DocumentSignChoiceInteractor(ILogger logger, IClaimITApi iClaimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository, IAssetsRepository iAssetsRepository) {
        super(logger, iClaimITApi, subscriptionBag);
        this.repository = repository;
        this.iAssetsRepository = iAssetsRepository;
        this.iClaimITApi = iClaimITApi;
    }

    @Override
    public void createAnswer(TaskDetails taskDetails,List<CheckListDetail.DocChoice> list, Listener<JSONObject> taskDataListener) {
        Observable.just(taskDetails)
                .subscribeOn(Schedulers.newThread())
                .map(taskDetails1 -> {
                    // The title is the checklist's top label description text, the same text the
                    // screen shows as its header.
                    JSONObject rootObject = new JSONObject();
                    try {
                        rootObject.put("title", taskDetails.getCheckListDetail().getTopLabelDescriptionText());
                        JSONArray list1 = new JSONArray();
                        // Choices keep their list order. For example, two choices with only the
                        // first ticked give
                        // [{"label":A,"selected":true},{"label":B,"selected":false}].
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject choiceObject = new JSONObject();
                            choiceObject.put("label",list.get(i).getLabel());
                            choiceObject.put("selected",list.get(i).isSelected());
                            list1.put(choiceObject);
                        }
                        rootObject.put("choices",list1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                    return rootObject;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskDataListener);
    }

    @Override
    public int getListSize(List<CheckListDetail.DocChoice> list) {
      // blockingGet returns at once because fromIterable emits synchronously. The result counts
      // selected choices: 2 of 3 ticked gives 2, and an empty list gives 0.
      List<CheckListDetail.DocChoice> choices =  Observable.fromIterable(list)
                .filter(CheckListDetail.DocChoice::isSelected)
              .toList().blockingGet();
        return choices.size();
    }
}
