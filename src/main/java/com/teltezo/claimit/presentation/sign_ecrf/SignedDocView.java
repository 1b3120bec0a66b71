/*
 * A RecyclerView that also serves as the contract's View. init injects the presenter through a
 * per-view subcomponent, then installs a vertical list and an inner adapter that reads the shared
 * documents list. Visibility callbacks ask the presenter to reload while the view is on screen.
 * The presenter answers through showDocuments, which replaces the list and redraws, or through the
 * navigation and message methods. The progress calls cast the context to BaseActivity, so the view
 * must live inside one.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerActivity;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The signed-documents screen of the main activity: the participant's documents from the server.
 * It loads them itself each time it is shown.
 */
public class SignedDocView extends RecyclerView implements SignedDocContract.View {

    /**
     * Set by the members injector during init; loadIfShown checks it for null before using it.
     */
    @Inject
    SignedDocContract.Presenter presenter;

    /**
     * The context used for translating text with Utils.getStringKeyValue; it defaults to the
     * view's own context and can be replaced through setOriginalContext.
     */
    private Context originalContext;

    /**
     * Owned by this view and read by the adapter by position; showDocuments replaces its contents
     * as a whole.
     */
    private final List<DocumentData> documents = new ArrayList<>();

    public SignedDocView(Context context) {
        super(context);
        init();
    }

    public SignedDocView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignedDocView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Injection runs first so the presenter exists before anything else in the view can reach
        // it; the module receives this view as the contract View.
        App.getAppComponent().plus(new SignedDocModule(this)).inject(this);
        originalContext = getContext();
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new SignedDocAdapter());
    }

    public void setOriginalContext(Context originalContext) {
        this.originalContext = originalContext;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Fires on visibility changes of this view or any ancestor, so a load can start more than
        // once; loadIfShown lets through only the states where the view is actually on screen.
        loadIfShown();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Returning from a signing screen shows the updated list.
        loadIfShown();
    }

    private void loadIfShown() {
        // isShown is true only while this view and every ancestor are visible and the view is
        // attached to a window.
        if (presenter != null && isShown()) {
            presenter.loadDocuments();
        }
    }

    @Override
    public void showDocuments(List<DocumentData> documentList) {
        documents.clear();
        documents.addAll(documentList);
        // A full refresh is used because getItemCount depends on whether the list is empty, not
        // only on its size.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void openPdf(String path, String title) {
        // The PDF viewer gets the decrypted file's path under the filename extra and the display
        // name under title.
        getContext().startActivity(new Intent(getContext(), PdfViewerActivity.class)
                .putExtra("filename", path).putExtra("title", title));
    }

    @Override
    public void openPendingDocument(DocumentData documentData) {
        getContext().startActivity(PendingDocumentActivity.getCallingIntent(getContext(), documentData));
    }

    /**
     * Casts the context to BaseActivity; under any other context this cast throws
     * ClassCastException.
     */
    @Override
    public void showProgress() {
        ((BaseActivity) getContext()).showProgress();
    }

    @Override
    public void hideProgress() {
        ((BaseActivity) getContext()).hideProgress();
    }

    @Override
    public void showMessage(String message) {
        // String.valueOf turns a null message into the text null before it is looked up for
        // translation.
        Snackbar.make(this, Utils.getStringKeyValue(originalContext, String.valueOf(message)), Snackbar.LENGTH_LONG).show();
    }

    /**
     * One row per document; an empty list shows one row with the no-documents text.
     */
    class SignedDocAdapter extends RecyclerView.Adapter<SignedDocAdapter.DocViewHolder> {

        @NonNull
        @Override
        public DocViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DocViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_signed_doc, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DocViewHolder holder, int position) {
            // For an empty list, the single placeholder row shows only the title. Its click
            // listener is cleared so a recycled row cannot open an earlier document.
            if (documents.isEmpty()) {
                holder.tvTitle.setText(Utils.getStringKeyValue(originalContext, getContext().getString(R.string.no_signed_documents)));
                holder.tvStatus.setVisibility(GONE);
                holder.tvDate.setVisibility(GONE);
                holder.btnMail.setVisibility(GONE);
                holder.itemView.setOnClickListener(null);
                return;
            }
            DocumentData documentData = documents.get(position);
            // Only complete documents show the signed date and the mail button; every other status
            // hides both.
            boolean signed = documentData.getStatus() == DocumentData.Status.COMPLETE;
            holder.tvTitle.setText(Utils.getStringKeyValue(originalContext, documentData.getName()));
            holder.tvStatus.setVisibility(VISIBLE);
            // The status shown is the enum's string form in lower case.
            holder.tvStatus.setText(String.valueOf(documentData.getStatus()).toLowerCase());
            holder.tvDate.setVisibility(signed ? VISIBLE : GONE);
            // The date text is set even when the date is hidden, so a recycled row never keeps an
            // old date.
            holder.tvDate.setText(documentData.getSignedDate());
            holder.btnMail.setVisibility(signed ? VISIBLE : GONE);
            holder.btnMail.setText(Utils.getStringKeyValue(originalContext, getContext().getString(R.string.send_mail)));
            // Each listener captures this row's document, so a recycled holder always acts on the
            // document it currently shows.
            holder.btnMail.setOnClickListener(v -> presenter.mailDocument(documentData));
            // A rejected document has nothing to open.
            holder.itemView.setOnClickListener(documentData.getStatus() == DocumentData.Status.REJECTED
                    ? null : v -> presenter.openDocument(documentData));
        }

        @Override
        public int getItemCount() {
            // There is always at least one row so the placeholder can appear: 0 documents give 1
            // row, 3 give 3.
            return Math.max(documents.size(), 1);
        }

        class DocViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvStatus;
            TextView tvDate;
            Button btnMail;

            DocViewHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvStatus = itemView.findViewById(R.id.tvStatus);
                tvDate = itemView.findViewById(R.id.tvDate);
                btnMail = itemView.findViewById(R.id.btnMail);
            }
        }
    }
}
