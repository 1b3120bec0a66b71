/*
 * Builds a multipart POST over one HttpURLConnection. The constructor opens the connection and its
 * output stream, each addFormField writes one text part straight to that stream, and finish writes
 * the closing boundary, checks the status and reads the reply. Calls must follow that order, and
 * finish can run only once, since it closes the stream and disconnects.
 */
package com.teltezo.claimit.presentation.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends a multipart/form-data POST made of text fields and returns the server's reply.
 */
public class MultipartUtility {
    private static final String LINE_FEED = "\r\n";
    private final String boundary;
    private final HttpURLConnection httpConn;
    private final OutputStream outputStream;

    public MultipartUtility(String requestURL) throws IOException {
        // The same boundary text must appear in the header and in every part, because the server
        // splits the body on it.
        boundary = "===" + System.currentTimeMillis() + "===";
        httpConn = (HttpURLConnection) new URL(requestURL).openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // getOutputStream connects, so the request starts here and every setting above has to come
        // before this line.
        outputStream = httpConn.getOutputStream();
    }

    public void addFormField(String name, String value) throws IOException {
        // Each part is a boundary line, then a Content-Disposition naming the field, a UTF-8 text
        // content type, a blank line, and finally the value followed by CRLF.
        String part = "--" + boundary + LINE_FEED
                + "Content-Disposition: form-data; name=\"" + name + "\"" + LINE_FEED
                + "Content-Type: text/plain; charset=UTF-8" + LINE_FEED
                + LINE_FEED
                + value + LINE_FEED;
        outputStream.write(part.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Closes the request and returns the response body; a status other than 2xx throws.
     */
    public String finish() throws IOException {
        outputStream.write(("--" + boundary + "--" + LINE_FEED).getBytes(StandardCharsets.UTF_8));
        outputStream.close();
        try {
            int status = httpConn.getResponseCode();
            // Status 200 through 299 is accepted: 204 passes, while 199 or 300 throws before any
            // body is read.
            if (status < 200 || status >= 300) {
                throw new IOException("Server returned non-OK status: " + status);
            }
            try (InputStream in = httpConn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // This runs both on success and when an exception is thrown, so the connection is
            // released either way.
            httpConn.disconnect();
        }
    }
}
