/*
 * Lets the user enter a complaint description, or edit an existing one, and passes it to the
 * injected presenter, which answers through the View callbacks. onCreate reads the "id" extra and
 * hands it to presenter.onCreate. If an "identifier" extra is present, the screen switches to edit
 * mode and passes that value to presenter.onEdit, and the loaded record comes back through
 * setHealthCompliantData. Submitting checks the text, fills the model, and calls either onUpdate
 * or onSubmit. The screen closes when an UploadEvent arrives on the main thread.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityAddHealthCompliantBinding;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class HealthCompliantAddActivity extends BaseActivity implements
        HealthCompliantAddContract.View, View.OnClickListener {

    /**
     * Localised text shown when the description is empty; it stays null until the presenter calls
     * setupData.
     */
    private String validationMessage;
    private long mID;
    /**
     * True only when the launching intent carried an "identifier" extra; onClick also needs a
     * loaded model before it takes the update path.
     */
    private boolean isEdit;
    /**
     * Record being edited; it stays null for a new complaint until onClick creates one.
     */
    private HealthCompliantModel healthCompliantModel;

    private ActivityAddHealthCompliantBinding binding;

    /**
     * The date is optional: null leaves out the "millis" extra, otherwise it is stored as epoch
     * milliseconds.
     */
    public static Intent getCallingIntent(Context context, long id, DateTime dateTime) {
        Intent intent = new Intent(context, HealthCompliantAddActivity.class);
        intent.putExtra("id", id);
        if (dateTime != null) {
            intent.putExtra("millis", dateTime.getMillis());
        }
        return intent;
    }

    @Inject
    HealthCompliantAddContract.Presenter presenter;

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new HealthCompliantAddModule(this)).inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddHealthCompliantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing "id" extra gives 0. The binding is inflated before presenter.onCreate because
        // View callbacks such as setupData write into its views.
        mID = getIntent().getLongExtra("id", 0);
        presenter.onCreate(mID);
        binding.btnSubmit.setOnClickListener(this);
        checkIsEdit();
        setViewText();

    }

    private void setViewText() {
        binding.btnSubmit.setText(
                Utils.getStringKeyValue(this,
                        getString(R.string.submit)));
    }

    private void checkIsEdit() {
        // Only the presence of the key turns on edit mode; the value read afterwards defaults to
        // 0.
        if (getIntent().hasExtra("identifier")) {
            isEdit = true;
            long identifier = getIntent().getLongExtra("identifier", 0);
            presenter.onEdit(identifier);
        }
    }

    @Override
    public void navigateToHealthCompliantList() {
        startService();
    }

    /**
     * Hides the progress indicator and closes the screen whether or not the upload succeeded; on
     * failure the event's error text is shown as a toast first.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadEvent event) {
        hideProgress();
        if (!event.success) {
            Utils.showToast(this, event.error);
        }
        finish();
    }

    @Override
    public void setupData(String screenTitle, String title, String errorMessage) {
        setTitle(Utils.getStringKeyValue(this, screenTitle));
        binding.tvHeader.setText(Html.fromHtml(Utils.getStringKeyValue(this, title)));
        // Resolved against originalContext from the base class, not this, unlike the two lines
        // above.
        validationMessage = Utils.getStringKeyValue(originalContext, errorMessage);
    }


    @Override
    public void showError(String localisedString) {
        // -1 is the short snackbar duration
        Utils.showSnackBar(findViewById(android.R.id.content), localisedString,
                -1).show();
    }

    @Override
    public void setHealthCompliantData(HealthCompliantModel healthCompliantModel) {
        this.healthCompliantModel = healthCompliantModel;
        binding.etDescription.setText(healthCompliantModel.getComplaintDescription());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(binding.btnSubmit)) {
            // Only zero-length text is rejected, so a description of just spaces passes.
            if (TextUtils.isEmpty(binding.etDescription.getText().toString())) {
                showError(validationMessage);
            } else {
                boolean isNew = false;
                // The update path needs both isEdit and a model already loaded. Example: an edit
                // launch whose record never arrived still has a null model here, so it gets a
                // fresh model, isNew becomes true, and it goes to onSubmit.
                if (healthCompliantModel == null) {
                    isNew = true;
                    healthCompliantModel = new HealthCompliantModel();
                }

                // One DateTime feeds both setters in the submit branch, so the identifier always
                // equals the submittedOn epoch milliseconds.
                DateTime dateTime = new DateTime();
                healthCompliantModel.setComplaintDescription(
                        binding.etDescription.getText().toString());
                if (isEdit && !isNew) {
                    // An update keeps the record's existing identifier and submittedOn and only
                    // stamps updatedOn.
                    healthCompliantModel.setUpdatedOn(new DateTime());
                    presenter.onUpdate(mID, healthCompliantModel);
                } else {
                    healthCompliantModel.setmID(mID);
                    healthCompliantModel.setSubmittedOn(dateTime);
                    healthCompliantModel.setIdentifier(dateTime.getMillis());
                    presenter.onSubmit(mID, healthCompliantModel);
                }
            }
        }
    }

}
