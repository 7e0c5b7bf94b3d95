package fr.zenberel.modules.article.ui.blocks;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewStub;
import android.widget.TextView;

import fr.zenberel.modules.common.model.item.Article;

import java.lang.ref.WeakReference;

/**
 * One section of the article screen, inflated on demand into its stub
 */
public abstract class BlockDelegate {

  protected final Article article;
  /**
   * Weak, so the delegate does not keep the view hierarchy alive; get() returns null once the stub
   * is collected.
   */
  protected final WeakReference<ViewStub> viewStub;

  public BlockDelegate(Article article, ViewStub viewStub) {
    this.article = article;
    this.viewStub = new WeakReference<>(viewStub);
  }

  public abstract void init(Context context);

  /**
   * Sets the section's header text, styled as a section header.
   */
  protected void applySectionStyle(TextView header, int stringRes) {
    // All caps only changes how the text is drawn: getText() still returns the resource text as
    // written.
    header.setText(stringRes);
    header.setTypeface(Typeface.DEFAULT_BOLD);
    header.setAllCaps(true);
  }
}
