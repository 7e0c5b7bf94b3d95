package fr.zenberel.modules.common.ui;

/**
 * What a screen shows in the top bar
 */
public class TopBarConfig {

  /**
   * The argument, and intent extra, that holds a screen's title
   */
  public static final String ARG_TITLE = "title";

  private final String title;

  public TopBarConfig(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }
}
