package fr.zenberel.modules.common.model.item;

import java.io.Serializable;

/**
 * An article of the city: a name and its description, in HTML
 */
public class Article implements Serializable {

  private final String name;
  /**
   * May be null; the article screen then leaves its description section out.
   */
  private final String description;

  public Article(String name, String description) {
    this.name = name;
    this.description = description;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }
}
