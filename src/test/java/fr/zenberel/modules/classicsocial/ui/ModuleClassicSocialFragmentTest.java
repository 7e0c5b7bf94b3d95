/*
 * Checks the web module's zip path against a local HTTP server. A module is fetched from
 * rootUrl/moduleweb/<sourceId>, stored as zips/<zipId>.zip under the files directory, extracted
 * into zips/<zipId> under the cache directory, and shown from its index.html. Separate tests cover
 * download progress, a module already extracted, a plain URL, an HTTP failure, a truncated zip,
 * and a download that finishes after the screen is gone. ClientConfig's shared rootUrl is pointed
 * at the server before each test and restored after it.
 */
package fr.zenberel.modules.classicsocial.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.sun.net.httpserver.HttpServer;

import fr.zenberel.app.MainActivity;
import fr.zenberel.modules.common.R;
import fr.zenberel.modules.common.config.ClientConfig;
import fr.zenberel.modules.common.ui.BaseWebViewFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ModuleClassicSocialFragmentTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private final String rootUrl = ClientConfig.getInstance().rootUrl;
  private HttpServer server;
  private ModuleClassicSocialFragment fragment;

  @Before
  public void startServer() throws IOException {
    // Port 0 lets the system pick a free port, which is read back with getAddress() to build the
    // root URL.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.start();
    ClientConfig.getInstance().rootUrl = "http://127.0.0.1:" + server.getAddress().getPort();
  }

  @After
  public void stopServer() {
    server.stop(0);
    // ClientConfig is a process-wide singleton, so leaving the test URL in place would carry over
    // into other tests.
    ClientConfig.getInstance().rootUrl = rootUrl;
  }

  /** Serves body at /moduleweb/sourceId with that HTTP status */
  private void serve(String sourceId, int status, byte[] body) {
    server.createContext("/moduleweb/" + sourceId, exchange -> {
      // The length sent is the body's, so the client sees a known content length and can report
      // percentages.
      exchange.sendResponseHeaders(status, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
  }

  /**
   * The zip holds a directory entry (css/), a file whose folder has no entry of its own
   * (js/app.js), and an entry whose path climbs out of the target folder.
   */
  private static byte[] webModuleZip() throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
      zip.putNextEntry(new ZipEntry("index.html"));
      zip.write("<h1>Parking</h1>".getBytes(StandardCharsets.UTF_8));
      zip.putNextEntry(new ZipEntry("css/"));
      zip.putNextEntry(new ZipEntry("css/style.css"));
      zip.write("h1 { color: red }".getBytes(StandardCharsets.UTF_8));
      zip.putNextEntry(new ZipEntry("js/app.js"));
      zip.write("start()".getBytes(StandardCharsets.UTF_8));
      // Relative to zips/parking, this path resolves to zips/outside.html, which the download test
      // checks was never written.
      zip.putNextEntry(new ZipEntry("../outside.html"));
      zip.write("escaped".getBytes(StandardCharsets.UTF_8));
    }
    return bytes.toByteArray();
  }

  private ActivityController<MainActivity> open(String key, String value) {
    Intent intent = new Intent(context, MainActivity.class)
        .putExtra(key, value)
        .putExtra(BaseWebViewFragment.ARG_SOURCE_ID, "42");
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
    fragment = (ModuleClassicSocialFragment) screen.get().getSupportFragmentManager()
        .findFragmentById(android.R.id.content);
    return screen;
  }

  private File extracted(String zipId) {
    return new File(context.getCacheDir(), "zips/" + zipId);
  }

  private View loadingView() {
    // The loading view is the container's first child, added when the zip has to be fetched.
    return ((ViewGroup) fragment.requireView().findViewById(R.id.customViewContainer)).getChildAt(0);
  }

  /** Runs the main thread until the zip's loading view is gone: downloaded and extracted, or failed */
  private void awaitLoaded() throws InterruptedException {
    // Up to 500 rounds of 20 ms, about 10 s in all; each round idles the main looper so the
    // download's posted callbacks run.
    for (int i = 0; i < 500 && loadingView().getVisibility() == View.VISIBLE; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(View.GONE, loadingView().getVisibility());
  }

  private String loadedUrl() {
    return shadowOf((WebView) fragment.requireView().findViewById(R.id.webView)).getLastLoadedUrl();
  }

  private int errorVisibility() {
    return fragment.requireView().findViewById(R.id.errorView).getVisibility();
  }

  @Test
  public void downloadsExtractsAndShowsAWebModule() throws Exception {
    serve("42", 200, webModuleZip());
    open(BaseWebViewFragment.ARG_ZIP_ID, "parking");
    awaitLoaded();

    ProgressBar progress = loadingView().findViewById(R.id.progressBar);
    // A 200 response with a known length ends at 100 percent; the zip is gone once extracted, and
    // the error stays hidden.
    assertEquals(100, progress.getProgress());
    File index = new File(extracted("parking"), "index.html");
    assertEquals("file://" + index.getPath(), loadedUrl());
    assertEquals("<h1>Parking</h1>", new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));
    assertTrue(new File(extracted("parking"), "css/style.css").isFile());
    assertTrue(new File(extracted("parking"), "js/app.js").isFile());
    assertFalse(new File(context.getCacheDir(), "zips/outside.html").exists());
    assertFalse(new File(context.getFilesDir(), "zips/parking.zip").exists());
    assertEquals(View.GONE, errorVisibility());
  }

  @Test
  public void loadsAnExtractedModuleAtOnce() throws Exception {
    File index = new File(extracted("parking"), "index.html");
    index.getParentFile().mkdirs();
    Files.write(index.toPath(), "<h1>Cached</h1>".getBytes(StandardCharsets.UTF_8));

    open(BaseWebViewFragment.ARG_ZIP_ID, "parking");

    // No loading view is added when the folder already holds index.html; the page loads during
    // setup.
    assertEquals("file://" + index.getAbsolutePath(), loadedUrl());
    assertEquals(0, ((ViewGroup) fragment.requireView().findViewById(R.id.customViewContainer)).getChildCount());
  }

  @Test
  public void loadsAUrl() {
    open(BaseWebViewFragment.ARG_URL, "https://city.example/");

    assertEquals("https://city.example/", loadedUrl());
    assertEquals(View.GONE, errorVisibility());
  }

  @Test
  public void showsTheErrorWhenTheDownloadFails() throws Exception {
    // A 404 makes the download fail, and no zip is left in the files directory.
    serve("42", 404, "missing".getBytes(StandardCharsets.UTF_8));
    open(BaseWebViewFragment.ARG_ZIP_ID, "parking");
    awaitLoaded();

    assertEquals(View.VISIBLE, errorVisibility());
    assertFalse(new File(context.getFilesDir(), "zips/parking.zip").exists());
  }

  @Test
  public void showsTheErrorAndRemovesTheFolderWhenTheZipIsCorrupt() throws Exception {
    // Cut inside index.html's compressed data
    serve("42", 200, Arrays.copyOf(webModuleZip(), 45));
    open(BaseWebViewFragment.ARG_ZIP_ID, "parking");
    awaitLoaded();

    // An extraction that fails partway must leave neither a partial folder nor the zip behind.
    assertEquals(View.VISIBLE, errorVisibility());
    assertFalse(extracted("parking").exists());
    assertFalse(new File(context.getFilesDir(), "zips/parking.zip").exists());
  }

  @Test
  public void keepsTheDownloadForTheNextVisitWhenTheScreenIsLeftBeforeItEnds() throws Exception {
    CountDownLatch left = new CountDownLatch(1);
    byte[] zip = webModuleZip();
    // The handler holds back the response until the screen has been destroyed, so the download
    // runs on past the screen's lifetime.
    server.createContext("/moduleweb/42", exchange -> {
      try {
        left.await();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      exchange.sendResponseHeaders(200, zip.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(zip);
      }
    });
    open(BaseWebViewFragment.ARG_ZIP_ID, "parking").pause().stop().destroy();
    left.countDown();
    File download = new File(context.getFilesDir(), "zips/parking.zip");
    // Waits until the zip file reaches its full size; a further 100 ms and a looper idle then let
    // the download finish and its callbacks run.
    for (int i = 0; i < 500 && download.length() < zip.length; i++) {
      Thread.sleep(20);
    }
    Thread.sleep(100);
    shadowOf(Looper.getMainLooper()).idle();

    // There is no awaitLoaded here: the second screen must load the extracted index at once, using
    // the download the first screen left behind.
    open(BaseWebViewFragment.ARG_ZIP_ID, "parking");
    assertEquals("file://" + new File(extracted("parking"), "index.html").getPath(), loadedUrl());
  }
}
