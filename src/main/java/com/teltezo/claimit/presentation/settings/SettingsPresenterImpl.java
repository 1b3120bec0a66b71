/*
 * Keeps the fingerprint switch in step with the stored flag: it shows the stored value on
 * creation, asks for confirmation before turning sign-in on, saves turning it off at once, and
 * after the dialog shows the stored value again.
 */
package com.teltezo.claimit.presentation.settings;

public class SettingsPresenterImpl implements SettingsContract.Presenter {

    private final SettingsContract.View view;
    private final SettingsContract.Interactor interactor;

    public SettingsPresenterImpl(SettingsContract.View view, SettingsContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate() {
        view.setFingerPrintLogin(interactor.isFingerPrintLoginEnable());
    }

    /**
     * Turning it off takes effect at once; turning it on waits for the confirmation.
     */
    @Override
    public void onFingerPrintChanged(boolean enabled) {
        // A state that already matches the store is ignored, so the setChecked calls made through
        // setFingerPrintLogin neither reopen the dialog nor save again.
        if (enabled == interactor.isFingerPrintLoginEnable())
            return;
        if (enabled)
            view.showFingerPrintConfirmation();
        else
            interactor.saveFingerPrintLogin(false);
    }

    @Override
    public void onFingerPrintConfirmed(boolean confirmed) {
        if (confirmed)
            interactor.saveFingerPrintLogin(true);
        // Re-reads the store instead of using confirmed. Example: the user turns the switch on and
        // answers No, the store still says false, and the switch is set back off; that change
        // calls onFingerPrintChanged(false), which matches the store and returns.
        view.setFingerPrintLogin(interactor.isFingerPrintLoginEnable());
    }
}
