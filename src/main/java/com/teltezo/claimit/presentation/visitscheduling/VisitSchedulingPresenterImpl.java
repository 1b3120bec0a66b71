/*
 * Prepares the visit scheduling screen for one task and submits the chosen slots. onCreate loads
 * the task row and its details through the interactor. It then walks a shared Calendar forward
 * from tomorrow, adding one VisitDay per requested visit through addDayAndSlot, which moves
 * weekend dates to Monday unless weekends are allowed. Each VisitDay holds copies of the task's
 * timeslots stamped with its date, and the list and the task's texts go to the view. onSubmit
 * hands the selection to the interactor and reports success or failure on the view.
 */
package com.teltezo.claimit.presentation.visitscheduling;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.Timeslot;
import com.teltezo.claimit.framework.api.entity.VisitDay;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

public class VisitSchedulingPresenterImpl implements VisitSchedulingContract.Presenter {

  private final List<VisitDay> visitDays = new ArrayList<>();
  List<Timeslot> timeslots = new ArrayList<>();
  TaskDetails taskDetails;
  /**
   * Cursor date shared by onCreate, addDayAndSlot and setVisitDayData. It is null until onCreate
   * sets it, so no day can be built before that.
   */
  Calendar c;
  private final VisitSchedulingContract.View view;
  private final VisitSchedulingContract.Interactor interactor;
  private long id;

  VisitSchedulingPresenterImpl(VisitSchedulingActivity view, VisitSchedulingIneractor interactor) {
    this.view = view;
    this.interactor = interactor;
  }

  @Override
  public void onCreate(long id) {
    this.id = id;
    TaskTable taskTable = interactor.getTaskFromTaskTable(this.id);
    taskDetails = interactor.getTaskDetails(this.id);
    view.setToolBarTitle(
        Utils.getStringKeyValue(App.getAppContext(), taskDetails.getSubTitle()));
    int numberOfVisits = taskDetails.getNumberOfDays();
    boolean isWeekends = taskDetails.isAllowWeekend();
    this.timeslots = taskDetails.getTimeslots();
    c = Calendar.getInstance();
    // Visits start tomorrow, never today.
    c.add(Calendar.DAY_OF_MONTH, 1);
    for (int i = 0; i < numberOfVisits; i++) {
      addDayAndSlot(isWeekends);
    }
    view.setTaskTitle(Utils.getStringKeyValue(App.getAppContext(), taskTable.getTaskTitle()));
    view.setTextViewsValues(taskDetails.getDateTitle(), taskDetails.getTimeslotTitle(),
        taskDetails.getDescriptionTitle(), taskDetails.getDescriptionText(),
        taskDetails.getConfirmButtonTitle(), taskDetails.getFooterAlertMessage());
    view.setNumberOfEntriesAllowed(taskDetails.getNumberOfEntriesAllowed());
    view.setVisitDays(visitDays);
    view.setCompletionMessage(taskTable.completionMessage, taskTable.completionButtonTitle);
  }

  /**
   * Calendar numbers Sunday 1, Friday 6 and Saturday 7, and adding to DAY_OF_WEEK shifts the date
   * by whole days. Without weekends, a Saturday cursor jumps 2 to Monday, records it and ends on
   * Tuesday. A Friday is recorded and then jumps 3 to Monday. A Sunday moves 1 to Monday before
   * recording.
   */
  private void addDayAndSlot(boolean isWeekends) {

    if (isWeekends) {
      visitDays.add(setVisitDayData());
      c.add(Calendar.DAY_OF_WEEK, 1);
    } else if (c.get(Calendar.DAY_OF_WEEK) == 1) {// Sunday case
      c.add(Calendar.DAY_OF_WEEK, 1);
      visitDays.add(setVisitDayData());
      c.add(Calendar.DAY_OF_WEEK, 1);
    } else if (c.get(Calendar.DAY_OF_WEEK) == 6) {///Friday case
      visitDays.add(setVisitDayData());
      c.add(Calendar.DAY_OF_WEEK, 3);
    } else if (c.get(Calendar.DAY_OF_WEEK) == 7) {//Saturday case
      c.add(Calendar.DAY_OF_WEEK, 2);
      visitDays.add(setVisitDayData());
      c.add(Calendar.DAY_OF_WEEK, 1);
    } else {
      visitDays.add(setVisitDayData());
      c.add(Calendar.DAY_OF_WEEK, 1);
    }
  }

  /**
   * Dates format in the default locale. Each copied slot's selectedDateTime is the "MMM dd, yyyy"
   * date, a space, then the slot title. The VisitDay itself gets the two-digit day and the short
   * month name.
   */
  private VisitDay setVisitDayData() {
    SimpleDateFormat monthFormat = new SimpleDateFormat("MMM dd, yyyy");
    SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    SimpleDateFormat dayNameFormat2 = new SimpleDateFormat("MMM");
    List<Timeslot> timeslotList = new ArrayList<>();
    String selectedDate = monthFormat.format(c.getTime());
    for (Timeslot timeslot : taskDetails.getTimeslots()) {
      Timeslot timeslot1 = new Timeslot();
      timeslot1.setSelectedDateTime(selectedDate + " " + timeslot.getTitle());
      timeslot1.setTitle(timeslot.getTitle());
      timeslotList.add(timeslot1);
    }
    return new VisitDay(dayFormat.format(c.getTime()), dayNameFormat2.format(c.getTime()),
        timeslotList);
  }



  @Override
  public void onSubmit(long id, DateTime dateTime, List<Timeslot> timeslots) {

    // Each callback calls super first, so the base Listener's handling runs before the view is
    // updated.
    interactor.saveTask(id, dateTime, timeslots, new Listener<Boolean>() {
      @Override
      public void onNext(Boolean aBoolean) {
        super.onNext(aBoolean);
        view.startUpdateService();
      }

      @Override public void onError(Throwable e) {
        super.onError(e);
        view.showError(e.getMessage());
      }
    });
  }
}
