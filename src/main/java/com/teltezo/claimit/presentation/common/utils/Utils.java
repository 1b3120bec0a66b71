/*
 * Static helpers for the presentation layer: dp and pixel conversion, Joda-Time date parsing and
 * formatting, keyboard, toast, snackbar and dialog shortcuts, temp-file and PDF download handling,
 * and lookup of localized strings. Localized text flows from getFormattedString to
 * getStringKeyValue, which reads an entry from ALSDK and tries the site-and-language variant, then
 * the preferred or locale language, then the default, rewriting 40px sizes on the way.
 * Placeholders written as {{name}} are resolved by getTextForDynamicTag, first from the static
 * in-memory tempDynamicTags list shared by every caller and then from DatabaseHelper. The class
 * holds no other state and has only a private constructor.
 */
package com.teltezo.claimit.presentation.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.protovate.alsdkandroid.ALSDK;
import com.protovate.alsdkandroid.database.model.LangItem;
import com.protovate.alsdkandroid.database.model.Language;
import com.scottyab.rootbeer.RootBeer;
import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.request.Diagnostics;
import com.teltezo.claimit.framework.api.entity.stagetask.StageDetails;
import com.teltezo.claimit.framework.api.entity.stagetask.TimeTaskDetails;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.presentation.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Unsaved answers kept in memory across calls and screens. addTempDynamicTag keeps at most one
     * entry per task and question pair, and entries leave only through removeTempDynamic or
     * clearTempDynamicTag. It is a plain ArrayList with no locking, so every caller shares it
     * directly.
     */
    private static final List<DynamicTags> tempDynamicTags = new ArrayList<>();
    private Utils() {

    }

    /**
     * Multiplies the argument by the system display density and truncates: at density 2.625, 10
     * gives 26.25, returned as 26. System resources are used, so no activity context is needed.
     */
    public static int dpToPx(int pixel) {
        return (int) (Resources.getSystem().getDisplayMetrics().density * pixel);
    }

    /**
     * Inverse of dpToPx, also truncating: 26 at density 2.625 gives 9.90, returned as 9, so a
     * round trip through both methods can lose one unit.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static String getDynamicVariableName(String inputString) {
        // The reluctant .*? stops at the first closing braces, so "{{a}} and {{b}}" yields "a".
        // Only the first placeholder is returned, and getTextForDynamicTag loops to handle the
        // rest. "{{}}" yields an empty string, and because . does not match a line break, a
        // placeholder split across lines is not found.
        String regex = "\\{\\{(.*?)\\}\\}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(inputString);

        if (matcher.find()) {
            // Return the matched group (text between {{ and }})
            return matcher.group(1);
        }

        // Return null if no match is found
        return null;
    }

    /**
     * Matches the whole text against Android's EMAIL_ADDRESS pattern, so extra characters around
     * an address fail. A null text throws NullPointerException from matcher.
     */
    public static boolean isEmailValid(String text) {
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        return emailPattern.matcher(text).matches();
    }

    /**
     * Skips a null view. Otherwise it asks the input method manager to close the keyboard for the
     * window the view is attached to, using the view's window token.
     */
    public static void hideKeyboard(Context context, View view) {
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Expects year-month-day, 24-hour time and a numeric offset such as +0530, or Joda throws
     * IllegalArgumentException. The parsed offset fixes the instant, but the returned DateTime is
     * in the default zone because the formatter is not set to keep the parsed offset.
     */
    public static DateTime convertTimeZoneToDateTime(String date) {
        String dateFormat = "yyyy-MM-dd HH:mm:ss Z";
        DateTimeFormatter dtf = DateTimeFormat.forPattern(dateFormat);
        return dtf.parseDateTime(date);
    }

    /**
     * Writes the same pattern that convertTimeZoneToDateTime reads, so the two round-trip. A null
     * date formats the current time instead.
     */
    public static String convertDateTimeToTimeZone(DateTime date) {
        String dateFormat = "yyyy-MM-dd HH:mm:ss Z";

        if (date != null) {
            return date.toString(dateFormat);
        } else {
            return new DateTime().toString(dateFormat);
        }
    }

    /**
     * Same as convertDateTimeToTimeZone without the offset, so the text shows the DateTime's own
     * zone time. getDateTime reads this pattern back in the default zone.
     */
    public static String convertDateTimeWithoutTimeZone(DateTime date) {
        String dateFormat = "yyyy-MM-dd HH:mm:ss";

        if (date != null) {
            return date.toString(dateFormat);
        } else {
            return new DateTime().toString(dateFormat);
        }
    }

    /**
     * SHOW_IMPLICIT is a soft request that the input method may ignore. A null view is skipped.
     */
    public static void showKeyboard(Context context, View view) {
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Trims surrounding whitespace, so a field of only spaces gives an empty string.
     */
    public static String getText(TextView editText) {
        return editText.getText().toString().trim();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens any URL with ACTION_VIEW. When no app can handle it, the exception is printed and the
     * call returns normally.
     */
    public static void openPlayStore(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    public static String getNumberOnly(String string) {
        // Keeps digits, question marks, exclamation marks and dots and drops everything else, so
        // "$1,234.50!" becomes "1234.50!". Inside the character class, ?, ! and . are literal.
        return string.replaceAll("[^0-9?!\\.]", "");
    }

    public static String getAppName(Context context) {
        // Get application info
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            // Looks up the app's own package. If NameNotFoundException is thrown, applicationInfo
            // stays null and the label falls back to "Unknown".
            applicationInfo = packageManager.getApplicationInfo(context.getApplicationInfo().packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            applicationInfo = null;
        }
        // Get app name
        final String name = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "Unknown");
        return name;
    }

    /**
     * context may be null. The app version then falls back to "1.0.1" and connection info and
     * jailbreak status are left unset.
     */
    public static Diagnostics getDiagnostics(Context context, ISettingsRepository settingsRepository) {
        // Fills a Diagnostics record step by step: app version, OS release, device model and
        // default time zone first, then connection type, location and root status. The last three
        // depend on the context being present.
        Diagnostics diagnostics = new Diagnostics();

        try {
            if (context != null) {
                PackageInfo pInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0);
                String version = pInfo.versionName;
                diagnostics.setAppVersion(version);
            } else {
                diagnostics.setAppVersion("1.0.1");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            diagnostics.setAppVersion("1.0.1");
        }

        diagnostics.setVersion(getDeviceDetails());
        diagnostics.setDevice(Build.MODEL);
        diagnostics.setTimezone(getTimezone());
        String latitude = settingsRepository.getLocation();
        String address = settingsRepository.getAddress();
        if (context != null) {
            try {
                // blockingFirst blocks the calling thread until ReactiveNetwork emits its first
                // connectivity value. Any exception, or a null value, is recorded as "N/A".
                Connectivity blockingFirst = ReactiveNetwork.observeNetworkConnectivity(context.getApplicationContext()).blockingFirst();
                if (blockingFirst != null) {
                    diagnostics.setConnectionInfo(blockingFirst.typeName());
                } else {
                    diagnostics.setConnectionInfo("N/A");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                diagnostics.setConnectionInfo("N/A");
            }
        }
        // Location is set only when the stored location is non-empty. It is then joined with the
        // address as "location, address", and a null address appears as the text null.
        if (!TextUtils.isEmpty(latitude)) {
            diagnostics.setLocation(settingsRepository.getLocation() + ", " + address);
        }
        if (context != null) {
            // RootBeer's isRooted result is recorded as "yes" or "no".
            RootBeer rootBeer = new RootBeer(context);
            String jailBreakStatus = rootBeer.isRooted() ? "yes" : "no";
            diagnostics.setJailBreak(jailBreakStatus);
        }
        return diagnostics;
    }

    private static String getDeviceDetails() {
        final StringBuilder version = new StringBuilder();
        // Produces "Android, " followed by the OS release string.
        version.append("Android, ").append(Build.VERSION.RELEASE);
        return version.toString();
    }


    /**
     * Counts whole days by integer division twice. For 172799 seconds, 47.99 hours becomes 47, and
     * 47 hours becomes 1 day. Negative input truncates toward zero.
     */
    public static int getDay(long seconds) {
        long hours = seconds / 3600;
        return (int) (hours / 24);
    }

    /**
     * Rounds any partial day up. 90000 seconds is 25 hours, or 1.04 days, which gives 2. 0 gives
     * 0, and exactly 86400 gives 1.
     */
    public static int getDayCeiling(long seconds) {
        double hours = seconds / 3600.0;
        return (int) Math.ceil(hours / 24.0);
    }

    /**
     * For the month unit, the stored end value is a month count. It is converted to seconds from
     * today's midnight using real month lengths: from the start of a 31-day month, 1 month is 31
     * days, or 2678400 seconds. Any other unit returns the stored value unchanged.
     */
    public static long getEndDate(TimeTaskDetails taskDetails) {
        if (taskDetails.getTimeUnit() != null && taskDetails.getTimeUnit() == StageDetails.TIMEUNIT.MONTH_UNIT) {
            final DateTime today = new DateTime().withTimeAtStartOfDay();
            final DateTime endDate = today.plusMonths((int) taskDetails.getEndDate());
            final Days days = Days.daysBetween(today, endDate);
            return days.getDays() * 24L * 60 * 60;
        }
        return taskDetails.getEndDate();
    }

    /**
     * Same month-to-seconds conversion as getEndDate, applied to the start value. The unit here is
     * read from getMonthUnit rather than getTimeUnit.
     */
    public static long getStartDate(TimeTaskDetails taskDetails) {
        if (taskDetails.getMonthUnit() != null && taskDetails.getMonthUnit() == StageDetails.TIMEUNIT.MONTH_UNIT) {
            final DateTime today = new DateTime().withTimeAtStartOfDay();
            final DateTime endDate = today.plusMonths((int) taskDetails.getStartDate());
            final Days days = Days.daysBetween(today, endDate);
            return days.getDays() * 24L * 60 * 60;
        }
        return taskDetails.getStartDate();
    }

    /**
     * Counts months forward from completionTime, a millisecond instant, instead of from today.
     * startDate is the month count, and the result is whole days in seconds. The time of day is
     * kept on both ends, so daysBetween counts whole days between equal clock times. Other units
     * return startDate unchanged.
     */
    public static long getEndTime(StageDetails.TIMEUNIT unit, long completionTime, long startDate) {
        if (unit == StageDetails.TIMEUNIT.MONTH_UNIT) {
            final DateTime today = new DateTime(completionTime);
            final DateTime endDate = today.plusMonths((int) startDate);
            final Days days = Days.daysBetween(today, endDate);
            return days.getDays() * 24L * 60 * 60;
        }
        return startDate;
    }

    /**
     * Resolves a string resource by its name at runtime. An empty or null name returns "" first.
     * An unknown name makes getIdentifier return 0, and getString(0) then throws
     * Resources.NotFoundException.
     */
    public static String byIdName(Context context, String resName) {

        Resources resources = context.getResources();
        if (TextUtils.isEmpty(resName)) {
            return "";
        }

        return resources.getString(resources.getIdentifier(resName, "string", context.getPackageName()));
    }

    /**
     * Parses the zone-less pattern written by convertDateTimeWithoutTimeZone, reading it in the
     * device's default zone. A mismatch throws IllegalArgumentException.
     */
    public static DateTime getDateTime(String dateString) {
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        DateTimeFormatter dtf = DateTimeFormat.forPattern(dateFormat);
        return dtf.parseDateTime(dateString);
    }


    /**
     * Creates an empty .pdf file under the cache's Temp folder and returns its absolute path, or
     * "" if creation throws. The millisecond timestamp is only the prefix, and createTempFile adds
     * a unique part, so two calls in one millisecond still get different files. deleteTempFiles
     * removes this folder.
     */
    public static String getTempFilePath(Context context) {
        String tempFolderName = "Temp";

        File tempDir = new File(context.getCacheDir() + File.separator + tempFolderName);

        if (!tempDir.exists()) {
            tempDir.mkdir();
        }

        File tempDirFile = null;
        try {
            tempDirFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".pdf", tempDir);
            return tempDirFile.getAbsolutePath();
        } catch (IOException e) {
            Log.getStackTraceString(e);
        }
        return "";
    }

    /**
     * Returns the stored value only when the row from DatabaseHelper carries the same variable
     * name, compared ignoring case. No row, or a different name, gives "".
     */
    public static String getDynamicTag(String dynamicTag) {

        DynamicTags getDynamicTagValues = DatabaseHelper.getDynamicTags(dynamicTag);
        if (getDynamicTagValues != null && getDynamicTagValues.getDynamicVariable().equalsIgnoreCase(dynamicTag)) {
            return getDynamicTagValues.getValue();
        } else {
            return "";
        }
    }

    /**
     * Same name check as getDynamicTag, but returns the whole row, or null.
     */
    public static DynamicTags getDynamicTagValue(String dynamicTag) {
        DynamicTags getDynamicTagValues = DatabaseHelper.getDynamicTags(dynamicTag);
        if (getDynamicTagValues != null && getDynamicTagValues.getDynamicVariable().equalsIgnoreCase(dynamicTag)) {
            return getDynamicTagValues;
        } else {
            return null;
        }
    }

    /**
     * Replaces any earlier answer for the same task and question, then appends the new one stamped
     * with the current time. The variable name is not part of the match, so one question keeps
     * only its latest variable.
     */
    public static void addTempDynamicTag(long taskID, long questionID, String dynamicVariable, String value) {

        for (int i = 0; i < tempDynamicTags.size(); i++) {
            if (tempDynamicTags.get(i).getTaskID() == taskID && tempDynamicTags.get(i).getQuestionID() == questionID) {
                tempDynamicTags.remove(i);
                break;
            }
        }
        DateTime mTimestamp = new DateTime();
        DynamicTags mDynamicTags = new DynamicTags();
        mDynamicTags.setDynamicVariable(dynamicVariable);
        mDynamicTags.setValue(value);
        mDynamicTags.setTaskID(taskID);
        mDynamicTags.setTimestamp(mTimestamp);
        mDynamicTags.setQuestionID(questionID);
        tempDynamicTags.add(mDynamicTags);
    }

    /**
     * Linear search by exact, case-sensitive variable name, unlike the case-insensitive database
     * check. When several questions set the same variable, the entry that has been in the list
     * longest wins, because replacements are appended at the end.
     */
    public static DynamicTags getTempDynamicTag(String dynamicVariable) {
        int index = -1;

        for (int i = 0; i < tempDynamicTags.size(); i++) {
            if (tempDynamicTags.get(i).getDynamicVariable().equals(dynamicVariable)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return null;
        }
        return tempDynamicTags.get(index);
    }

    /**
     * Drops every unsaved answer. The list is static, so this affects all screens that use it.
     */
    public static void clearTempDynamicTag() {
        tempDynamicTags.clear();
    }

    /**
     * Removes the entry for this task and the question's id. question.getId() must be numeric
     * text, or Long.parseLong throws NumberFormatException. It is parsed again on every loop pass.
     */
    public static void removeTempDynamic(long taskID, Question question) {
        for (int i = 0; i < tempDynamicTags.size(); i++) {
            if (tempDynamicTags.get(i).getTaskID() == taskID && tempDynamicTags.get(i).getQuestionID() == Long.parseLong(question.getId())) {
                tempDynamicTags.remove(i);
                break;
            }
        }
    }

    public static DynamicTags getSymptoms(long taskID, String d_Variable) {

        LocalDate currentLocalDate = new LocalDate();
        LocalDate newLocalDate = LocalDate.now();

        // Both dates are read from the clock moments apart, so they differ only if midnight passes
        // between the two calls. In that case the lookup key becomes the variable, a semicolon,
        // and yesterday's date as yyyy-MM-dd.
        if (currentLocalDate.isEqual(newLocalDate)) {
            DynamicTags getDynamicTagValues = DatabaseHelper.getDynamicTags(d_Variable);

            if (getDynamicTagValues != null) {
                return getDynamicTagValues;
            } else {
                return null;
            }

        } else {
            LocalDate yesterdayDate = LocalDate.now().minusDays(1);
            DynamicTags getDynamicTagValues = DatabaseHelper.getDynamicTags(d_Variable + ";" + yesterdayDate.toString("yyyy-MM-dd"));
            if (getDynamicTagValues != null) {
                return getDynamicTagValues;
            } else {
                return null;
            }
        }
    }

    /**
     * Deletes the files directly inside the cache's Temp folder, then the folder itself.
     * File.delete removes only an empty directory, so a subfolder would keep Temp in place.
     * listFiles returns null on an I/O error, hence the null check.
     */
    public static void deleteTempFiles(Context context) {
        String tempFolderName = "Temp";
        File tempDir = new File(context.getCacheDir() + File.separator + tempFolderName);
        if (tempDir.exists()) {
            File[] files = tempDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            tempDir.delete();
        }
    }

    /**
     * Reads a zone-less timestamp as New York time when isToday is set, or as device time
     * otherwise. It returns the same instant in the default zone. For example, 12:00:00 with
     * isToday set, during US standard time (UTC-5), on a device at UTC+05:30, gives 22:30 the same
     * day.
     */
    public static DateTime convertToLocal(String date, boolean isToday) {
        DateTimeFormatter fmt;
        if (isToday) {
            fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    .withZone(DateTimeZone.forID("America/New_York"));
        } else {
            fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    .withZone(DateTimeZone.getDefault());
        }


        DateTimeFormatter yourTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                .withZone(DateTimeZone.getDefault());

        DateTime dateTime = fmt.parseDateTime(date);
        // The print-and-parse round trip keeps the instant and returns it in the default zone.
        // With isToday false, it gives back what fmt parsed.
        String dateString = yourTimeFormat.print(dateTime);
        return yourTimeFormat.parseDateTime(dateString);
    }

    /**
     * Reformats a zone-less timestamp for display: 14:05:00 becomes the abbreviated month, the
     * day, a comma, the year, then 02:05 PM and the weekday in parentheses. aa prints the AM/PM
     * marker, and names follow the default locale.
     */
    public static String convertDateFormat(String dateValue) {
        DateTimeFormatter fmt;

        fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");


        DateTimeFormatter yourTimeFormat = DateTimeFormat.forPattern("MMM dd,yyyy hh:mm aa (EEE)");

        return yourTimeFormat.print(fmt.parseDateTime(dateValue));
    }

    /**
     * Dimming is cleared and the window background made transparent, so only the custom layout
     * shows. setContentView comes after show() because ProgressDialog builds its own content when
     * it is first shown, which would replace a layout set earlier. Back and outside touches cannot
     * cancel the dialog, so the caller must dismiss the returned dialog.
     */
    public static ProgressDialog showLoadingDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            progressDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        }
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * Returns the ID of the device's default zone, such as "Asia/Kolkata".
     */
    public static String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Gson throws JsonSyntaxException on malformed text. Null or empty text returns null.
     */
    public static TimeTaskDetails getTimeTaskDetails(String text) {
        return new Gson().fromJson(text, TimeTaskDetails.class);
    }

    /**
     * Only task id 11 gets the numeric date form. Every other id gets the abbreviated month, day
     * and year. Locale.ENGLISH keeps month names English whatever the device language.
     */
    public static String getTaskTitle(LocalDate localDate, String taskTitle, int taskId) {
        if (taskId == 11) {
            // This task type shows the date in numeric form
            return taskTitle + " - "
                    + localDate.toString("YYYY-MM-dd", Locale.ENGLISH);
        } else {
            return taskTitle + " - "
                    + localDate.toString("MMM dd, YYYY", Locale.ENGLISH);
        }
    }

    /**
     * Hashes the string's bytes in the default charset and returns 32 uppercase hex digits, two
     * per byte. It returns "" only when the MD5 algorithm is unavailable.
     */
    public static String md5(final String md5) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(md5.getBytes());
            final byte[] bytes = digest.digest();
            final StringBuilder sb = new StringBuilder();
            for (final byte b : bytes) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (final NoSuchAlgorithmException exception) {
            Log.getStackTraceString(exception);
        }
        return "";
    }

    /**
     * Only creates the snackbar. The caller must call show() on the result.
     */
    public static Snackbar showSnackBar(final View view, final String msg, final int length) {
        return Snackbar.make(view, msg, length);
    }

    /**
     * Returns abbreviated names of the current month and the count-1 months before it, newest
     * first, in the default locale. For count 3 in March this gives Mar, Feb, Jan. A count of 0 or
     * less gives an empty list.
     */
    public static List<String> getMonths(int count) {
        final List<String> list = new ArrayList<>();
        final DateTimeFormatter fmt = DateTimeFormat.forPattern("MMM");
        final LocalDate now = LocalDate.now();
        for (int i = 0; i < count; i++) {
            list.add(fmt.print(now.minusMonths(i)));
        }
        return list;
    }

    /**
     * Returns years from the current one back to 1900, newest first. The count is the current year
     * minus 1899, so the last entry, at index count-1, is exactly 1900.
     */
    public static List<String> getYears() {
        final List<String> list = new ArrayList<>();
        final DateTimeFormatter fmt = DateTimeFormat.forPattern("YYYY");
        final LocalDate now = LocalDate.now();
        final int diff = now.getYear() - 1899;
        for (int i = 0; i < diff; i++) {
            list.add(fmt.print(now.minusYears(i)));
        }
        return list;
    }

    /**
     * Saves the URL's body into App.filePath() under the URL's last path segment and returns that
     * path, or "" on any exception. An existing file with that name is overwritten. Network I/O
     * runs on the calling thread.
     */
    public static String downloadPDF(final String pdfUrl) {
        final String dir = App.filePath();
        final Uri uri = Uri.parse(pdfUrl);
        final String name = uri.getLastPathSegment();
        final String outfile = dir + File.separator + name;
        try (final FileOutputStream fos = new FileOutputStream(outfile);) {
            final URL url = new URL(pdfUrl);
            final HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            try {
                urlConnection.setRequestMethod("GET");
                // No request body is sent, so this stays a plain GET.
                urlConnection.setDoOutput(false);
                urlConnection.connect();
                try (final InputStream inputStream = urlConnection.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    int bufferLength = 0;
                    // Copies the body in 1024-byte chunks until read returns -1 at the end of the
                    // stream.
                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, bufferLength);
                    }
                }
                // The finally block still disconnects after this return.
                return outfile;
            } finally {
                urlConnection.disconnect();
            }
        } catch (final Exception exception) {
            Log.getStackTraceString(exception);

        }
        return "";

    }

    /**
     * Wraps a string as a text/plain OkHttp body. Null or empty input becomes an empty body
     * instead of failing.
     */
    public static RequestBody toRequestBody (String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    /**
     * Expects {"status": true, "data": {"url": "..."}}. A false status, a missing key or malformed
     * JSON all return "".
     */
    public static String getURL(String response) {
        JSONObject obj = null;
        String url = "";
        try {
            obj = new JSONObject(response);
            final boolean status = obj.getBoolean("status");
            if (status) {
                final JSONObject data = obj.getJSONObject("data");
                url = data.getString("url");
                return url;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Only these exact spellings are rewritten: 40px becomes 16px, and 35px or 30px becomes 14px.
     * A spaced form such as "font-size: 35px;" is left unchanged.
     */
    public static String replaceFontSize(String html) {
        // For HTML
        html = html.replace("font-size:40px;", "font-size:16px;");
        html = html.replace("font-size: 40px;", "font-size:16px;");
        html = html.replace("font-size:35px;", "font-size:14px;");
        html = html.replace("font-size:30px;", "font-size:14px;");
        return html;
    }

    /**
     * Ref id 15 requests version 0 in the device locale's language and ignores the lang argument.
     * Java reports Indonesian as "in", so it is sent as "id" when the country is ID. Other ids use
     * the version from ALSDK.getTc, or 0 when that is null, together with the given lang.
     */
    public static void getListOfString(Context context, int refId, final String lang) {
        if (refId == 15) {
             final Locale locale = App.getCurrentLocale();
             final String language = locale.getLanguage();
            String code = language;
            if(language.equals("in")) {
                if (locale.getCountry().equals("ID")) {
                    code = "id";
                }
            }
            ALSDK.getStrings(context, refId, 0, code);
        } else {
            final Integer tc = ALSDK.getTc(context);
            int version = 0; // Default version
            if (tc != null) {
                version = tc;
            }
            ALSDK.getStrings(context, refId, version, lang);
        }

    }

    /**
     * Picks text for the current user from a Language entry. With no per-language items, it
     * returns the default text, or "" if that is null. Otherwise it tries the preferred language,
     * or the locale language when no preference is set, and falls back to the default. Returned
     * text passes through sizeManageOnHTML.
     */
    public static String checkLangOrDefault(Context context, Language language) {
        final Locale locale = App.getCurrentLocale();
        String langId = locale.getLanguage();
        if(langId.equals("in")) {
            if (locale.getCountry().equals("ID")) {
               langId = "id";
            }
        }

        final ISettingsRepository instance = SettingsRepository.instance(context);
        final String pLanguage = instance.getPLanguage();

        if (language.getLang() == null || language.getLang().size() == 0) {
            if (language.getJsonMemberDefault() != null) {
                return sizeManageOnHTML(language.getJsonMemberDefault());
            } else {
                return "";
            }
        } else {
            String preStringValue = getPreStringValue(pLanguage, language.getLang(), langId);
            if (TextUtils.isEmpty(preStringValue)) {
                return sizeManageOnHTML(language.getJsonMemberDefault());
            } else {
                return preStringValue;
            }
        }
    }

    /**
     * A non-empty preferred language takes priority over the locale language, and the first item
     * with that exact, case-sensitive name is used. Null means no match, which checkLangOrDefault
     * treats like an empty value.
     */
    private static String getPreStringValue(String pLanguage, List<LangItem> langs, String language) {
        if (pLanguage.isEmpty()) {
            for (LangItem item : langs) {
                if (item.getName() != null && item.getName().equals(language)) {
                    return sizeManageOnHTML(item.getValue());
                }
            }
        } else {
            for (LangItem item : langs) {
                if (item.getName() != null && item.getName().equals(pLanguage)) {
                    return sizeManageOnHTML(item.getValue());
                }
            }
        }
        return null;
    }

    /**
     * Without a stored token, only the per-locale items and the default are used, through
     * getInitialScreenString. With a token, the site-and-preferred-language variant from getValue
     * comes first, then checkLangOrDefault. A key unknown to ALSDK is returned as is, so
     * untranslated keys show their own name.
     */
    public static String getStringKeyValue(Context context, String key) {
        String stringValue = "";
        final Language stringForKey = ALSDK.getStringForKey(key, context);
        ISettingsRepository instance = SettingsRepository.instance(context);
        Token token = instance.getToken();
        if (token == null) {
            if (stringForKey != null) {
                return getInitialScreenString(stringForKey, key);
            }
        }

        if (stringForKey != null) {
            stringValue = getValue(context, stringForKey);
            if (TextUtils.isEmpty(stringValue)) {
                stringValue = checkLangOrDefault(context, stringForKey);
            }
            return stringValue;
        } else {
            return key;
        }
    }

    /**
     * Matches a sites item named site info, a slash and the preferred language, ignoring case. For
     * example, site "north" with language "fr" matches "NORTH/fr". It returns null when there are
     * no site items or no match.
     */
    private static String getValue(Context context, Language language) {
        if (language.getSites() != null && !language.getSites().isEmpty()) {
            ISettingsRepository instance = SettingsRepository.instance(context);
            String siteInfo = instance.getSiteInfo();
            final String pLanguage = instance.getPLanguage();
            for (LangItem langItem : language.getSites()) {
                if (langItem.getName() != null && langItem.getName().equalsIgnoreCase(siteInfo + "/" + pLanguage)) {
                    return sizeManageOnHTML(langItem.getValue());
                }
            }
        }
        return null;
    }

    /**
     * Used when no token is stored. It matches the locale language exactly, with "in" sent as "id"
     * for Indonesia. Otherwise it returns the default text unchanged, without the 40px rewrite
     * that matched items get. A null language returns the key.
     */
    public static String getInitialScreenString(Language language, String key) {
        final Locale locale = App.getCurrentLocale();
        String langId = locale.getLanguage();
        if(langId.equals("in")) {
            if (locale.getCountry().equals("ID")) {
                langId = "id";
            }
        }
        if (language != null) {
            if (language.getLang() != null) {
                for (LangItem item : language.getLang()) {
                    if (item.getName() != null && item.getName().equals(langId)) {
                        return sizeManageOnHTML(item.getValue());
                    }
                }
            }
            return language.getJsonMemberDefault();
        }
        return key;
    }

    /**
     * Rewrites every "40px;" to "16px;" anywhere in the text, not only in font-size rules. Null
     * passes through.
     */
    private static String sizeManageOnHTML(String text) {
        if (text == null) {
            return null;
        }

        text = text.replace("40px;", "16px;");
        return text;
    }

    public static String getFormattedString(Context context, String key) {
        String value = getStringKeyValue(context, key);
        if (value != null) {
            // The Java literal is two backslashes followed by n. Each such three-character run
            // becomes a real line break, while a lone backslash followed by n is left as is.
            return value.replace("\\\\n", "\n");
        } else {
            return "";
        }
    }

    public static void clearTimestamp(final Context context) {
        ALSDK.clearPreferences(context);
    }

    /**
     * Builds one sentence listing every unmet rule: a lead-in, then each failed requirement
     * followed by ", ". Each rule's text comes from getStringKeyValue. An empty result means the
     * password met every rule checked here.
     */
    public static StringBuilder isValidPasswordMessage(Context context, String password) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getStringKeyValue(context, context.getString(R.string.ERR_PWD_PASSWORD_CONTAINS)));
        stringBuilder.append(" ");
        // 12 is the same minimum length that isValidPassword enforces.
        if (password.length() < 12) {
            stringBuilder.append(getStringKeyValue(context, context.getString(R.string.ERR_PWD_PASSWORD_LENGTH)));
            stringBuilder.append(", ");
        }
        if (!password.matches("(.*[A-Z].*)")) {
            stringBuilder.append(getStringKeyValue(context, context.getString(R.string.ERR_PWD_UPPERCASE_REQUIRED)));
            stringBuilder.append(", ");
        }
        if (!password.matches("(.*[a-z].*)")) {
            stringBuilder.append(getStringKeyValue(context, context.getString(R.string.ERR_PWD_LOWERCASE_REQUIRED)));
            stringBuilder.append(", ");
        }
        // Uses the same special characters as isValidPassword. ^ is literal here because it is not
        // first in the class.
        if (!password.matches("(.*[!@#$%^&*().?\":{,}|<>].*$)")) {
            stringBuilder.append(getStringKeyValue(context, context.getString(R.string.ERR_PWD_SPECIAL_CHAR_REQUIRED)));
            stringBuilder.append(", ");
        }
        if (!password.matches("(.*[0-9].*)")) {
            stringBuilder.append(getStringKeyValue(context, context.getString(R.string.ERR_PWD_NUMBER_REQUIRED)));
            stringBuilder.append(", ");
        }

        // Compares with the exact text the builder would hold if only the number rule failed. That
        // case swaps in the single-number message.
        if (stringBuilder.toString().equals(getStringKeyValue(context, context.getString(R.string.ERR_PWD_PASSWORD_CONTAINS)) + " " + getStringKeyValue(context, context.getString(R.string.ERR_PWD_NUMBER_REQUIRED)) + ", ")) {
            final String strMsg = stringBuilder.toString().replace(getStringKeyValue(context, context.getString(R.string.ERR_PWD_NUMBER_REQUIRED)), getStringKeyValue(context, context.getString(R.string.ERR_PWD_SINGLE_NUM_REQUIRED)));
            stringBuilder.setLength(0);
            stringBuilder.append(strMsg);
        }

        // trim drops the final space, the trailing comma is cut, and a full stop is added, so "X:
        // A, B, " becomes "X: A, B.".
        if (stringBuilder.toString().trim().endsWith(",")) {
            final String strMsg = stringBuilder.toString().trim().substring(0, stringBuilder.toString().trim().length() - 1);
            stringBuilder.setLength(0);
            stringBuilder.append(strMsg + ".");
        }

        // If only the lead-in remains, no rule failed, so the builder is emptied.
        if (stringBuilder.toString().trim().equals(getStringKeyValue(context, context.getString(R.string.ERR_PWD_PASSWORD_CONTAINS)))) {
            stringBuilder.setLength(0);
        }
        return stringBuilder;
    }

    public static boolean isValidPassword(String password) {
        // The lookaheads require a digit, an ASCII lowercase letter, an ASCII uppercase letter and
        // one listed special character, with a total length of 12 to 1000. "Abcdefghij1!" passes
        // at exactly 12 characters.
        final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#$%^&*(),.?\":{}|<>]).{12,1000}$");
        return PASSWORD_PATTERN.matcher(password).matches();
    }

    /**
     * Returns true when the active network lists Wi-Fi, cellular, Ethernet or Bluetooth transport.
     * It checks transports only, not whether the network actually reaches the internet.
     */
    public static boolean isInternetOn(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) return false;
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
    }

    public static String uploadPdfFileHttpUrlConnection(ISettingsRepository settingsRepository, Token token, JSONObject pageSize, long taskId, String encodedPdf, JSONObject checkListData) {
        // The path is appended directly, so the stored subdomain must end with a slash.
        final String requestURL = settingsRepository.getUser().getSubDomain() + "api/fileUploadMultipart";
        String response = "";
        // Sends the fields as a multipart form and returns the string from finish(), or "" if any
        // step throws. Network I/O runs on the calling thread.
        try {
            MultipartUtility multipart = new MultipartUtility(requestURL);

            multipart.addFormField("access_token", token.getAccessToken());
            multipart.addFormField("task_id", String.valueOf(taskId));
            multipart.addFormField("page_size", pageSize.toString());
            multipart.addFormField("pi_sign_app", String.valueOf(settingsRepository.getBase64Sign()));
            multipart.addFormField("infant_name", settingsRepository.getInfantName());
            multipart.addFormField("parent_name", settingsRepository.getParentName());
            multipart.addFormField("date", settingsRepository.getEicDate());
            multipart.addFormField("file", encodedPdf);
            // The checklist field is sent only when data is given.
            if (checkListData != null) {
                multipart.addFormField("checklistData", String.valueOf(checkListData));
            }

            response = multipart.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Replaces each {{name}} with the value from tempDynamicTags, else the database value, else an
     * empty string. Each pass replaces every copy of the first placeholder. An empty name such as
     * {{}}, or braces left unclosed, stops the loop, and later placeholders stay in the text.
     */
    public static String getTextForDynamicTag(String strValue) {

         String val = strValue;

        while (val.contains("{{")) {

            String dVariable = Utils.getDynamicVariableName(val);

            if(TextUtils.isEmpty(dVariable)) {
                break;
            }


            DynamicTags mDynamicTags;

            // Entries in tempDynamicTags take precedence over database rows.
            if (Utils.getTempDynamicTag(dVariable) != null) {
                mDynamicTags = Utils.getTempDynamicTag(dVariable);
            } else {
                mDynamicTags = Utils.getDynamicTagValue(dVariable);
            }

            if (mDynamicTags != null && !TextUtils.isEmpty(mDynamicTags.getValue())) {
                String mVariabelValue = mDynamicTags.getValue();

                val = val.replace("{{" + dVariable + "}}", mVariabelValue);

            } else {
                val = val.replace("{{" + dVariable + "}}", "");
            }

        }

        return val;
    }

    /**
     * Maps English relative-time phrases to localized text. Fixed phrases are matched whole. For
     * counted forms such as "12 minutes ago", the text before the first space is kept and the
     * localized suffix is appended. Any other message is returned unchanged.
     */
    public static String getTranslatedTimeText(Context context,String message){
        // The limit of 2 splits only at the first space, so split[0] holds the leading count.
        final String[] split = message.split(" ",2);
        String translatedText = "";
        String translatedSpinText = "";
        if (message.equals("just now")) {
            translatedText = Utils.getStringKeyValue(context, context.getResources().getString(R.string.just_now));
        } else if (message.equals("one minute ago")) {
            translatedText = Utils.getStringKeyValue(context, context.getResources().getString(R.string.one_minute_ago));
        } else if (message.contains("minutes ago")) {
            translatedSpinText = Utils.getStringKeyValue(context, context.getResources().getString(R.string.minutes_ago));
            translatedText = split[0].concat(" " + translatedSpinText);
        } else if (message.contains("about an hour ago")) {
            translatedText = Utils.getStringKeyValue(context, context.getResources().getString(R.string.about_an_hour_ago));
        } else if (message.contains("hours ago")) {
            translatedSpinText = Utils.getStringKeyValue(context,context.getResources().getString(R.string.hours_ago));
            translatedText = split[0].concat(" " + translatedSpinText);
        } else if (message.equals("yesterday")) {
            translatedText = Utils.getStringKeyValue(context, context.getResources().getString(R.string.yesterday));
        } else if (message.contains("days ago")) {
            translatedSpinText = Utils.getStringKeyValue(context, context.getResources().getString(R.string.days_ago));
            translatedText = split[0].concat(" " + translatedSpinText);
        } else if (message.contains("about a month ago")) {
            translatedText = Utils.getStringKeyValue(context, context.getResources().getString(R.string.about_a_month_ago));
        } else if (message.contains("months ago")) {
            translatedSpinText = Utils.getStringKeyValue(context, context.getResources().getString(R.string.months_ago));
            translatedText = split[0].concat(" " + translatedSpinText);
        } else if (message.contains("about a year ago")) {
            translatedText = Utils.getStringKeyValue(context, context.getResources().getString(R.string.about_a_year_ago));
        } else if (message.contains("years ago")) {
            translatedSpinText = Utils.getStringKeyValue(context,context.getResources().getString(R.string.years_ago));
            translatedText = split[0].concat(" " + translatedSpinText);
        } else if (message.contains("a week ago")) {
            translatedText = Utils.getStringKeyValue(context, context.getResources().getString(R.string.a_week_ago));
        } else if (message.contains("over a year ago")) {
            translatedText = Utils.getStringKeyValue(context, context.getResources().getString(R.string.over_a_year_ago));
        } else if (message.contains("almost two years ago")) {
            translatedText = Utils.getStringKeyValue(context, context.getResources().getString(R.string.almost_two_years_ago));
        } else if (message.contains("weeks ago")) {
            translatedSpinText = Utils.getStringKeyValue(context, context.getResources().getString(R.string.weeks_ago));
            translatedText = split[0].concat(" " + translatedSpinText);
        } else {
            translatedText = message;
        }
        return translatedText;
    }
    /**
     * Returns true when the package named in the stored token's second-app info resolves through
     * the package manager. A token must be stored, or token.getSecondAppInfo() throws
     * NullPointerException. On Android 11 and later, package visibility rules can hide installed
     * apps that the manifest does not declare.
     */
    public static boolean isAppInstalled(Context context){
        final Token token = SettingsRepository.instance(context).getToken();
        final PackageManager pm = App.getAppContext()
                .getPackageManager();
        boolean isInstalled = false;

        try {
            pm.getPackageInfo(token.getSecondAppInfo().getPackageName(), PackageManager.GET_ACTIVITIES);
            isInstalled = true;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isInstalled;
    }

    /**
     * Returns the default display's width in pixels as reported through the activity's window
     * manager. The value changes with rotation.
     */
    public static int getDeviceWidth(Activity activity){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Height counterpart of getDeviceWidth, read from the same display metrics.
     */
    public static int getDeviceHeight(Activity activity){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
}
