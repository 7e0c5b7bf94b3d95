/*
 * Checks the article's description section end to end through MainActivity: how the description
 * page is built, and where its links go. A main-frame link opens the web module in place of the
 * article, with back returning to it. A subframe load stays in the description, a new window is
 * sent to the device browser, and a null description leaves the section uninflated. The WebView
 * clients are called directly through Robolectric shadows with hand-made requests.
 */
package fr.zenberel.modules.article.ui.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fr.zenberel.app.MainActivity;
import fr.zenberel.modules.article.R;
import fr.zenberel.modules.article.ui.ArticleFragment;
import fr.zenberel.modules.classicsocial.ui.ModuleClassicSocialFragment;
import fr.zenberel.modules.common.model.item.Article;
import fr.zenberel.modules.common.ui.TopBarConfig;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DescriptionDelegateTest {

  private static final String LINK = "https://city.example/agenda";

  private MainActivity activity;

  private Fragment open(Article article) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
        .putExtra(ArticleFragment.ARG_ARTICLE, article)
        .putExtra(TopBarConfig.ARG_TITLE, "News");
    activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    return shownScreen();
  }

  private Fragment shownScreen() {
    // Runs pending main-looper work first, because commit() on the redirect's transaction only
    // schedules it; without this step the article would still be found.
    shadowOf(Looper.getMainLooper()).idle();
    return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  private static WebResourceRequest request(String url, boolean mainFrame) {
    // Only the URL and the main-frame flag vary; the other values are fixed ones that a
    // WebResourceRequest must supply.
    return new WebResourceRequest() {
      public Uri getUrl() {
        return Uri.parse(url);
      }

      public boolean isForMainFrame() {
        return mainFrame;
      }

      public boolean isRedirect() {
        return false;
      }

      public boolean hasGesture() {
        return true;
      }

      public String getMethod() {
        return "GET";
      }

      public Map<String, String> getRequestHeaders() {
        return Collections.emptyMap();
      }
    };
  }

  @Test
  public void showsTheNamedDescriptionAndOpensItsLinksInTheWebModule() {
    // The name holds &, < and > to check that it is HTML-escaped in the header, while the
    // description's own markup goes in unchanged.
    Fragment article = open(new Article("Tom & <Jerry>", "<p>Open <a href=\"" + LINK + "\">daily</a></p>"));
    TextView header = article.requireView().findViewById(R.id.header);
    WebView description = article.requireView().findViewById(R.id.description);

    assertEquals("Description", header.getText().toString());
    ShadowWebView.LoadDataWithBaseURL page = shadowOf(description).getLastLoadDataWithBaseURL();
    assertEquals("file:///android_asset/", page.baseUrl);
    assertTrue(page.data.contains(
        "<h2>Tom &amp; &lt;Jerry&gt;</h2><p>Open <a href=\"" + LINK + "\">daily</a></p>"));

    // Returning true means the click was taken over: the article is replaced by the web module
    // loading the link, the title stays News, and back restores the article.
    assertTrue(shadowOf(description).getWebViewClient()
        .shouldOverrideUrlLoading(description, request(LINK, true)));
    Fragment web = shownScreen();
    assertTrue(web instanceof ModuleClassicSocialFragment);
    assertEquals("News", activity.getTitle().toString());
    WebView webPage = web.requireView().findViewById(fr.zenberel.modules.common.R.id.webView);
    assertEquals(LINK, shadowOf(webPage).getLastLoadedUrl());

    activity.onBackPressed();
    assertTrue(shownScreen() instanceof ArticleFragment);
  }

  @Test
  public void leavesSubframeLoadsToTheDescription() {
    Fragment article = open(new Article("Town hall", "<iframe src=\"" + LINK + "\"></iframe>"));
    WebView description = article.requireView().findViewById(R.id.description);

    // Returning false leaves the iframe's load to the description WebView itself, and no screen
    // change follows.
    assertFalse(shadowOf(description).getWebViewClient()
        .shouldOverrideUrlLoading(description, request(LINK, false)));
    assertTrue(shownScreen() instanceof ArticleFragment);
  }

  @Test
  public void sendsANewWindowToTheBrowser() {
    Fragment article = open(new Article("Town hall", "<a target=\"_blank\" href=\"" + LINK + "\">x</a>"));
    WebView description = article.requireView().findViewById(R.id.description);

    // Mimics WebView asking for a new window. The transport in message.obj receives the window
    // that the chrome client creates, and that window's client then sends its first main-frame
    // load to the browser as an ACTION_VIEW intent.
    Message message = Message.obtain(new Handler(Looper.getMainLooper()));
    message.obj = description.new WebViewTransport();
    assertTrue(shadowOf(description).getWebChromeClient()
        .onCreateWindow(description, false, true, message));
    WebView window = ((WebView.WebViewTransport) message.obj).getWebView();
    assertTrue(shadowOf(window).getWebViewClient()
        .shouldOverrideUrlLoading(window, request(LINK, true)));

    Intent browser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals(LINK, browser.getDataString());
  }

  @Test
  public void leavesTheSectionOutWithoutADescription() {
    Fragment article = open(new Article("Town hall", null));

    // With a null description the stub is never inflated, so the description view is absent and
    // the stub is still in the hierarchy.
    assertNull(article.requireView().findViewById(R.id.description));
    assertNotNull(article.requireView().findViewById(R.id.descriptionStub));
  }
}
