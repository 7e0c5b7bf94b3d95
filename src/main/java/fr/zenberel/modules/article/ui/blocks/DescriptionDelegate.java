/*
 * Builds an article's description section: when the article has a description and a stub is
 * available, it inflates the stub, styles the header and renders the name and description as HTML
 * in a WebView. Top-level link clicks are handed back to the owning ArticleFragment as a Network
 * item. Pages that open a new window get a child WebView whose navigations go to the external
 * browser.
 */
package fr.zenberel.modules.article.ui.blocks;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import fr.zenberel.modules.article.R;
import fr.zenberel.modules.article.ui.ArticleFragment;
import fr.zenberel.modules.common.model.item.Article;
import fr.zenberel.modules.common.model.item.Network;
import fr.zenberel.modules.common.utils.IntentUtils;
import fr.zenberel.modules.common.utils.StringUtils;

public class DescriptionDelegate extends BlockDelegate {

  private final ArticleFragment articleFragment;

  public DescriptionDelegate(Article article, ViewStub viewStub, ArticleFragment articleFragment) {
    super(article, viewStub);
    this.articleFragment = articleFragment;
  }

  @Override
  public void init(Context context) {
    // get() may return null as well as the stub itself; either null, or an empty description,
    // leaves the section uninflated.
    if (!StringUtils.isEmpty(article.getDescription()) && viewStub != null
        && viewStub.get() != null) {

      View sectionView = viewStub.get().inflate();

      TextView header = sectionView.findViewById(R.id.header);
      applySectionStyle(header, R.string.article_section_description);

      WebView description = sectionView.findViewById(R.id.description);

      description.setWebViewClient(new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
          // Only top-level navigations become a Network item titled with the fragment's top bar
          // title; returning false lets frame loads continue inside the WebView.
          if (request.isForMainFrame()) {
            articleFragment.redirectDataModel(
                new Network(articleFragment.getTopBarConfig().getTitle(),
                    request.getUrl().toString(), false));
            return true;
          }
          return false;
        }
      });

      WebSettings webSettings = description.getSettings();
      webSettings.setSupportMultipleWindows(true);
      webSettings.setJavaScriptEnabled(true);

      // With multiple windows enabled, a window-opening link or script lands here; the child must
      // be set on the transport and the message sent before it receives a URL, which its client
      // then forwards to the browser.
      description.setWebChromeClient(new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
            Message resultMsg) {
          WebView newWebView = new WebView(view.getContext());
          view.addView(newWebView);
          WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
          transport.setWebView(newWebView);
          resultMsg.sendToTarget();

          newWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
              IntentUtils.launchWebBrowser(description.getContext(), request.getUrl().toString());
              return true;
            }
          });

          return true;
        }
      });

      // The name is HTML-encoded inside an h2 while the description is appended unchanged as
      // markup; an empty name adds no heading.
      String descSection = StringUtils.buildHTML(context,
          (StringUtils.hasLength(article.getName())
              ? "<h2>" + TextUtils.htmlEncode(article.getName()) + "</h2>" : "")
              + article.getDescription(), 0.0F);

      // The asset base URL lets relative paths in the HTML resolve to files bundled in the app's
      // assets.
      description.loadDataWithBaseURL("file:///android_asset/", descSection, "text/html", "utf-8",
          null);
      // Set webview background as transparent
      description.setBackgroundColor(Color.TRANSPARENT);
    }
  }
}
