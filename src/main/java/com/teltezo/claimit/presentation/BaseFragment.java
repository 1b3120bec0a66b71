package com.teltezo.claimit.presentation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of the fragments shown inside a host activity that moves between them.
 */
public abstract class BaseFragment extends Fragment {
    protected FragmentNavigation mFragmentNavigation;

    protected abstract void injectView();

    /**
     * Injects before the view is created, so the presenter is ready for onViewCreated.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentNavigation) {
            mFragmentNavigation = (FragmentNavigation) context;
        }
        injectView();
    }

    @Override
    public void onDetach() {
        mFragmentNavigation = null;
        super.onDetach();
    }

    /**
     * Shows the title in the host's toolbar.
     */
    protected void setTitle(String title) {
        requireActivity().setTitle(title);
    }

    public void showProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        }
    }

    public void hideProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgress();
        }
    }

    public interface FragmentNavigation {
        void pushFragment(Fragment fragment);

        void clearStack(String tag);

        void refresh();
    }
}
