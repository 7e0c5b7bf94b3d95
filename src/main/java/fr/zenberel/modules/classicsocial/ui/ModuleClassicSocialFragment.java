/*
 * Shows a web page from a URL argument or from a zipped bundle named by a zip id, and the id wins
 * when both are set. A bundle already extracted to the cache is loaded from its index.html.
 * Otherwise a loading view appears and the zip is read from the app assets or, if opening that
 * fails, downloaded from the backend first. unzip writes the entries under the id's cache folder,
 * loads the index page, then deletes any downloaded zip and hides the loading view. With neither
 * id nor URL an error is shown.
 */
package fr.zenberel.modules.classicsocial.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import fr.zenberel.modules.classicsocial.R;
import fr.zenberel.modules.common.config.ClientConfig;
import fr.zenberel.modules.common.download.DownloadManager;
import fr.zenberel.modules.common.ui.BaseWebViewFragment;
import fr.zenberel.modules.common.utils.Logger;
import fr.zenberel.modules.common.utils.StringUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;

/**
 * Displays a web page, either from a URL or from a zipped web module extracted to the cache
 */
public class ModuleClassicSocialFragment extends BaseWebViewFragment {

  /**
   * The same folder name prefixes asset paths, download paths and the cache extraction folder,
   * each followed by the zip id.
   */
  private static final String ZIP_DIR = "zips/";
  private static final String INDEX_FILENAME = "index.html";

  private View loadingView;
  private ProgressBar progressBar;
  String url;
  String zipId;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    url = requireArguments().getString(ARG_URL);
    zipId = requireArguments().getString(ARG_ZIP_ID);

    if (StringUtils.hasLength(zipId)) {
      // For id "abc" this checks <cacheDir>/zips/abc/index.html, which an earlier successful
      // extraction leaves behind.
      String filename = getExtractZipPath(zipId) + INDEX_FILENAME;
      File indexFile = new File(filename);
      if (indexFile.exists()) {
        load("file://" + indexFile.getAbsolutePath());
      } else {
        loadingView = LayoutInflater.from(getContext())
            .inflate(R.layout.lp_web_zip_loading, (ViewGroup) getView(), false);
        progressBar = loadingView.findViewById(R.id.progressBar);
        customViewContainer.addView(loadingView);
        customViewContainer.setVisibility(View.VISIBLE);
        AssetManager assets = getContext().getResources().getAssets();
        try {
          InputStream inputStream = assets.open(ZIP_DIR + zipId + ".zip");
          unzip(inputStream, zipId, getExtractZipPath(zipId));
        } catch (Throwable throwable) {
          downloadZip(zipId);
        }
      }
    } else if (StringUtils.isEmpty(url)) {
      displayError();
    } else {
      load(url);
    }
  }

  private static String getZipDownloadPath(String zipId) {
    return ZIP_DIR + zipId + ".zip";
  }

  private InputStream getZipInputStream(String zipId) {
    try {
      DownloadManager downloadManager = new DownloadManager(getContext());
      // A missing file yields null, which makes reading inside unzip fail and show the error.
      return new FileInputStream(downloadManager.getFile(getZipDownloadPath(zipId)));
    } catch (FileNotFoundException e) {
      return null;
    }
  }

  private void deleteZip() {
    Context context = getContext();
    if (context != null) {
      DownloadManager downloadManager = new DownloadManager(context);
      File zipFile = new File(downloadManager.getFile(getZipDownloadPath(zipId)));

      // Called after every unzip, successful or not, so the archive does not stay next to its
      // extracted copy; a detached fragment skips it.
      zipFile.delete();
    }
  }

  void downloadZip(final String zipId) {
    DownloadManager downloadManager = new DownloadManager(getContext());
    String zipDownloadPath = getZipDownloadPath(zipId);
    // An archive present from an earlier download is extracted without fetching it again.
    if (downloadManager.fileIsDownloaded(zipDownloadPath)) {
      unzip(getZipInputStream(zipId), zipId, getExtractZipPath(zipId));
    } else {
      downloadManager.setListener(new DownloadManager.DownloadListener() {
        @Override
        public void downloadProgressPercent(int percent) {
          if (progressBar != null) {
            progressBar.setProgress(percent);
          }
        }

        @Override
        public void downloadFailed() {
          displayError();
          loadingView.setVisibility(View.GONE);
        }

        @Override
        public void downloadEnded() {
          // A screen left before the end keeps the zip, which its next visit extracts.
          if (getContext() != null) {
            unzip(getZipInputStream(zipId), zipId, getExtractZipPath(zipId));
          }
        }
      });
      // The URL uses the configured root URL and the fragment's source id, while the file is
      // stored under the zip id's path.
      downloadManager.startDownloading(
          StringUtils.getTransformedUri(ClientConfig.getInstance().rootUrl + "/moduleweb/" + getSourceId()),
          zipDownloadPath);
    }
  }

  private String getExtractZipPath(String zipId) {
    return getContext().getCacheDir().getPath() + "/" + ZIP_DIR + zipId + "/";
  }

  void unzip(InputStream inputStream, String zipId, String extractZipPath) {
    try (BufferedInputStream in = new BufferedInputStream(inputStream);
        ZipInputStream zis = new ZipInputStream(in)) {

      ZipEntry ze;
      byte[] buffer = new byte[1024];

      while ((ze = zis.getNextEntry()) != null) {

        String filename = ze.getName();

        // Skip entries that would be written outside the extraction directory
        File target = new File(extractZipPath + filename);
        // With extraction folder /c/zips/a/, an entry "../b/x" resolves to /c/zips/b/x and is
        // skipped; appending the separator also stops a sibling such as /c/zips/ab from passing
        // the prefix test.
        if (!target.getCanonicalPath()
            .startsWith(new File(extractZipPath).getCanonicalPath() + File.separator)) {
          continue;
        }

        // Need to create directories if not exists, or it will
        // generate an Exception...
        if (ze.isDirectory()) {
          File directory = new File(extractZipPath + filename);
          directory.mkdirs();
          continue;
        }

        // An entry's folder may have no directory entry of its own
        target.getParentFile().mkdirs();
        try (FileOutputStream fout = new FileOutputStream(extractZipPath + filename)) {
          int count;

          while ((count = zis.read(buffer)) != -1) {
            fout.write(buffer, 0, count);
          }
        }
        zis.closeEntry();
      }

      // Reached only after every entry is written, so an exception anywhere skips loading.
      load("file://" + getExtractZipPath(zipId) + INDEX_FILENAME);
    } catch (Throwable e) {
      displayError();
      Logger.warn("", e);
      // Partly written files are removed so the index check in onViewCreated never loads an
      // incomplete bundle; cleanup failures are ignored.
      try {
        //Remove the directory corrupted
        File extractDirectory = new File(extractZipPath);
        FileUtils.deleteDirectory(extractDirectory);
      } catch (Throwable throwable) {

      }
    }

    deleteZip();
    hideLoading();
  }

  void hideLoading() {
    loadingView.setVisibility(View.GONE);
  }
}
