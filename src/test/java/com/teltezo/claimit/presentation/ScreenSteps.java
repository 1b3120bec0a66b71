package com.teltezo.claimit.presentation;

import static com.teltezo.claimit.presentation.StudyServerRule.PARTICIPANT_ID;
import static com.teltezo.claimit.presentation.StudyServerRule.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.presentation.common.datepicker.ShowDatePickerDialog;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps the screen tests share: waiting for the app's background work, typing and tapping, the
 * snackbar shown, the queued upload, and the first-time activation up to the main screen.
 */
public final class ScreenSteps {

    private ScreenSteps() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (the app's calls and downloads answer on
     * other threads).
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** The next screen this one starts, once it has started one. */
    public static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps a row of a list and lets the list bind again. */
    public static void clickRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the positive button of the dialog shown last. */
    public static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The picker of the date picker dialog shown. */
    public static DatePicker datePicker(FragmentActivity activity) {
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShowDatePickerDialog && fragment.isAdded()) {
                return fragment.getView().findViewById(R.id.datePicker);
            }
        }
        throw new AssertionError("no date picker shown");
    }

    /** Picks this day on the date picker dialog shown and taps its OK. */
    public static void pickDate(FragmentActivity activity, int year, int month, int day) {
        DatePicker picker = datePicker(activity);
        picker.updateDate(year, month, day);
        picker.getRootView().findViewById(R.id.tvOk).performClick();
        idle();
    }

    /** The text of the snackbar shown last on this screen, or null. */
    public static String snackbar(Activity activity) {
        idle();
        String text = lastSnackbar(activity.getWindow().getDecorView());
        if (text == null) {
            // A snackbar an earlier screen left is dismissed first: let its exit animation end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            text = lastSnackbar(activity.getWindow().getDecorView());
        }
        return text;
    }

    private static String lastSnackbar(View view) {
        String found = null;
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            found = ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = lastSnackbar(((ViewGroup) view).getChildAt(i));
                found = text != null ? text : found;
            }
        }
        return found;
    }

    /** Does the system's part of BaseActivity.startService(): runs the queued upload. */
    public static void runQueuedUpload() throws Exception {
        Method onHandleWork = SyncAPIService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(Robolectric.buildService(SyncAPIService.class).create().get(), new Intent());
        idle();
    }

    /** First-time activation through its screen, up to the main screen it opens. */
    public static void activate() {
        Activity activity = Robolectric.buildActivity(LoginPassCodeActivity.class).setup().get();
        type(activity, R.id.etPin, PARTICIPANT_ID);
        click(activity, R.id.btnSubmitPin);
        waitUntil(() -> activity.findViewById(R.id.btnEnterPassword).isShown());
        click(activity, R.id.btnEnterPassword);
        type(activity, R.id.etPassword, PASSWORD);
        type(activity, R.id.etConfirmPassword, PASSWORD);
        click(activity, R.id.btnLogin);
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }

    /** The main screen after activation, with its drawer list built. */
    public static MainActivity mainScreen() {
        activate();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView drawer = activity.findViewById(R.id.rvDrawer);
        waitUntil(() -> drawer.getAdapter() != null && drawer.getAdapter().getItemCount() > 0);
        // The dashboard's sync titles the screen "date - stage" when it is done.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        waitUntil(() -> String.valueOf(toolbar.getTitle()).contains(" - "));
        return activity;
    }

    /** Taps the drawer row with this text. */
    public static void clickDrawerItem(MainActivity activity, int nameId) {
        RecyclerView drawer = activity.findViewById(R.id.rvDrawer);
        drawer.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 800, 2000);
        String name = activity.getString(nameId);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            TextView text = drawer.getChildAt(i).findViewById(R.id.drawerItemName);
            if (name.equals(text.getText().toString())) {
                drawer.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no drawer item " + name);
    }
}
