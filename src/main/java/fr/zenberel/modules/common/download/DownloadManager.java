/*
 * Downloads a URL into a file under the app's files directory on a new thread, streaming it in 8
 * KB chunks. Progress, failure or completion is posted to the listener through a main-looper
 * handler. The listener must be set before startDownloading, which captures it for that download;
 * paths given to these methods are relative to getFilesDir().
 */
package fr.zenberel.modules.common.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads files into the app's own storage, off the main thread, and tells its listener on the
 * main thread.
 */
public class DownloadManager {

  public interface DownloadListener {
    void downloadProgressPercent(int percent);

    void downloadFailed();

    void downloadEnded();
  }

  private final Context context;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private DownloadListener listener;

  public DownloadManager(Context context) {
    this.context = context;
  }

  /**
   * @return the absolute path of the file in the app's own storage
   */
  public String getFile(String relativePath) {
    return new File(context.getFilesDir(), relativePath).getAbsolutePath();
  }

  public boolean fileIsDownloaded(String relativePath) {
    return new File(getFile(relativePath)).exists();
  }

  public void setListener(DownloadListener listener) {
    this.listener = listener;
  }

  public void startDownloading(final String url, final String relativePath) {
    // Read once here, so a later setListener does not redirect a download that is already running.
    final DownloadListener listener = this.listener;
    new Thread(() -> {
      File file = new File(getFile(relativePath));
      try {
        download(url, file, listener);
        mainHandler.post(listener::downloadEnded);
      } catch (IOException e) {
        // Removes whatever was partly written, so fileIsDownloaded does not report a failed
        // download as present.
        file.delete();
        mainHandler.post(listener::downloadFailed);
      }
    }).start();
  }

  private void download(String url, File file, DownloadListener listener) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try {
      // Any status other than 200, such as 404, fails the download as an IOException before the
      // file is opened for writing.
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
      }
      long length = connection.getContentLengthLong();
      file.getParentFile().mkdirs();
      try (InputStream in = connection.getInputStream();
          OutputStream out = new FileOutputStream(file)) {
        byte[] buffer = new byte[8192];
        long total = 0;
        int count;
        while ((count = in.read(buffer)) != -1) {
          out.write(buffer, 0, count);
          total += count;
          if (length > 0) {
            // Progress is posted only when the length is known (greater than 0). For example, 4096
            // of 8192 bytes gives 50, and the final read, bringing the total to 8192, gives 100.
            final int percent = (int) (total * 100 / length);
            mainHandler.post(() -> listener.downloadProgressPercent(percent));
          }
        }
      }
    } finally {
      connection.disconnect();
    }
  }
}
