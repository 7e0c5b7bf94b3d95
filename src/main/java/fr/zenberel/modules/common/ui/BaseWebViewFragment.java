/*
 * Provides a web screen: its view holds a WebView, a container drawn over it for extra views such
 * as a loading screen, and an error text. onViewCreated sets the activity title from the arguments
 * and configures the WebView. load and displayError act on those views, so they need the view to
 * have been created first.
 */
package fr.zenberel.modules.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fr.zenberel.modules.common.R;

/**
 * A screen showing a web page, with a container over it for views such as a loading screen, and an
 * error view.
 */
public class BaseWebViewFragment extends Fragment {

  public static final String ARG_URL = "url";
  public static final String ARG_ZIP_ID = "zipId";
  public static final String ARG_SOURCE_ID = "sourceId";

  /**
   * Set in onViewCreated; it is null until the view exists.
   */
  protected WebView webView;
  protected FrameLayout customViewContainer;
  private TextView errorView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.lp_base_web_view_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // If the title argument is absent, the title set here is null.
    requireActivity().setTitle(getTopBarConfig().getTitle());
    webView = view.findViewById(R.id.webView);
    customViewContainer = view.findViewById(R.id.customViewContainer);
    errorView = view.findViewById(R.id.errorView);

    // Pages open inside the app; extracted web modules are local files with scripts.
    webView.setWebViewClient(new WebViewClient());
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setAllowFileAccess(true);
  }

  public void load(String url) {
    webView.loadUrl(url);
  }

  public void displayError() {
    errorView.setText(R.string.web_error);
    errorView.setVisibility(View.VISIBLE);
  }

  public String getSourceId() {
    // Null when the screen was opened without ARG_SOURCE_ID.
    return requireArguments().getString(ARG_SOURCE_ID);
  }

  public TopBarConfig getTopBarConfig() {
    return new TopBarConfig(requireArguments().getString(TopBarConfig.ARG_TITLE));
  }
}
