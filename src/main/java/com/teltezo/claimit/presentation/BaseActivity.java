package com.teltezo.claimit.presentation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.StageLogService;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: injection, the progress dialog, the no-internet dialog and the upload of
 * completed tasks, whose result arrives as an UploadEvent while the screen is visible.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Inject
    ISettingsRepository iSettingsRepository;

    /**
     * The context the activity was created with, before anything wraps it.
     */
    protected Context originalContext;

    private ProgressDialog progressDialog;

    protected abstract void injectView();

    @Override
    protected void attachBaseContext(Context newBase) {
        originalContext = newBase;
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectView();
    }

    /**
     * Registered only while visible, so a screen below another one (e.g. the diary under its
     * questionnaire) does not react to the other screen's upload.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

    public void showProgress() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = Utils.showLoadingDialog(this);
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public void showInternetDialog() {
        AlertDialogUtils.showSingleButtonAlertDialog(this,
                Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)),
                Utils.getStringKeyValue(this, getString(R.string.alert)),
                Utils.getStringKeyValue(this, getString(R.string.error_internet)),
                (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Uploads every completed task in the background (the result is posted as an UploadEvent),
     * then any queued stage-activity logs.
     */
    public void startService() {
        SyncAPIService.enqueueWork(this, new Intent(this, SyncAPIService.class));
        StageLogService.enqueueWork(this, new Intent(this, StageLogService.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadEvent event) {
        hideProgress();
    }
}
