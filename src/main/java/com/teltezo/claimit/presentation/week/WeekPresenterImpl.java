/*
 * Draws a Monday-to-Sunday strip of day views for the current week and passes day taps on to the
 * view. getDates builds each WeekDay and registers this presenter as its listener. It greys days
 * before today and marks today active. While the trial has not ended, it also colours days inside
 * the span of the given dates when the stage details ask for highlighting.
 */
package com.teltezo.claimit.presentation.week;

import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.presentation.App;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class WeekPresenterImpl implements WeekContract.Presenter, WeekDayListener {

  private final WeekContract.View view;
  private final WeekContract.Interactor interactor;

  public WeekPresenterImpl(WeekView view, WeekInteractor interactor) {
    this.view = view;
    this.interactor = interactor;
  }

  @Override
  public void dayClicked(int position, Date date) {
    view.dateChanged(date);
  }

  @Override public void getDaysOfTheWeek(List<Date> dates) {
    getDates(dates);
  }

  @Override
  public void getDaysOfTheWeek() {

  }

  private void getDates(List<Date> dates) {
    view.removeDays();
    List<WeekDay> dayViews = new ArrayList<>();
    DateFormat dayFormatter = new SimpleDateFormat("d", App.getCurrentLocale());
    final Calendar cal = Calendar.getInstance();
    // Only hour, minute and second are zeroed and the milliseconds stay. Later days differ from
    // this value only by whole days, so the equals check still matches today's entry.
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    Date date = cal.getTime();

    // With Monday as the first day, setting DAY_OF_WEEK to Monday moves back to this week's
    // Monday. On a Sunday, the strip therefore starts six days earlier.
    cal.setFirstDayOfWeek(Calendar.MONDAY);
    cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

    for (int i = 0; i < 7; i++) {
      CurrentTaskModel currentTaskModel = interactor.getStageDetails();
      String dayStringFormatted = dayFormatter.format(cal.getTime());
      dayViews.add(new WeekDay(view.getCurrentContext()));
      dayViews.get(i).setData(getDayLetter(cal.getTime()), dayStringFormatted, i, cal.getTime());
      dayViews.get(i).setListener(this);
      if (cal.getTime().before(date)) {
        dayViews.get(i).setViewBeforeToday();
      }

      if (!interactor.isTrialEnd()) {
        if (checkDate(cal.getTime(), dates) && currentTaskModel.isHighlight()) {
          dayViews.get(i).setTasksExistsColor();
        }
      }
      if (cal.getTime().equals(date)) {
        dayViews.get(i).setViewActive();
      }
      view.addDayView(dayViews.get(i));
      cal.add(Calendar.DATE, 1);
    }

  }

  /**
   * Treats the first element as the start and the last as the end of an inclusive range of whole
   * days. An empty list highlights nothing.
   */
  private boolean checkDate(Date dateToCheck, List<Date> dates) {
    if (dates.isEmpty()) {
      return false;
    }
    DateTime startDate = new DateTime(dates.get(0));
    DateTime endDate = new DateTime(dates.get(dates.size() - 1));
    DateTime dateToCheckJoda = new DateTime(dateToCheck);
    return isBetweenInclusive(startDate, endDate, dateToCheckJoda);
  }

  private boolean isBetweenInclusive(DateTime startDate, DateTime endDate, DateTime dateToCheck) {

    DateTime startDate2 = startDate.withTimeAtStartOfDay();
    DateTime endDate2 = endDate.withTimeAtStartOfDay();
    DateTime dateToCheck2 = dateToCheck.withTimeAtStartOfDay();

    return !dateToCheck2.isBefore(startDate2) && !dateToCheck2.isAfter(endDate2);
  }

  private String getDayLetter(Date date) {
    // Keeps the first three characters of the full weekday name; for example, Wednesday gives Wed.
    return new SimpleDateFormat("EEEE", App.getCurrentLocale()).format(date).substring(0, 3);
  }
}
