package com.teltezo.claimit.presentation.bladder_reminder;

import static com.teltezo.claimit.presentation.ScreenSteps.confirmDialog;
import static com.teltezo.claimit.presentation.ScreenSteps.idle;
import static com.teltezo.claimit.presentation.ScreenSteps.runQueuedUpload;
import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.bladder_reminder.diaryreminder.DiaryReminderActivity;
import com.teltezo.claimit.presentation.bladder_reminder.episodedetails.EpisodeDetailsActivity;
import com.teltezo.claimit.presentation.common.timepicker.ShowTimePickerDialog;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireActivity;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The bladder diary takes sleep and wake times, lists the episodes the server has
 * for them, adds one through the sub-task's questionnaire, opens its details, and "no further
 * episode" completes the diary; synced again, it reopens with its times and episodes. The
 * upload result reaches only the screen on top.
 */
public class DiaryReminderActivityTest extends QuestionnaireTestSupport {
    private ActivityController<DiaryReminderActivity> controller;
    private DiaryReminderActivity diary;

    private static void pickTime(FragmentActivity activity, int hour, int minute) {
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShowTimePickerDialog && fragment.isAdded()) {
                TimePicker picker = fragment.getView().findViewById(R.id.timePicker);
                picker.setHour(hour);
                picker.setMinute(minute);
                fragment.getView().findViewById(R.id.tvOk).performClick();
            }
        }
        idle();
    }

    /** Opens the diary of task 112 as the task lists do. */
    private ViewFlipper openDiary() {
        controller = Robolectric.buildActivity(DiaryReminderActivity.class,
                DiaryReminderActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 112, null)).setup();
        diary = controller.get();
        return diary.findViewById(R.id.flipper);
    }

    private void enterTimes(ViewFlipper flipper) {
        diary.findViewById(R.id.tpFirst).performClick();
        pickTime(diary, 22, 30);
        diary.findViewById(R.id.btnSubmitFirst).performClick();
        diary.findViewById(R.id.tpSecond).performClick();
        pickTime(diary, 0, 0);
        diary.findViewById(R.id.btnSubmitSecond).performClick();
        waitUntil(() -> flipper.getDisplayedChild() == 2);
    }

    /** Adds an episode through the sub-task's questionnaire and returns to the reloaded list. */
    private RecyclerView addEpisode(int count) throws Exception {
        diary.findViewById(R.id.btnAddEpisode).performClick();
        Intent questionnaire = shadowOf(diary).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), questionnaire.getComponent().getClassName());
        controller.pause().stop();
        activity = Robolectric.buildActivity(QuestionnaireActivity.class, questionnaire).setup().get();
        position = 0;
        answer().performClick();
        pickTime(activity, 0, 0);
        next();
        RecyclerView urgency = answer();
        urgency.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.choiceTV).performClick();
        next();
        finish();
        assertEquals("112", stored(113).getPath());
        runQueuedUpload();
        confirmDialog();
        assertTrue(activity.isFinishing());
        // The upload result reached the questionnaire on top, not the diary stopped below it.
        assertEquals(2, ((ViewFlipper) diary.findViewById(R.id.flipper)).getDisplayedChild());

        // Back on the diary the list is reloaded from the server.
        controller.restart().resume();
        RecyclerView episodes = diary.findViewById(R.id.recyclerView);
        waitUntil(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == count);
        return episodes;
    }

    @Test
    public void diaryListsAddsAndCompletesEpisodes() throws Exception {
        server.storeServerTask(112);
        server.storeServerTask(113);
        ViewFlipper flipper = openDiary();
        diary.findViewById(R.id.btnSubmitFirst).performClick();
        assertEquals("Please select time", snackbar(diary));
        enterTimes(flipper);

        addEpisode(1);
        list(diary).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(diary).getNextStartedActivity();
        EpisodeDetailsActivity detailsActivity = Robolectric.buildActivity(EpisodeDetailsActivity.class, details).setup().get();
        assertTrue(((android.widget.TextView) detailsActivity.findViewById(R.id.tvEpisodeDetails)).getText().toString().contains("Urgent"));

        // No further episode completes the diary.
        diary.findViewById(R.id.btnNoEpisode).performClick();
        idle();
        assertTrue(stored(112).isCompleted());
        runQueuedUpload();
        assertEquals(3, flipper.getDisplayedChild());
        // A diary is repeated: the upload counts the completion and keeps the task active.
        assertEquals(1, server.serverTask(112).get("timesCompleted").getAsInt());
        assertTrue(server.serverTask(112).get("answers").getAsString().contains("\"acknowledge\":true"));
    }

    /** A picker open when the screen is recreated closes, and the time is picked again. */
    @Test
    public void pickerOpenOnRecreationClosesAndOpensAgain() throws Exception {
        server.storeServerTask(112);
        server.storeServerTask(113);
        openDiary().findViewById(R.id.tpFirst).performClick();
        idle();
        diary = controller.recreate().get();
        pickTime(diary, 22, 30);

        enterTimes(diary.findViewById(R.id.flipper));
    }

    /**
     * Uploads send each answered episode again: two episodes stay two, and the diary synced after
     * its completion opens on its list with its times.
     */
    @Test
    public void syncedDiaryKeepsItsTimesAndEpisodes() throws Exception {
        server.storeServerTask(112);
        server.storeServerTask(113);
        enterTimes(openDiary());
        addEpisode(1);
        addEpisode(2);
        String times = ((TextView) diary.findViewById(R.id.tvFirstDateTime)).getText() + " / "
                + ((TextView) diary.findViewById(R.id.tvSecondDateTime)).getText();
        diary.findViewById(R.id.btnNoEpisode).performClick();
        idle();
        runQueuedUpload();
        controller.pause().stop().destroy();

        // The dashboard's sync stores the server's diary task.
        server.storeServerTask(112);
        ViewFlipper flipper = openDiary();
        assertEquals(2, flipper.getDisplayedChild());
        assertEquals(times, ((TextView) diary.findViewById(R.id.tvFirstDateTime)).getText() + " / "
                + ((TextView) diary.findViewById(R.id.tvSecondDateTime)).getText());
        assertEquals(2, ((RecyclerView) diary.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
