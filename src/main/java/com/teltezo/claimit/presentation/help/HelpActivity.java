/*
 * Shows one help-desk entry and lets the user call or chat about it. onCreate inflates the layout,
 * reads the entry, wires both buttons and then hands the entry to the presenter. The presenter
 * calls back into the setters here; each setter passes its text through Utils.getStringKeyValue,
 * and the FAQ and call content are rendered as HTML.
 */
package com.teltezo.claimit.presentation.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.teltezo.claimit.databinding.ActivityHelpBinding;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.chatbot.ChatActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

/**
 * One help-desk entry, passed as the "bundle" extra like the chat screen takes it.
 */
public class HelpActivity extends BaseActivity implements HelpContract.View {

    @Inject
    HelpContract.Presenter presenter;

    private ActivityHelpBinding binding;
    private HelpDeskModel helpDeskModel;

    @Override
    protected void injectView() {
        // Builds the help subcomponent around this activity and fills the injected presenter
        // field.
        App.getAppComponent().plus(new HelpModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The click handlers and the presenter all read this field, so it is set before any of
        // them can run.
        helpDeskModel = getIntent().getParcelableExtra("bundle");
        // ACTION_DIAL only opens the dialler with the number filled in; it places no call itself
        // and needs no call permission.
        binding.btnCall.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + helpDeskModel.getPhoneNo()))));
        binding.btnChat.setOnClickListener(v -> startActivity(new Intent(this, ChatActivity.class).putExtra("bundle", helpDeskModel)));
        // Called after the listeners are set; the presenter decides which of the two buttons
        // become visible.
        presenter.onCreate(helpDeskModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the base handler is still called afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setHelpTitle(String title) {
        setTitle(Utils.getStringKeyValue(this, title));
    }

    @Override
    public void setFaqContent(String faqContent) {
        binding.tvFaq.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(this, faqContent), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Without LinkMovementMethod, links in the HTML text would be shown but would not respond
        // to taps.
        binding.tvFaq.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showCallButton(String label, String content) {
        binding.tvCallContent.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(this, content), HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.tvCallContent.setVisibility(View.VISIBLE);
        binding.btnCall.setText(Utils.getStringKeyValue(this, label));
        binding.btnCall.setVisibility(View.VISIBLE);
    }

    @Override
    public void showChatButton(String chatTitle) {
        binding.btnChat.setText(Utils.getStringKeyValue(this, chatTitle));
        binding.btnChat.setVisibility(View.VISIBLE);
    }
}
