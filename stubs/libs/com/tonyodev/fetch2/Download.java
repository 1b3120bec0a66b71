// Stand-in for Fetch2's Download (not served by the registry): a snapshot of one download as an
// observer sees it. progress is a percentage, or -1 while the size is unknown.
package com.tonyodev.fetch2;

public class Download {

    private final int id;
    private final String url;
    private final String file;
    private final Status status;
    private final int progress;
    private final Error error;

    Download(Request request, Status status, int progress, Error error) {
        this.id = request.getId();
        this.url = request.getUrl();
        this.file = request.getFile();
        this.status = status;
        this.progress = progress;
        this.error = error;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public Status getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public Error getError() {
        return error;
    }
}
