package com.teltezo.claimit.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.ClaimItApiModule;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.stubs.StudyServer;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared steps of the sign-in and shell tests: the study-server stand-in, waiting for the app's
 * background calls, and the first-time activation that puts a participant in session.
 */
public final class ShellTestSupport {
    public static final String PARTICIPANT_ID = "123-456-789";
    public static final String PASSWORD = "Secret#Pass1234";

    private ShellTestSupport() {
    }

    public static StudyServer startServer() throws Exception {
        StudyServer server = new StudyServer();
        server.start(0);
        System.setProperty(ClaimItApiModule.API_URL_PROPERTY, server.getApiUrl());
        return server;
    }

    public static void stopServer(StudyServer server) {
        System.clearProperty(ClaimItApiModule.API_URL_PROPERTY);
        server.stop();
    }

    public static ISettingsRepository repository() {
        return SettingsRepository.instance(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the main looper until the condition holds (the app's calls answer on other threads).
     */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    public static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text of the snackbar the screen shows now, or null.
     */
    public static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        int id = activity.getResources().getIdentifier("snackbar_text", "id", activity.getPackageName());
        View view = activity.getWindow().getDecorView().findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /**
     * The main screen after activation, with its drawer list built.
     */
    public static MainActivity mainScreen() {
        activate();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView drawer = activity.findViewById(R.id.rvDrawer);
        await(() -> drawer.getAdapter() != null && drawer.getAdapter().getItemCount() > 0);
        // The dashboard's sync titles the screen "date - stage" when it is done.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        await(() -> String.valueOf(toolbar.getTitle()).contains(" - "));
        return activity;
    }

    /**
     * Taps the drawer row with this text.
     */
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
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no drawer item " + name);
    }

    /**
     * First-time activation through its screen, up to the main screen it opens.
     */
    public static void activate() {
        Activity activity = Robolectric.buildActivity(LoginPassCodeActivity.class).setup().get();
        type(activity, R.id.etPin, PARTICIPANT_ID);
        click(activity, R.id.btnSubmitPin);
        await(() -> activity.findViewById(R.id.btnEnterPassword).isShown());
        click(activity, R.id.btnEnterPassword);
        type(activity, R.id.etPassword, PASSWORD);
        type(activity, R.id.etConfirmPassword, PASSWORD);
        click(activity, R.id.btnLogin);
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }
}
