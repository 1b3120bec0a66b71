/*
 * A two-column RecyclerView grid lets the user pick one image choice for a questionnaire question,
 * each cell showing the choice's image and a radio button with its label. addListener stores the
 * question and ResultListener, clears every choice's selection when no answer is stored, and
 * builds the grid from the question's choices. A radio tap deselects all choices, selects the
 * tapped one, marks conditions whose value equals its label and reports that label. Tapping an
 * image opens ImagePopupDialog, a fragment dialog that shows the image sized to the screen.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.DialogImageViewBinding;
import com.teltezo.claimit.databinding.ItemQuestionChoiceImgviewBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.Choice;
import com.teltezo.claimit.framework.api.entity.questionnaire.Conditions;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

public class ImageSelectionQView extends RecyclerView implements QuestionListener {

    /**
     * <p>A question view for image selection (single select). It gives a grid of choices
     * to select.</p>
     */
    private Question mQuestion;
    private ResultListener mResultListener;
    /**
     * Raw labels of the chosen choices. It is seeded by splitting the stored comma-separated
     * result and is joined with commas when reported. Every radio tap clears it first, so
     * afterwards it holds exactly one label.
     */
    private Set<String> results = new HashSet<>();
    private OnErrorListener onErrorListener;
    private Context mContext;

    public ImageSelectionQView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void addListener(Question mQuestion, ResultListener mResultListener) {
        this.mQuestion = mQuestion;
        this.mResultListener = mResultListener;
        // When a result is stored, the choices keep their loaded selected flags, and those flags
        // decide which radios start checked.
        if (TextUtils.isEmpty(mQuestion.getResult())) {
            for (Choice listquestionDTOchoices : this.mQuestion.getChoices()) {
                listquestionDTOchoices.setSelected(false);
            }
        }
        setAdapterData();
    }

    private void setAdapterData() {
        setLayoutManager(new GridLayoutManager(getContext(), 2));

        if (!TextUtils.isEmpty(mQuestion.getResult())) {
            final String[] strings = mQuestion.getResult().split(",");
            results.addAll(Arrays.asList(strings));
        }

        ((SimpleItemAnimator) Objects.requireNonNull(getItemAnimator())).setSupportsChangeAnimations(false);
        // Nested scrolling is off, so the grid does not dispatch nested scroll events to an
        // enclosing scrolling parent.
        setNestedScrollingEnabled(false);
        setAdapter(new ListQAdapter(mQuestion.getChoices()));

    }

    /**
     * Selects the first choice whose label equals the resolved dynamic tag, ignoring case; for
     * example, tag "yes" matches label "Yes". It reports the tag text, not the label.
     */
    private void setAnswerValue() {
        String dynamicTag = Utils.getDynamicTag(mQuestion.getDynamicTag());
        final List<Choice> ListQDataChoices = mQuestion.getChoices();
        for (Choice listquestionDTOchoices : ListQDataChoices) {
            if (listquestionDTOchoices.getLabel().equalsIgnoreCase(dynamicTag)) {
                listquestionDTOchoices.setSelected(true);
                mResultListener.onResult(dynamicTag);
                break;
            }
        }
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    class ListQAdapter extends RecyclerView.Adapter<ListQAdapter.ViewHolder> {

        private List<Choice> items;

        ListQAdapter(List<Choice> items) {
            this.items = items;
        }

        @NotNull
        @Override
        public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

            return new ViewHolder(ItemQuestionChoiceImgviewBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final Choice localChoice = items.get(position);
            // The image URL and the label both pass through Utils.getStringKeyValue before use,
            // while the results set stores the raw label.
            Picasso.get().load(Utils.getStringKeyValue(getContext(), localChoice.getImageURL()))
                    .into(holder.itemQuestionChoiceImgviewBinding.imgViewRadio);
            holder.itemQuestionChoiceImgviewBinding.btnRadio.setText(Utils.getStringKeyValue(getContext(),
                    localChoice.getLabel()));
            // Checked state is read from the choice's flag, so a cell rebound after
            // notifyItemChanged shows the latest selection.
            holder.itemQuestionChoiceImgviewBinding.btnRadio.setChecked(localChoice.isSelected());
            holder.itemQuestionChoiceImgviewBinding.imgViewRadio.setOnClickListener(v -> {
                enlargeImage(Utils.getStringKeyValue(getContext(), localChoice.getImageURL()));
            });
        }

        /**
         * The context must be an AppCompatActivity or the cast throws. The URL travels as the
         * "url" argument, which the dialog reads in onCreate.
         */
        private void enlargeImage(@NotNull String urlImage) {
            ImagePopupDialog imagePopupDialog = new ImagePopupDialog();
            Bundle bundle = new Bundle();
            bundle.putString("url", urlImage);
            imagePopupDialog.setArguments(bundle);
            imagePopupDialog.show(((AppCompatActivity) getContext())
                    .getSupportFragmentManager(), imagePopupDialog.getClass().getCanonicalName());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            final ItemQuestionChoiceImgviewBinding itemQuestionChoiceImgviewBinding;

            ViewHolder(ItemQuestionChoiceImgviewBinding view) {
                super(view.getRoot());
                itemQuestionChoiceImgviewBinding = view;

                // Set once per holder; the position is read at click time, so the listener follows
                // whichever choice is currently bound.
                itemQuestionChoiceImgviewBinding.btnRadio.setOnClickListener(v -> {
                    results.clear();
                    final Choice localChoice = items.get(getBindingAdapterPosition());
                    // Every choice is unselected and its cell refreshed before the tapped one is
                    // handled.
                    for (Choice listquestionDTOchoice : items) {
                        listquestionDTOchoice.setSelected(false);
                        notifyItemChanged(items.indexOf(listquestionDTOchoice));
                    }
                    // The loop above just cleared this flag, so the toggle always selects the
                    // tapped choice and its label is always added.
                    localChoice.setSelected(!localChoice.isSelected());
                    notifyItemChanged(getBindingAdapterPosition());

                    if (localChoice.isSelected()) {
                        results.add(localChoice.getLabel());
                    } else {
                        results.remove(localChoice.getLabel());
                    }

                    if (mQuestion.getConditions() != null) {
                        for (Conditions conditionsQviewHelper : mQuestion.getConditions()) {
                            // A condition is selected only when its value equals the tapped raw
                            // label exactly; all others are cleared.
                            if (results.contains(conditionsQviewHelper.getConditionalValue())) {
                                conditionsQviewHelper.setSelected(true);
                            } else {
                                conditionsQviewHelper.setSelected(false);
                            }
                        }
                    }

                    // With one label in the set, the joined string is just that label, e.g.
                    // "Option A".
                    String result = StringUtils.join(results, ",");
                    mResultListener.onResult(result);
                });
            }
        }
    }

    public static class ImagePopupDialog extends DialogFragment implements View.OnClickListener {
        DialogImageViewBinding imageViewBinding;
        String imageUrl;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dialog has no title bar and a transparent background, so only the inflated
            // layout shows, and touches outside it do not close it.
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            imageViewBinding = DialogImageViewBinding.inflate(inflater);
            imageViewBinding.imageviewClose.setOnClickListener(this);

            // The image is sized to 40% of the screen height and 80% of its width with integer
            // math: a 2400 by 1080 screen gives 960 high by 864 wide.
            if ((Activity) getContext() != null) {
                int deviceWidth = Utils.getDeviceWidth((Activity) getContext());
                int deviceHeight = Utils.getDeviceHeight((Activity) getContext());
                imageViewBinding.imageOption.getLayoutParams().height = (deviceHeight * 40 / 100);
                imageViewBinding.imageOption.getLayoutParams().width = (deviceWidth * 80 / 100);
            }
            // Nothing is loaded when the URL argument is missing or empty.
            if (!TextUtils.isEmpty(imageUrl)) {
                Picasso.get().load(imageUrl).into(imageViewBinding.imageOption);
            }
            return imageViewBinding.getRoot();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // onCreate runs before onCreateView, so imageUrl is already set when the image loads.
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                imageUrl = getArguments().getString("url");
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Dropping the binding after the view is destroyed stops the fragment from holding
            // views it no longer shows.
            imageViewBinding = null;
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.imageviewClose) {
                dismiss();
            }
        }
    }
}
