/*
 * Reads and soft-deletes medications stored for a task, marks tasks complete, and reads the trial
 * id from the saved token. Reads drop entries that have a deletion time. Removal stamps that time
 * on one entry and writes the whole list back into the task row's answers as a JSON array, deleted
 * entries included. Every database call blocks. Results reach the caller's Listener on the calling
 * thread, because no scheduler is set.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class MedicationListInteractor extends BaseInteractor implements MedicationListContract.Interactor {

    @Inject
    ISettingsRepository iSettingsRepository;

    @Inject
    public MedicationListInteractor(ILogger logger, IClaimITApi iClaimITApi, SubscriptionBag subscriptionBag) {
        super(logger, iClaimITApi, subscriptionBag);
    }

    @Override
    public int getTrialID() {
        Token token = iSettingsRepository.getToken();
        // Without a saved token, -1 is returned. Otherwise the token's trial id text is parsed, so
        // "12" gives 12.
        if (token != null) {
            return Integer.parseInt(token.getTrialID());
        }

        return -1;
    }

    @Override
    public void getMedicationList(long taskId, Listener<List<Medication>> iListener) {
        // No scheduler is applied, so the load and the listener's onNext run on the caller's
        // thread before this method returns. An exception thrown inside map reaches the listener's
        // onError.
        Observable.just(taskId).map(id -> {
            List<Medication> list = Observable.fromIterable(DatabaseHelper.getMedicationList(id))
                    .filter(medication -> medication.getDeletedAt() == null).toList().blockingGet();
            return list;
        }).subscribe(iListener);
    }


    @Override
    public void onRemoveMedication(Medication medication, long taskId, int pos, Listener<Boolean> listener) {
        // Soft delete: the entry keeps its place in the stored list and only gains a deletion
        // time.
        medication.setDeletedAt(Utils.convertDateTimeToTimeZone(new DateTime()));

        List<Medication> medicationList = DatabaseHelper.getMedicationList(taskId);
        // pos is a row of the shown (non-deleted) list; the stored entry is found by identifier.
        for (int i = 0; i < medicationList.size(); i++) if (medicationList.get(i).getIdentifier() == medication.getIdentifier()) pos = i;
        // If no stored entry matched the identifier, the caller's pos is used unchanged. With
        // several matches, the last one wins.
        medicationList.set(pos, medication);
        boolean isPreviousDataDeleted = updateMedicineListAsAnswerArray(medicationList, taskId);

        if (isPreviousDataDeleted) {
            listener.onNext(isPreviousDataDeleted);
        } else {
            listener.onError(new Throwable("Can't able to remove this item! please try again."));
        }
    }

    /**
     * Stamps the submission time and replaces the task's answers with the full serialized list.
     * The TypeToken fixes the element type for Gson. Returns whether the row update succeeded.
     */
    private boolean updateMedicineListAsAnswerArray(List<Medication> medicationList, long taskId) {
        TaskTable db = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
        db.setSubmittedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
        db.setAnswers(new Gson().toJson(medicationList, new TypeToken<ArrayList<Medication>>() {
        }.getType()));

        return db.update().blockingGet();
    }


    @Override
    public TaskTable getTaskDetails(long taskId) {
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
    }

    @Override
    public void onComplete(long taskId, DateTime date, Listener<Boolean> listener) {
        // Success or failure is delivered through the listener, never returned.
        boolean isTaskCompleted = DatabaseHelper.completeAdHockTask(date, taskId);
        if (isTaskCompleted) {
            listener.onNext(isTaskCompleted);
        } else {
            listener.onError(new Throwable("Something went wrong! can't able to complete this task."));
        }
    }

    @Override
    public void needToSync(boolean doWeNeedToSync) {

    }

    @Override
    public void cancelNextUpdateAPICall(boolean isIntroDone) {

    }
}
