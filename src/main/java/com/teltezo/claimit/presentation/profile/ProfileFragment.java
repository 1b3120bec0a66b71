/*
 * Hosts the profile details and change-password views in a flipper and switches between them when
 * either view's listener callback fires; the fragment registers itself as both listeners when it
 * inflates its layout.
 */
package com.teltezo.claimit.presentation.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teltezo.claimit.databinding.FragmentProfileBinding;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordView;

/**
 * The main screen's profile page: the details, or in their place the change-password form.
 */
public class ProfileFragment extends Fragment implements ProfileView.ProfileViewListener,
        ChangePasswordView.ChangePasswordViewListener {

    /**
     * Child indices in profileFlipper: the details view must be child 0 and the change-password
     * view child 1 for these to select the right page.
     */
    private static final int PROFILE = 0;
    private static final int CHANGE_PASSWORD = 1;

    private FragmentProfileBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        // Listeners are set before the root is returned, so callbacks from either view reach this
        // fragment.
        binding.profileDetailsView.setProfileViewListener(this);
        binding.changePasswordView.setChangePasswordViewListener(this);
        return binding.getRoot();
    }

    @Override
    public void showChangePasswordView() {
        binding.profileFlipper.setDisplayedChild(CHANGE_PASSWORD);
    }

    @Override
    public void showProfileView() {
        binding.profileFlipper.setDisplayedChild(PROFILE);
    }
}
