/*
 * Handles each intent on the IntentService worker thread, one at a time, and streams the response
 * body into a file named after the url's last path segment. Callers pass the url and a
 * ResultReceiver as extras. getFile lets later steps find the same file from the url alone.
 */
package com.bravevel.house.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Downloads the file at URL into the app's own storage and reports to RECEIVER: STATUS_PROCESS
 * with PROGRESS in percent as the bytes come, STATUS_OK once the file is whole, STATUS_ERROR on
 * any failure.
 */
public class DownloadService extends IntentService {

    public static final String URL = "url";
    public static final String RECEIVER = "receiver";
    public static final String PROGRESS = "progress";
    public static final int STATUS_PROCESS = 1;
    public static final int STATUS_OK = 2;
    public static final int STATUS_ERROR = 3;

    /** Set by stopService, so a running download ends without reporting. */
    private volatile boolean stopped = false;

    public DownloadService() {
        super("DownloadService");
    }

    /** The file that the download of this url is written to. */
    public static File getFile(Context context, String url) {
        // Two urls with the same last segment share one file, so a later download overwrites the
        // earlier one.
        return new File(context.getExternalFilesDir(null), Uri.parse(url).getLastPathSegment());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra(URL);
        ResultReceiver receiver = intent.getParcelableExtra(RECEIVER);
        try {
            HttpURLConnection connection = (HttpURLConnection) new java.net.URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // This is -1 when the server sends no length. Progress is then never reported, only
            // the final status.
            long length = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(getFile(this, url))) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int percent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked after each read, so a stop takes effect at the next chunk. The
                    // partly written file stays as it is and no status is sent.
                    if (stopped) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    // Sends only when the whole percent changes. With 20000 bytes and full
                    // 8192-byte reads, the chunks give 40, then 81, then 100. The long multiply
                    // keeps done * 100 from overflowing on large files.
                    if (length > 0 && done * 100 / length != percent) {
                        percent = (int) (done * 100 / length);
                        Bundle progress = new Bundle();
                        progress.putInt(PROGRESS, percent);
                        receiver.send(STATUS_PROCESS, progress);
                    }
                }
            }
            receiver.send(STATUS_OK, Bundle.EMPTY);
        } catch (Exception e) {
            // Any exception, from a malformed url to a failed write, becomes the same error
            // status. A partial file may remain.
            receiver.send(STATUS_ERROR, Bundle.EMPTY);
        }
    }

    @Override
    public void onDestroy() {
        // Runs on the main thread while the worker may still be reading, which is why the flag is
        // volatile.
        stopped = true;
        super.onDestroy();
    }
}
