// Small replacement for uCrop's aspect ratio option (com.yalantis.ucrop, not served).
package com.yalantis.ucrop.model;

public class AspectRatio {
  private final String title;
  private final float x;
  private final float y;

  public AspectRatio(String title, float x, float y) {
    this.title = title;
    this.x = x;
    this.y = y;
  }
}
