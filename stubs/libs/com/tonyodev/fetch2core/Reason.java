// Stand-in for Fetch2's Reason (not served by the registry): why an observer is told of a download.
package com.tonyodev.fetch2core;

public enum Reason {
    REPORTING,
    DOWNLOAD_QUEUED,
    DOWNLOAD_STARTED,
    DOWNLOAD_PROGRESS_CHANGED,
    DOWNLOAD_COMPLETED,
    DOWNLOAD_ERROR
}
