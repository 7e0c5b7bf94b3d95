package fr.zenberel.modules.common.model.item;

/**
 * A web page to show, either in the app's web module or, when external, in the browser
 */
public class Network {

  private final String title;
  private final String url;
  private final boolean external;

  public Network(String title, String url, boolean external) {
    this.title = title;
    this.url = url;
    this.external = external;
  }

  /**
   * Title and url are what the web module is opened with.
   */
  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }
}
