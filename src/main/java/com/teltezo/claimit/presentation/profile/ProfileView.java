/*
 * Custom layout that shows the participant's details: every constructor runs the same setup, which
 * injects a presenter bound to this view, inflates the layout, wires the change-password button to
 * the listener, and asks the presenter to fill the fields. Labels are looked up through
 * Utils.getStringKeyValue and prefixed to each value.
 */
package com.teltezo.claimit.presentation.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ViewProfileBinding;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

/**
 * Shows the participant's details and leads on to the change-password form.
 */
public class ProfileView extends ConstraintLayout implements ProfileContract.View {

    /**
     * Implemented by ProfileFragment, which swaps in the change-password page.
     */
    public interface ProfileViewListener {
        void showChangePasswordView();
    }

    @Inject
    ProfileContract.Presenter presenter;

    private ViewProfileBinding binding;
    private ProfileViewListener listener;

    public ProfileView(Context context) {
        super(context);
        init();
    }

    public ProfileView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Injection comes first because presenter.onCreate at the end of init needs the presenter.
        App.getAppComponent().plus(new ProfileModule(this)).inject(this);
        // Inflated before onCreate so setProfile can write into the binding's text views.
        binding = ViewProfileBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.btnChangePassword.setText(getText(R.string.change_password));
        // The listener is read at click time, so setProfileViewListener only has to be called
        // before the first click.
        binding.btnChangePassword.setOnClickListener(v -> listener.showChangePasswordView());
        presenter.onCreate();
    }

    public void setProfileViewListener(ProfileViewListener listener) {
        this.listener = listener;
    }

    private String getText(int resId) {
        // Takes a resource string and passes it through Utils.getStringKeyValue as the key.
        return Utils.getStringKeyValue(getContext(), getContext().getString(resId));
    }

    /**
     * Each line is its label followed by the value.
     */
    @Override
    public void setProfile(String name, String participantID, String trialName, String email, String phone,
                           String dateOfBirth) {
        binding.tvName.setText(name);
        binding.tvParticipantID.setText(getText(R.string.participant_id) + ": " + participantID);
        binding.tvTrialName.setText(getText(R.string.trial_id) + ": " + trialName);
        binding.tvEmail.setText(getText(R.string.email) + ": " + email);
        binding.tvPhone.setText(getText(R.string.phone) + ": " + phone);
        binding.tvDateOfBirth.setText(getText(R.string.date_of_birth) + ": " + dateOfBirth);
    }
}
