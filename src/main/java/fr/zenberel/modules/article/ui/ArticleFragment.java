/*
 * Shows an article screen. The layout is inflated, the activity title is taken from the title
 * argument, and the serialised Article from the arguments is handed to DescriptionDelegate
 * together with the description stub, so that the delegate fills that section. redirectDataModel
 * swaps this screen for the web module showing a Network item, placing it in the same container
 * and on the back stack.
 */
package fr.zenberel.modules.article.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import fr.zenberel.modules.article.R;
import fr.zenberel.modules.article.ui.blocks.DescriptionDelegate;
import fr.zenberel.modules.classicsocial.ui.ModuleClassicSocialFragment;
import fr.zenberel.modules.common.model.item.Article;
import fr.zenberel.modules.common.model.item.Network;
import fr.zenberel.modules.common.ui.BaseWebViewFragment;
import fr.zenberel.modules.common.ui.TopBarConfig;

/**
 * Shows the article it was opened with
 */
public class ArticleFragment extends Fragment {

  public static final String ARG_ARTICLE = "article";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.lp_article_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    requireActivity().setTitle(getTopBarConfig().getTitle());
    // The cast needs ARG_ARTICLE to hold an Article; MainActivity opens this screen only when that
    // key is present.
    Article article = (Article) requireArguments().getSerializable(ARG_ARTICLE);
    new DescriptionDelegate(article, view.findViewById(R.id.descriptionStub), this)
        .init(getContext());
  }

  public TopBarConfig getTopBarConfig() {
    return new TopBarConfig(requireArguments().getString(TopBarConfig.ARG_TITLE));
  }

  /**
   * Shows the item in the app's web module, in the article's place; back returns to the article.
   */
  public void redirectDataModel(Network network) {
    Bundle args = new Bundle();
    args.putString(BaseWebViewFragment.ARG_URL, network.getUrl());
    args.putString(TopBarConfig.ARG_TITLE, network.getTitle());
    ModuleClassicSocialFragment fragment = new ModuleClassicSocialFragment();
    fragment.setArguments(args);
    // getId() is the container this fragment sits in, so the web module takes its place;
    // addToBackStack lets back undo the replace and bring the article back.
    requireFragmentManager().beginTransaction()
        .replace(getId(), fragment)
        .addToBackStack(null)
        .commit();
  }
}
