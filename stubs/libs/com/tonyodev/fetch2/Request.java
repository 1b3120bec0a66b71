// Stand-in for Fetch2's Request (not served by the registry): a URL to fetch into a file. The id is
// made from both, so the same pair always has the same id.
package com.tonyodev.fetch2;

public class Request {

    private final String url;
    private final String file;
    private final int id;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        this.id = url.hashCode() * 31 + file.hashCode();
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

    /** Downloads run in the order they are queued, whatever the priority. */
    public void setPriority(Priority priority) {
    }

    /** A download is tried on whatever network there is. */
    public void setNetworkType(NetworkType networkType) {
    }

    @Override
    public String toString() {
        return "Request(id=" + id + ", url=" + url + ", file=" + file + ")";
    }
}
