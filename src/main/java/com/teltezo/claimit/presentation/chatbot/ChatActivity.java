/*
 * Shows one help-desk conversation and lets the user send text, attach a file, preview or open
 * attachments and delete their own messages. Every action goes to the injected presenter together
 * with the current help-desk type and the screening ID, and the presenter answers through the View
 * callbacks. setData and setDataAfterDelete refill the one messages list that the inner adapter
 * draws from. A chat push or updateChat reloads the conversation by calling the presenter's
 * onCreate again.
 */
package com.teltezo.claimit.presentation.chatbot;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityChatBinding;
import com.teltezo.claimit.databinding.DialogImageViewBinding;
import com.teltezo.claimit.databinding.ItemChatMessageBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.Message;
import com.teltezo.claimit.framework.api.entity.event.EventTypeNotification;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Chat with one help desk, given as the "bundle" extra: its id is the coordinator type the
 * messages are loaded, sent and deleted under.
 */
public class ChatActivity extends BaseActivity implements ChatContract.View {

    /**
     * This request code links the picker result in onActivityResult back to requestPermissions.
     */
    private static final int PICK_FILE = 1;

    @Inject
    ChatContract.Presenter mPresenter;
    @Inject
    ISettingsRepository repository;

    private ActivityChatBinding binding;
    /**
     * The adapter reads this same list object, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private final List<Message> messages = new ArrayList<>();
    /**
     * The help-desk ID from the launch extra, used as the type for loading, sending and attaching.
     */
    private int currentType;
    /**
     * This is set near the end of onCreate. Click handlers read it only later, so they see the
     * fetched value.
     */
    private String screeningID;

    @Override
    protected void injectView() {
        // Builds the chat subcomponent around this activity, which fills mPresenter and repository
        // and makes this activity the presenter's view.
        App.getAppComponent().plus(new ChatModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A HelpDeskModel must arrive as the "bundle" extra; its ID and chat title drive the whole
        // screen.
        HelpDeskModel helpDeskModel = getIntent().getParcelableExtra("bundle");
        currentType = helpDeskModel.getHelpDeskID();
        setTitle(Utils.getStringKeyValue(this, helpDeskModel.getChatTitle()));
        // A task screen may hand over a text to start the message with.
        if (getIntent().hasExtra("text"))
            binding.etMessage.setText(getIntent().getStringExtra("text"));
        // Each label here passes through Utils.getStringKeyValue with the resource string before
        // it is shown, like the other screen texts.
        binding.etMessage.setHint(Utils.getStringKeyValue(this, getString(R.string.type_message)));
        binding.btnSend.setText(Utils.getStringKeyValue(this, getString(R.string.send)));
        binding.btnAttach.setText(Utils.getStringKeyValue(this, getString(R.string.attach)));
        binding.rvMessages.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMessages.setAdapter(new MessageAdapter());
        // Empty input sends nothing. A text message is sent with a null attachment stream.
        binding.btnSend.setOnClickListener(v -> {
            String text = Utils.getText(binding.etMessage);
            if (!TextUtils.isEmpty(text))
                mPresenter.onSend(currentType, text, null, screeningID);
        });
        binding.btnAttach.setOnClickListener(v -> mPresenter.onAddAttachment());
        // This is fetched before the first load so the load and every later call use the same ID.
        screeningID = String.valueOf(mPresenter.fetchScreeningID());
        mPresenter.onCreate(currentType, screeningID);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the chat.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A chat push while this screen is open reloads the conversation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotification(EventTypeNotification event) {
        // Other notification types are ignored, and the type match ignores case.
        if ("chat".equalsIgnoreCase(event.mNotificationType))
            updateChat(currentType);
    }

    private void showMessage(String message) {
        Utils.showSnackBar(binding.getRoot(), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(List<ErrorObj> errors) {
        // Only the first error is shown; a null or empty list shows nothing.
        if (errors != null && !errors.isEmpty())
            showMessage(Utils.getFormattedString(this, errors.get(0).getMessage()));
    }

    @Override
    public void showErrorMsg(String message) {
        showMessage(message);
    }

    @Override
    public void setData(List<Message> data) {
        // Unlike setDataAfterDelete, this also empties the input box before showing the list.
        binding.etMessage.setText("");
        setDataAfterDelete(data);
    }

    @Override
    public void showSizeErrorMsg() {
        showMessage(Utils.getStringKeyValue(this, getString(R.string.file_too_large)));
    }

    @Override
    public void updateChat(int currentType) {
        // Reloads with the type passed in, keeping the screening ID from onCreate.
        mPresenter.onCreate(currentType, screeningID);
    }

    /**
     * The system file picker grants access to the chosen file, so no storage permission is asked.
     */
    @Override
    public void requestPermissions() {
        // Any MIME type is accepted. CATEGORY_OPENABLE limits the choice to content that can be
        // opened as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, PICK_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI does nothing.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                // The text in the input box goes along as the message. The content resolver
                // supplies the stream and the MIME type, which can be null when the provider
                // reports none.
                mPresenter.onAttachment(currentType, Utils.getText(binding.etMessage),
                        getContentResolver().openInputStream(uri), screeningID, getContentResolver().getType(uri));
            } catch (FileNotFoundException e) {
                // A URI that can no longer be opened shows the exception text in a snackbar.
                showErrorMsg(e.getMessage());
            }
        }
    }

    @Override
    public void setTaskTitle(String taskTitle) {
        setTitle(taskTitle);
    }

    @Override
    public void showPreviewScreen(String attachmentURL) {
        // Each preview builds a new dialog. Picasso fills the image asynchronously, and the close
        // icon dismisses the dialog.
        Dialog dialog = new Dialog(this);
        DialogImageViewBinding dialogBinding = DialogImageViewBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        Picasso.get().load(attachmentURL).into(dialogBinding.imageOption);
        dialogBinding.imageviewClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void attachmentDownload(String attachmentURL) {
        // Opening the file is left to whichever app handles the URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(attachmentURL)));
    }

    @Override
    public void setDataAfterDelete(List<Message> data) {
        // A null list leaves the chat empty instead of failing.
        messages.clear();
        if (data != null)
            messages.addAll(data);
        binding.rvMessages.getAdapter().notifyDataSetChanged();
        // Skipped for an empty list, where size() - 1 would be -1.
        if (!messages.isEmpty())
            binding.rvMessages.scrollToPosition(messages.size() - 1);
    }

    @Override
    public void showErrorSomethingWentWrong() {
        showMessage(Utils.getStringKeyValue(this, getString(R.string.error_something_went_wrong)));
    }

    @Override
    public void showErrorCheckNetwork() {
        showMessage(Utils.getStringKeyValue(this, getString(R.string.error_network)));
    }

    @Override
    public void showErrorUnauthorized() {
        // An unauthorized reply shows the same generic text as showErrorSomethingWentWrong.
        showMessage(Utils.getStringKeyValue(this, getString(R.string.error_something_went_wrong)));
    }

    @Override
    public void showAPIError(Throwable error) {
        showMessage(error.getLocalizedMessage());
    }

    /**
     * One row per entry in messages. Rows are recycled, so onBindViewHolder sets every text,
     * visibility and listener again for each bind.
     */
    class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

        @NonNull
        @Override
        public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageViewHolder(ItemChatMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * Own messages can be deleted; an image attachment opens in a preview, any other file
         * in the app that shows it.
         */
        @Override
        public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
            Message message = messages.get(position);
            holder.itemBinding.tvSender.setText(message.getSender());
            holder.itemBinding.tvMessage.setText(message.getMessage());
            holder.itemBinding.tvTime.setText(Utils.getTranslatedTimeText(ChatActivity.this, message.getCreatedAt()));
            String attachment = message.getAttachment();
            // Hidden when the message has no attachment; a hidden view gets no clicks, so the
            // listener below only runs for real attachments.
            holder.itemBinding.tvAttachment.setVisibility(TextUtils.isEmpty(attachment) ? View.GONE : View.VISIBLE);
            holder.itemBinding.tvAttachment.setText(message.getFileName());
            holder.itemBinding.tvAttachment.setOnClickListener(v -> {
                // Case-insensitive match on the file ending. "SCAN.JPG" and "a.jpeg" open the
                // preview, while "report.pdf" goes to the download path.
                if (attachment.matches("(?i).*\\.(png|jpe?g|gif)$"))
                    mPresenter.showPreview(attachment);
                else
                    mPresenter.getAttachmentDownload(attachment);
            });
            holder.itemBinding.tvDelete.setVisibility(message.isOwn() ? View.VISIBLE : View.GONE);
            holder.itemBinding.tvDelete.setText(Utils.getStringKeyValue(ChatActivity.this, getString(R.string.delete)));
            // The delete uses the message's own coordinator type rather than currentType, and its
            // ID as text.
            holder.itemBinding.tvDelete.setOnClickListener(v ->
                    mPresenter.onDeleteMessage(message.getCoordinatorType(), String.valueOf(message.getId())));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        class MessageViewHolder extends RecyclerView.ViewHolder {
            final ItemChatMessageBinding itemBinding;

            MessageViewHolder(ItemChatMessageBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }
}
