// Stand-in for Fetch2's Fetch (not served by the registry): downloads each queued request over
// HttpURLConnection on a background thread into its file and tells the observers attached to that
// download of every change, on the main looper.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Reason;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Fetch {

    public static final class Impl {

        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Fetch(configuration);
        }
    }

    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, List<FetchObserver<Download>>> observers = new HashMap<>();
    private final Map<Integer, Request> requests = new HashMap<>();
    /**
     * Download states live only in these in-memory maps for the life of this instance, unlike
     * Fetch2, which keeps its downloads in a database across instances.
     */
    private final Map<Integer, Download> downloads = new HashMap<>();
    private volatile boolean closed;

    private Fetch(FetchConfiguration configuration) {
        executor = Executors.newFixedThreadPool(Math.max(1, configuration.concurrentLimit), runnable -> {
            Thread thread = new Thread(runnable, "fetch-download");
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * The observers are told of the download's current state at once when it is already known.
     */
    @SafeVarargs
    public final Fetch attachFetchObserversForDownload(int downloadId, FetchObserver<Download>... fetchObservers) {
        Download current;
        synchronized (this) {
            List<FetchObserver<Download>> list = observers.get(downloadId);
            if (list == null) {
                list = new ArrayList<>();
                observers.put(downloadId, list);
            }
            list.addAll(Arrays.asList(fetchObservers));
            current = downloads.get(downloadId);
        }
        if (current != null) {
            mainHandler.post(() -> {
                if (closed) return;
                for (FetchObserver<Download> observer : fetchObservers) {
                    observer.onChanged(current, Reason.REPORTING);
                }
            });
        }
        return this;
    }

    @SafeVarargs
    public final synchronized Fetch removeFetchObserversForDownload(int downloadId, FetchObserver<Download>... fetchObservers) {
        List<FetchObserver<Download>> list = observers.get(downloadId);
        if (list != null) {
            list.removeAll(Arrays.asList(fetchObservers));
        }
        return this;
    }

    /**
     * func gets the queued request; func2 gets the error when the request cannot be queued.
     */
    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        // Enqueueing after close throws IllegalStateException in this stub, where Fetch2 throws
        // its own FetchException.
        if (closed) {
            throw new IllegalStateException("Fetch instance is closed");
        }
        try {
            new URL(request.getUrl());
        } catch (MalformedURLException e) {
            if (func2 != null) mainHandler.post(() -> func2.call(new Error("REQUEST_NOT_SUCCESSFUL", e)));
            return this;
        }
        synchronized (this) {
            requests.put(request.getId(), request);
        }
        start(request);
        if (func != null) mainHandler.post(() -> func.call(request));
        return this;
    }

    /**
     * Downloads a failed or cancelled request again.
     */
    public Fetch retry(int downloadId) {
        Request request;
        synchronized (this) {
            request = requests.get(downloadId);
            Download download = downloads.get(downloadId);
            if (request == null || download == null
                    || (download.getStatus() != Status.FAILED && download.getStatus() != Status.CANCELLED)) {
                return this;
            }
        }
        start(request);
        return this;
    }

    public void close() {
        closed = true;
        executor.shutdownNow();
        synchronized (this) {
            observers.clear();
        }
    }

    private void start(Request request) {
        update(request, Status.QUEUED, 0, Error.NONE, Reason.DOWNLOAD_QUEUED);
        executor.execute(() -> download(request));
    }

    private void download(Request request) {
        HttpURLConnection connection = null;
        int progress = 0;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + request.getUrl());
            }
            long length = connection.getContentLengthLong();
            progress = length > 0 ? 0 : -1;
            update(request, Status.DOWNLOADING, progress, Error.NONE, Reason.DOWNLOAD_STARTED);
            File file = new File(request.getFile());
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            // The file is opened from its start on every attempt, so a retried download begins
            // again at zero, unlike Fetch2, which can resume a partly written file.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (closed) return;
                    out.write(buffer, 0, read);
                    done += read;
                    // 100 is only reported once the file is complete and closed.
                    int percent = length > 0 ? (int) Math.min(99, done * 100 / length) : -1;
                    if (percent != progress) {
                        progress = percent;
                        update(request, Status.DOWNLOADING, progress, Error.NONE, Reason.DOWNLOAD_PROGRESS_CHANGED);
                    }
                }
            }
            update(request, Status.COMPLETED, 100, Error.NONE, Reason.DOWNLOAD_COMPLETED);
        } catch (IOException e) {
            if (!closed) update(request, Status.FAILED, progress, new Error("REQUEST_NOT_SUCCESSFUL", e), Reason.DOWNLOAD_ERROR);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void update(Request request, Status status, int progress, Error error, Reason reason) {
        Download download = new Download(request, status, progress, error);
        synchronized (this) {
            downloads.put(request.getId(), download);
        }
        mainHandler.post(() -> {
            if (closed) return;
            List<FetchObserver<Download>> current;
            synchronized (this) {
                List<FetchObserver<Download>> list = observers.get(request.getId());
                current = list == null ? new ArrayList<>() : new ArrayList<>(list);
            }
            for (FetchObserver<Download> observer : current) {
                observer.onChanged(download, reason);
            }
        });
    }
}
