/*
 * Drives the allergy form: it fills the title and year choices, reads a past-months limit from the
 * task details, rejects entries already stored for the task and hands new or edited entries to the
 * interactor. Save and update both disable the save button, then either navigate to the list on
 * success or show the error and enable the button again. The private helpers compare start and end
 * dates given either as full dates or as text containing "Unknown" followed by a comma and a year.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public class AllergiesPresenterImpl implements AllergiesContract.Presenter {

    private final AllergiesContract.Interactor interactor;
    private final AllergiesContract.View view;
    /**
     * Stays 0 until onCreate reads no_of_past_months_allowed; 0 makes isMonthDifferenceValid
     * accept any span.
     */
    private int noOfMonths;

    public AllergiesPresenterImpl(AllergiesContract.View view, AllergiesContract.Interactor interactor) {

        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(long taskId) {
        TaskTable task = interactor.getTaskTable(taskId);
        view.setUpTitle(task.getTaskTitle());
        view.setYearSpinner(interactor.getYears());
        String details = task.getTaskDetails();
        // Invalid JSON is only printed and a missing key leaves noOfMonths unchanged, so on a new
        // presenter either case leaves the month limit off.
        try {
            JSONObject jsonObject = new JSONObject(details);
            if (jsonObject.has("no_of_past_months_allowed"))
                noOfMonths = jsonObject.getInt("no_of_past_months_allowed");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setTitleAndButtonText(long taskId) {
        TaskTable task = interactor.getTaskTable(taskId);
        view.setUpTitle(task.getTaskTitle());
    }

    @Override
    public void onSubmit(long taskId, Allergies allergies, boolean checkLimit) {

        List<Allergies> allergiesList = DatabaseHelper.getAllergiesList(taskId);
        // Duplicates are decided by List.contains, that is by Allergies.equals against each entry
        // stored for the task.
        if (allergiesList.contains(allergies)) {
            view.showDuplicateError();
        } else {
            // The button is disabled before the save starts, and onError below enables it
            // again.
            view.setSaveButton(false);
            interactor.saveAllergie(allergies, taskId, new Listener<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    super.onNext(aBoolean);
                    view.navigateToList();
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    view.showError(throwable.getMessage());
                    view.setSaveButton(true);
                }
            });
        }

    }


    @Override
    public void onUpdate(Allergies newAllergies, long taskId, int position, boolean checkLimit) {
        // This freshly loaded list is handed on; the interactor replaces one element in it and
        // writes the whole list back as the answers.
        List<Allergies> allergiesList = DatabaseHelper.getAllergiesList(taskId);
        if (allergiesList.contains(newAllergies))
            view.showDuplicateError();
        else {
            view.setSaveButton(false);
            interactor.updateAllergy(newAllergies, allergiesList, position, taskId, new Listener<Boolean>() {


                @Override
                public void onNext(Boolean aBoolean) {
                    super.onNext(aBoolean);
                    view.navigateToList();
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    view.showError(throwable.getMessage());
                    view.setSaveButton(true);
                }
            });
        }

    }

    /**
     * Returns true only when the end is found to precede the start; checkLimit false or any other
     * outcome returns the false held in isDateValid. Full dates use dd-MMM-yyyy in English, and
     * text containing Unknown is read by the year after its comma.
     */
    private boolean checkFutureDate(boolean checkLimit, String startDate, String endDate) {
        String pattern = "dd-MMM-yyyy";
        DateTimeFormatter dtf = DateTimeFormat.forPattern(pattern).withLocale(Locale.ENGLISH);
        boolean isDateValid = false;
        if (checkLimit) {
            // Both full: the end must be before the start and the start not in the future, e.g.
            // start 05-Mar-2021 and end 01-Jan-2020 give true.
            if (!startDate.contains("Unknown") && !endDate.contains("Unknown")) {
                DateTime start = DateTime.parse(startDate, dtf);
                DateTime end = DateTime.parse(endDate, dtf);
                if (start != null && end != null) {
                    if (end.isBefore(start) && !start.isAfterNow())
                        return true;
                }
            } else if (startDate.contains("Unknown") && endDate.contains("Unknown")) {
                // Both partial: only the years compare, e.g. start year 2021 and end year 2020
                // give true.
                DateTime start = DateTime.parse(startDate.split(",")[1].trim(), DateTimeFormat.forPattern("YYYY"));
                DateTime end = DateTime.parse(endDate.split(",")[1].trim(), DateTimeFormat.forPattern("YYYY"));
                if (start.getYear() > end.getYear())
                    return true;
            } else if (startDate.contains("Unknown") || endDate.contains("Unknown")) {
                DateTimeFormatter formatter = DateTimeFormat.forPattern("YYYY");
                DateTime start = DateTime.parse(startDate.split(",")[1].trim(), formatter);
                if (endDate.contains("Unknown")) {
                    if (!startDate.contains("Unknown")) {
                        DateTime end = DateTime.parse(endDate.split(",")[1].trim(), DateTimeFormat.forPattern("YYYY"));
                        if (start.getYear() > end.getYear())
                            return true;
                    }
                } else {
                    if (startDate.contains("Unknown")) {
                        DateTime end = DateTime.parse(endDate, DateTimeFormat.forPattern("dd-MMM-yyyy").withLocale(Locale.ENGLISH));
                        if (start.getYear() > end.getYear())
                            return true;
                    }
                }
            }
        }
        return isDateValid;
    }

    /**
     * Checks resolved diagnoses only (isDiagnosisResolved() == 1) and, like checkFutureDate,
     * returns true when the end precedes the start; in the partial cases the years come from the
     * entry's start and end year fields, not from the strings.
     */
    private boolean isDateValid(Allergies allergies, String startDate, String endDate) {
        String pattern = "dd-MMM-yyyy";
        DateTimeFormatter dtf = DateTimeFormat.forPattern(pattern).withLocale(Locale.ENGLISH);
        DateTime start;
        DateTime end;
        // An entry with no end day is compared against today, formatted with the same dd-MMM-yyyy
        // pattern the full-date parse expects.
        if (allergies.getEndDay() == null)
            endDate = LocalDate.now().toString(pattern);
        if (allergies.isDiagnosisResolved() == 1) {
            if (!startDate.contains("Unknown") && !endDate.contains("Unknown")) {
                start = DateTime.parse(startDate, dtf);
                end = DateTime.parse(endDate, dtf);
                if (start != null && end != null) {
                    if (end.isBefore(start) && !start.isAfterNow())
                        return true;
                }
            } else if (startDate.contains("Unknown") && endDate.contains("Unknown")) {
                start = DateTime.parse(allergies.getStartYear(), DateTimeFormat.forPattern("YYYY"));
                end = DateTime.parse(allergies.getEndYear(), DateTimeFormat.forPattern("YYYY"));
                if (start.getYear() > end.getYear())
                    return true;
            } else if (allergies.getStartDay().contains("Unknown") || allergies.getEndDay().contains("Unknown")) {
                DateTimeFormatter formatter = DateTimeFormat.forPattern("YYYY");
                start = DateTime.parse(allergies.getStartYear(), formatter);
                if (allergies.getEndDay().contains("Unknown")) {
                    if (!allergies.getStartDay().contains("Unknown")) {
                        end = DateTime.parse(allergies.getEndYear(), DateTimeFormat.forPattern("YYYY"));
                        if (start.getYear() > end.getYear())
                            return true;
                    }
                } else {
                    if (allergies.getStartDay().contains("Unknown")) {
                        end = DateTime.parse(allergies.getStartYear(), formatter);
                        // Start year against the full end date's year, e.g. start year 2021 and
                        // end 10-Jan-2020 give 2021 > 2020, so true.
                        if (end.getYear() > DateTime.parse(endDate, DateTimeFormat.forPattern("dd-MMM-yyyy").withLocale(Locale.ENGLISH)).getYear())
                            return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * Checks that the dates are not in the future and that their year is not before start's year;
     * dtf must parse the year text after the comma, and full dates here are in MMM, YYYY form. For
     * example, with a YYYY dtf, startDate "Unknown, 2018", endDate "Unknown, 2019" and start in
     * 2015 give 2015 <= 2018, so true.
     */
    private boolean isValidDate(String startDate, String endDate, DateTimeFormatter dtf, DateTime start) {
        if (startDate.contains("Unknown") && !endDate.contains("Unknown")) {
            return !DateTime.parse(endDate, DateTimeFormat.forPattern("MMM, YYYY").withLocale(Locale.ENGLISH)).isAfterNow() &&
                    DateTime.parse(endDate, DateTimeFormat.forPattern("MMM, YYYY").withLocale(Locale.ENGLISH)).isBeforeNow() &&
                    start.getYear() <= DateTime.parse(startDate.split(",")[1].trim(), dtf).getYear();
        } else if (startDate.contains("Unknown") && endDate.contains("Unknown")) {
            return start.getYear() <= DateTime.parse(startDate.split(",")[1].trim(), dtf).getYear();
        } else if (!startDate.contains("Unknown") && endDate.contains("Unknown"))
            return !DateTime.parse(startDate, DateTimeFormat.forPattern("MMM, YYYY").withLocale(Locale.ENGLISH)).isAfterNow() && start.getYear() <= DateTime.parse(startDate, DateTimeFormat.forPattern("MMM, YYYY").withLocale(Locale.ENGLISH)).getYear();
        else
            return (start.isEqual(DateTime.parse(startDate.split(",")[1].trim(), dtf)) ||
                    start.isBefore(DateTime.parse(startDate.split(",")[1].trim(), dtf))) && !DateTime.parse(startDate.split(",")[1].trim(), dtf).isAfterNow();
    }


    /**
     * Returns true at once when checkLimit is set or noOfMonths is 0, so the span is checked only
     * for tasks whose details set a limit.
     */
    private boolean isMonthDifferenceValid(boolean checkLimit, String startDate, String endDate) {
        if (checkLimit)
            return true;
        if (noOfMonths == 0)
            return true;
        boolean isSDMonthOrYear = startDate.contains("Unknown");
        boolean isEDMonthOrYear = endDate.contains("Unknown");
        DateTimeFormatter formatter = DateTimeFormat.forPattern("YYYY");
        // Both strings must hold a comma followed by a year, because the year parts are parsed
        // before the case is chosen.
        DateTime start = DateTime.parse(startDate.split(",")[1].trim(), formatter);
        DateTime end = DateTime.parse(endDate.split(",")[1].trim(), formatter);
        DateTimeFormatter dtf = DateTimeFormat.forPattern("MMM, YYYY");
        if (!isSDMonthOrYear && !isEDMonthOrYear) {
            DateTime startDateTime = DateTime.parse(startDate, dtf);
            DateTime endDateTime = DateTime.parse(endDate, dtf);
            // Both months known: with limit 6, Jan, 2020 to Sep, 2020 is 8 months, so false.
            return !(Months.monthsBetween(startDateTime, endDateTime).getMonths() > noOfMonths);
        } else {
            // With a month unknown only years count: two or more years fail, and a one-year gap
            // also fails when today's month number exceeds the limit, e.g. 2019 to 2020 with limit
            // 3 in May gives 5 > 3, so false; a zero-year gap passes.
            int year = Years.yearsBetween(start, end).getYears();
            boolean isDiffentByTwoYears = year < 2;
            DateTime today = new DateTime();
            if (!isDiffentByTwoYears)
                return false;
            if (year != 0 && today.getMonthOfYear() > noOfMonths)
                return false;

        }
        return true;
    }

}
