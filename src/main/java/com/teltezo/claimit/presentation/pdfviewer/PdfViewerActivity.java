/*
 * Shows a PDF in one of two ways, chosen in onCreate by whether the intent carries a "filename"
 * extra. With a filename, a local file is opened at once in portrait, using a password taken from
 * the settings repository. Otherwise the activity runs in landscape and works with the presenter.
 * The presenter finds the task's URL, and the activity asks for storage permission. It then
 * downloads the file through Fetch unless a copy is already cached, loads the saved reading
 * progress, and opens the PDF at that page. While the PDF is shown, the current page is posted
 * back every 30 seconds and again on back.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.itextpdf.text.pdf.PdfReader;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityPdfViewerBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.api.entity.request.ProgressModel;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Reason;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PdfViewerActivity extends BaseActivity implements PdfViewerContract.View, FetchObserver<Download> {
    /**
     * Used both for the local file's password and, through the base class, by BaseActivity.
     */
    @Inject ISettingsRepository repository;
    @Inject PdfViewerContract.Presenter presenter;
    private ActivityPdfViewerBinding binding;
    private Fetch fetch;
    private Request request;
    private ProgressDialog progressDialog;
    private String pdfURL;
    private long mID;
    /**
     * currentPage and lastReadPage are 1-based page numbers, while the PDF view counts from 0; the
     * conversions happen in onBackPressed, setUpPdfView and its page-change listener. lastReadPage
     * is the page the server last reported.
     */
    private int lastReadPage, currentPage = 1, totalPage;
    /**
     * Becomes true on the first pause and is never reset, so onResume only restarts the timer
     * after the activity has been paused at least once.
     */
    private boolean isPaused;
    private TimerTask timerTask;
    private Timer timer;

    public static Intent getCallingIntent(Context context, long id) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String filePath = getIntent().getStringExtra("filename");
        final String title = getIntent().getStringExtra("title");
        mID = getIntent().getLongExtra("id", 0);
        // Restores the page after recreation. A non-empty page from the server later overwrites it
        // in setReadProgress.
        if (savedInstanceState != null) currentPage = savedInstanceState.getInt("Page");
        if (filePath != null) {
//            Load PDF if uploaded locally
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            File file = new File(filePath);
            setTitle(Utils.getStringKeyValue(originalContext, title));
            initPDF(file);
        } else {
//            Load PDF if uploaded from Server
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setUpFetchObjects();
            presenter.onCreate(mID);
        }
    }

    private void setUpFetchObjects() {
        int concurrentLimit = 3;
        FetchConfiguration configuration = new FetchConfiguration.Builder(App.getAppContext())
                .enableRetryOnNetworkGain(true)
                .setDownloadConcurrentLimit(concurrentLimit)
                .build();
        // Fetch stays null on the local-file path, which is why onDestroy checks it.
        fetch = Fetch.Impl.getInstance(configuration);
        initProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first timer start comes from setUpPdfView. This restarts it after onPause has
        // cancelled it, and only when a task id is present.
        if (isPaused && mID != 0) startTimer();
        // request is null until a download begins. Observers are attached only while resumed, so
        // onChanged does not touch the dialog while the activity is paused.
        if (request != null) fetch.attachFetchObserversForDownload(request.getId(), this);
    }

    @Override
    protected void onPause() {
        isPaused = true;
        cancelTimerTask();
        super.onPause();
        if (request != null) fetch.removeFetchObserversForDownload(request.getId(), this);
    }

    @Override
    protected void onDestroy() {
        // Only the server path creates a Fetch instance.
        if (fetch != null) fetch.close();
        super.onDestroy();
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        // The message is a format string filled with a percentage, starting at 0. The numeric
        // labels are nulled below, so the message is the only place the percentage appears.
        progressDialog.setMessage(String.format(Utils.getStringKeyValue(this, getString(R.string.file_download_alert)), 0)); // Setting Message
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); // Progress Dialog Style Horizontal
        progressDialog.setIndeterminate(false); // Set the progress to be shown
        progressDialog.setCancelable(false);
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setProgressPercentFormat(null);
    }

    private void initPDF(File file) {
        binding.pdfView.fromFile(file)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .autoSpacing(false)
                .password(repository.getParticipantIDNoFormat())
                .spacing(4)
                .load();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new PdfViewerModule(this)).inject(this);
    }

    @Override
    public void setToolBarTitle(String string) {
        setTitle(string);
    }

    @Override
    public void setPDFView(String urlString) {
        // A value without "http" is not used as a URL directly; it is first passed through
        // Utils.getStringKeyValue.
        if (!(urlString.contains("http") || urlString.contains("https")))
            pdfURL = Utils.getStringKeyValue(this, urlString);
        else pdfURL = urlString;
        presenter.requirePermission(pdfURL);
    }

    private File getPDFFile(String url) {
        // The cache name is the last segment of the URL. For example, a URL ending in
        // /docs/guide.pdf maps to App.filePath() + "/guide.pdf", so a later visit finds the file
        // and skips the download.
        String fileDestination = App.filePath() + File.separator + Uri.parse(url).getLastPathSegment();
        return new File(fileDestination);
    }

    @Override
    public void requirePermission(String url) {
        // Both permissions are requested together and produce a single combined result. That
        // result is handled in three ways: granted, denied with a rationale allowed (whose
        // snackbar action asks again), or denied otherwise (whose snackbar action opens this app's
        // settings page).
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // A cached file goes straight to loading reading progress, which then
                        // opens it through setReadProgress.
                        if (!getPDFFile(url).exists()) downloadFileInChunks(url);
                        else presenter.getReadingProgress(mID);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        Snackbar snackbar = Utils.showSnackBar(findViewById(android.R.id.content), Utils.getStringKeyValue(this, getString(R.string.allow_storage_permission)), Snackbar.LENGTH_LONG)
                                .setAction(Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)), v -> requirePermission(url));
                        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                        // Lets the long permission message wrap instead of being cut off.
                        textView.setMaxLines(5);
                        snackbar.show();
                    } else {
                        Snackbar snackbar = Utils.showSnackBar(findViewById(android.R.id.content), Utils.getStringKeyValue(this, getString(R.string.permission_alert)), Snackbar.LENGTH_LONG)
                                .setAction(Utils.getStringKeyValue(this, getString(R.string.settings)), v -> {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                    startActivity(intent);
                                });
                        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                        textView.setMaxLines(5);
                        snackbar.show();
                    }
                }, throwable -> showError(throwable.getMessage()));
    }

    @Override
    public void showError(String s) {
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this, s), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setReadProgress(ProgressModel progressModel) {
        // A null progress or an empty current value keeps currentPage as it is, which is either
        // the restored page or 1.
        if (progressModel != null && !TextUtils.isEmpty(progressModel.getCurrent())) {
            lastReadPage = Integer.parseInt(progressModel.getCurrent());
            currentPage = lastReadPage;
        }
        // Opens the cached file named after pdfURL, whether it was just downloaded and renamed or
        // was already present.
        setUpPdfView(getPDFFile(pdfURL).getAbsolutePath(), currentPage);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadEvent event) {
        // Closes the screen when an UploadEvent arrives, showing a toast first only if the upload
        // failed.
        hideProgress();
        if (!event.success) Utils.showToast(this, event.error);
        finish();
    }

    private void downloadFileInChunks(String url) {
        String fileName = Uri.parse(url).getLastPathSegment();
        final String[] filePaths = {App.filePath() + File.separator + fileName + ".part"};
        request = new Request(url, filePaths[0]);
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);
        // The download is written under a ".part" name until it completes, so an interrupted one
        // is never taken for the file. The observer is attached before enqueue so early status
        // changes are not missed. On success, request is replaced by the request Fetch returns.
        fetch.attachFetchObserversForDownload(request.getId(), this)
                .enqueue(request, updatedRequest -> request = updatedRequest, error -> showError(error.getThrowable() != null ? error.getThrowable().getMessage() : String.valueOf(error)));
    }

    @Override
    public void onChanged(Download data, Reason reason) {
        // The dialog is not cancellable, so once shown it stays until a COMPLETED or FAILED status
        // dismisses it.
        if (!progressDialog.isShowing()) progressDialog.show();
        final Download download = data;
        updateViews(download, reason);
    }

    private void updateViews(Download download, Reason reason) {
        // Ignores callbacks for other downloads. Replacing request after enqueue keeps the same
        // id, so this check still matches.
        if (request.getId() == download.getId()) {
            if (reason == Reason.DOWNLOAD_QUEUED || reason == Reason.DOWNLOAD_COMPLETED) {
                progressDialog.setTitle(Uri.parse(download.getUrl()).getLastPathSegment());
            }
            setProgressView(download.getStatus(), download.getProgress());
            if (download.getError() != com.tonyodev.fetch2.Error.NONE)
                showError(download.getError().getThrowable() != null ? download.getError().getThrowable().getMessage() : String.valueOf(download.getError()));
        }
    }

    private void setProgressView(Status status, int progress) {
        switch (status) {
            case COMPLETED: {
                // Completion gives the file its own name and loads the saved page, which then
                // opens the downloaded file.
                progressDialog.dismiss();
                new File(request.getFile()).renameTo(getPDFFile(pdfURL));
                presenter.getReadingProgress(mID);
                break;
            }
            case DOWNLOADING:
            case QUEUED:
            case ADDED: {
                if (progress == -1) { // Download progress is undetermined at the moment.
                    progressDialog.setMessage(String.format(Utils.getStringKeyValue(PdfViewerActivity.this, getString(R.string.file_download_alert)), 0)); // Setting Message
                } else {
                    // Clamps any negative value other than -1 to 0. For example, progress 42 shows
                    // 42 in the message and puts the bar at 42 of 100.
                    progressDialog.setMessage(String.format(Utils.getStringKeyValue(PdfViewerActivity.this, getString(R.string.file_download_alert)), Math.max(progress, 0))); // Setting Message
                    progressDialog.setProgress(progress);
                }
                break;
            }
            // updateViews shows any download error; a failed download also closes the
            // non-cancellable dialog.
            case DELETED:
            case CANCELLED:
                break;
            case FAILED:
                progressDialog.dismiss();
                break;
        }
    }

    private void startTimer() {
        // Prevents a second timer from running. cancelTimerTask clears timerTask, which lets the
        // timer start again.
        if (timerTask != null) return;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                updateProgress();
            }
        };
        // The first run happens 30 s after scheduling and then every 30 s after that, on the
        // Timer's own background thread rather than the UI thread.
        timer.schedule(timerTask, 30000, 30000);
    }

    private void cancelTimerTask() {
        // Both objects are cancelled and nulled so the guard in startTimer lets a fresh timer
        // start on resume.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void updateProgress() {
        // Posts only when the reader is past the server's last known page. lastReadPage is not
        // changed here, so with lastReadPage 3 and currentPage 5, each tick sends "5" together
        // with totalPage.
        if (lastReadPage < currentPage) {
            ProgressModel progressModel = new ProgressModel(String.valueOf(currentPage), String.valueOf(totalPage), "page");
            presenter.updateReadingProgress(mID, progressModel);
        }
    }

    @Override
    public void onBackPressed() {
        if (mID != 0) {
            // getCurrentPage is 0-based, so index 4 becomes page 5 before the final update.
            currentPage = binding.pdfView.getCurrentPage() + 1;
            updateProgress();
        }
        super.onBackPressed();
    }

    private void setUpPdfView(String filePath, int lastPage) {
        File file = new File(filePath);
        try {
            // iText counts the pages for the progress report. If reading fails, the stack trace is
            // printed, totalPage keeps its earlier value (0 at first), and the view still loads.
            PdfReader pdfReader = new PdfReader(filePath);
            totalPage = pdfReader.getNumberOfPages();
            pdfReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Converts the 1-based saved page to the view's 0-based index: 5 becomes 4, and 0 stays 0.
        int page = lastPage != 0 ? lastPage - 1 : lastPage;
        startTimer();
        binding.pdfView.fromFile(file)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .pageSnap(true)
                .spacing(4)
                .onPageChange((page1, pageCount) -> currentPage = page1 + 1)
                .defaultPage(page)
                .load();
        binding.pdfView.zoomTo(0.95f);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same "Page" key.
        outState.putInt("Page", currentPage);
    }
}
