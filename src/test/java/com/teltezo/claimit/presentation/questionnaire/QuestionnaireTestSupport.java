package com.teltezo.claimit.presentation.questionnaire;

import static com.teltezo.claimit.presentation.ScreenSteps.idle;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.FormsTestBase;
import com.teltezo.claimit.presentation.questionnaire.views.QuestionView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens QuestionnaireActivity on a stored task the way the task lists do and drives it: the answer
 * view of the shown question, Next, and the picker dialogs.
 */
public abstract class QuestionnaireTestSupport extends FormsTestBase {
    protected ActivityController<QuestionnaireActivity> controller;
    protected QuestionnaireActivity activity;
    protected int position;

    protected static final long QUESTIONNAIRE_ID = 200;

    /** Opens a questionnaire made of these questions (JSON object texts with ' for "). */
    protected void ask(String... questions) {
        storeQuestionnaire(QUESTIONNAIRE_ID, "{}", ("[" + String.join(",", questions) + "]").replace('\'', '"'));
        open(QUESTIONNAIRE_ID);
    }

    protected QuestionnaireActivity open(long id) {
        return open(id, "");
    }

    /** msg is the finish text the bladder diary hands on; it may be null. */
    protected QuestionnaireActivity open(long id, String msg) {
        controller = Robolectric.buildActivity(QuestionnaireActivity.class,
                QuestionnaireActivity.getCallingIntent(RuntimeEnvironment.getApplication(), id, null, "", msg)).setup();
        activity = controller.get();
        position = 0;
        idle();
        return activity;
    }

    /** The answer view (child 3) of the question shown now. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T answer() {
        idle();
        RecyclerView recyclerView = activity.binding.questionsRV;
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        recyclerView.layout(0, 0, 1080, recyclerView.getMeasuredHeight());
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return (T) ((QuestionView) holder.itemView).getChildAt(3);
    }

    /** Taps Next; the position follows only when the question was accepted. */
    protected void next() {
        activity.binding.nextQuestionBTN.performClick();
        idle();
        position++;
    }

    protected void finish() {
        activity.binding.finishBTN.performClick();
        idle();
    }

    protected boolean onFinishPage() {
        return activity.binding.flipper.getDisplayedChild() == 2;
    }

    /** Taps OK on the date or time picker dialog that the answer view opened. */
    protected void pickerOk(Class<? extends DialogFragment> type) {
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                fragment.getView().findViewById(R.id.tvOk).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
