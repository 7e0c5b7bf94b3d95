/*
 * Checks which screen MainActivity puts in android.R.id.content for a given intent, running the
 * activity under Robolectric. With no extras, the web module appears with its error view shown.
 * With an article extra, the article screen appears and its title reaches the action bar.
 */
package fr.zenberel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import fr.zenberel.modules.article.ui.ArticleFragment;
import fr.zenberel.modules.classicsocial.ui.ModuleClassicSocialFragment;
import fr.zenberel.modules.common.R;
import fr.zenberel.modules.common.model.item.Article;
import fr.zenberel.modules.common.ui.TopBarConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  static MainActivity start(Intent intent) {
    // setup() drives the activity through create, start, resume and visible, so the committed
    // fragment transaction has run and the fragment's view exists.
    return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
  }

  static Fragment shownScreen(MainActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  @Test
  public void startedWithNothingShowsTheWebModuleError() {
    MainActivity activity = start(new Intent(RuntimeEnvironment.getApplication(),
        MainActivity.class));

    Fragment screen = shownScreen(activity);
    assertTrue(screen instanceof ModuleClassicSocialFragment);
    // With neither a URL nor a zip id in its arguments, the web module is expected to show its
    // error view.
    View error = screen.requireView().findViewById(R.id.errorView);
    assertEquals(View.VISIBLE, error.getVisibility());
  }

  @Test
  public void startedWithAnArticleShowsItWithItsTitle() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
        .putExtra(ArticleFragment.ARG_ARTICLE, new Article("Town hall", "<p>Open daily</p>"))
        .putExtra(TopBarConfig.ARG_TITLE, "News");
    MainActivity activity = start(intent);

    assertTrue(shownScreen(activity) instanceof ArticleFragment);
    assertEquals("News", activity.getSupportActionBar().getTitle());
  }
}
