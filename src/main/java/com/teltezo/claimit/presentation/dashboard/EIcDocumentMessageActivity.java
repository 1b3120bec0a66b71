/*
 * Android screen that renders a stored HTML message with tappable links. It closes either through
 * the up arrow or through a button that first posts an EICDocEvent on the default EventBus. The
 * settings repository field is filled by the app component in injectView and is read during
 * onCreate, so it must already be injected by then.
 */
package com.teltezo.claimit.presentation.dashboard;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;

import androidx.core.text.HtmlCompat;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityEicDocumentMessageBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.event.EICDocEvent;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the message the last sync stored for the e-consent documents. Its button returns to the
 * main screen, which then opens the signed documents.
 */
public class EIcDocumentMessageActivity extends BaseActivity {

    @Inject
    ISettingsRepository repository;

    @Override
    protected void injectView() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEicDocumentMessageBinding binding = ActivityEicDocumentMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        // Not null here only because setSupportActionBar was called on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(Utils.getStringKeyValue(this, getString(R.string.signed_ecrf)));
        // The stored message goes through the string-key lookup and is then parsed as HTML in
        // legacy mode, so markup such as anchors becomes styled spans.
        binding.tvMessage.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(this, repository.getEICDocumentMessage()),
                HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Without this movement method the anchor spans would still render but would not respond
        // to taps.
        binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        binding.btnDocuments.setText(Utils.getStringKeyValue(this, getString(R.string.go_to_documents)));
        binding.btnDocuments.setOnClickListener(v -> {
            // The event is posted before finish, so any subscriber registered for EICDocEvent on
            // the default bus receives it.
            EventBus.getDefault().post(new EICDocEvent(true));
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only finishes the activity. The return value still comes from super for
        // this item and for every other item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
