package fr.zenberel.app;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import fr.zenberel.modules.article.ui.ArticleFragment;
import fr.zenberel.modules.classicsocial.ui.ModuleClassicSocialFragment;
import fr.zenberel.modules.common.AbstractActivity;

/**
 * Hosts one module screen, chosen from the intent: the article given as ArticleFragment.ARG_ARTICLE,
 * or else the web module, given the intent's extras (url, zipId, sourceId, title).
 */
public class MainActivity extends AbstractActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only on first creation; after recreation the fragment manager restores the screen itself,
    // and adding it again would stack a second one.
    if (savedInstanceState == null) {
      Bundle extras = getIntent().getExtras();
      // With no extras the screen still gets an empty bundle, so its requireArguments() calls
      // return null values instead of throwing.
      Bundle args = extras == null ? new Bundle() : new Bundle(extras);
      Fragment screen = args.containsKey(ArticleFragment.ARG_ARTICLE)
          ? new ArticleFragment() : new ModuleClassicSocialFragment();
      screen.setArguments(args);
      getSupportFragmentManager().beginTransaction()
          .replace(android.R.id.content, screen)
          .commit();
    }
  }
}
