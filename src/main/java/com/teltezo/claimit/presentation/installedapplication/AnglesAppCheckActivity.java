/*
 * Shows an intro screen for a stored task and sends the user to a store page to install a second
 * app. onCreate reads the task id from the intent and asks the injected presenter to fill the
 * title, intro text and button label through the View methods. The install button opens the URL
 * the presenter returns. onResume closes the screen once Utils reports the app as installed, so
 * coming back after installing ends it.
 */
package com.teltezo.claimit.presentation.installedapplication;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.teltezo.claimit.databinding.ActivityApplicationCheckBinding;
import com.teltezo.claimit.framework.api.entity.stagetask.SecondAppInfo;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class AnglesAppCheckActivity extends BaseActivity implements
        AnglesAppCheckContract.View,View.OnClickListener {

    @Inject
    AnglesAppCheckContract.Presenter presenter;
    private ActivityApplicationCheckBinding binding;

    private long id;

    /**
     * Builds the launch intent; the date, when given, travels as epoch milliseconds under "millis"
     * and is left out when null.
     */
    public static Intent getCallingIntent(Context context, long id, DateTime date) {
        Intent intent = new Intent(context, AnglesAppCheckActivity.class);
        intent.putExtra("id", id);
        if (date != null)
            intent.putExtra("millis", date.getMillis());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityApplicationCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Falls back to 0 when the intent carries no id.
        id = getIntent().getLongExtra("id", 0);
        // presenter must already be injected here; the task is read and the view filled
        // synchronously during this call.
        presenter.onTask(id);
        binding.buttonInstall.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, the first included, so the screen closes at once if
        // Utils.isAppInstalled is already true.
        if (Utils.isAppInstalled(getApplicationContext()))
            finish();
    }

    @Override
    public void setToolBarTitle(String title) {
        setTitle(title);
    }

    @Override
    public void setIntroScreen(String description, String buttonTitle) {
        binding.buttonInstall.setText(Utils.getStringKeyValue(this, buttonTitle));
        binding.introWebView.loadHtml(Utils.replaceFontSize(Utils.getStringKeyValue(getApplicationContext(), description)));
    }

    @Override
    public void showError(String message) {
        // -1 is Snackbar.LENGTH_SHORT
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this, message), -1).show();
    }

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new AnglesAppCheckModule(this)).inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The URL comes from the SecondAppInfo kept in the settings token, reached through the
        // presenter and interactor.
        SecondAppInfo secondAppInfo = presenter.getSecondAppInfo();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(secondAppInfo.getPlayStoreUrl()));
        startActivity(intent);
    }
}
