// Small replacement for uCrop (com.yalantis.ucrop, not served): the crop options that the code
// builds (title, aspect ratios, and four colours it sets through e, b, d and g, the names under
// which it calls them). No crop screen exists here: the image picker returns the picked file as is.
package com.yalantis.ucrop;

import com.yalantis.ucrop.model.AspectRatio;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UCrop {
  public static class Options {
    private String toolbarTitle;
    private int selectedAspectRatio;
    private final List<AspectRatio> aspectRatios = new ArrayList<>();
    private final int[] colors = new int[4];

    public void setToolbarTitle(String title) {
      toolbarTitle = title;
    }

    public void setAspectRatioOptions(int selectedByDefault, AspectRatio... ratios) {
      selectedAspectRatio = selectedByDefault;
      aspectRatios.clear();
      aspectRatios.addAll(Arrays.asList(ratios));
    }

    public void e(int color) {
      colors[0] = color;
    }

    public void b(int color) {
      colors[1] = color;
    }

    public void d(int color) {
      colors[2] = color;
    }

    public void g(int color) {
      colors[3] = color;
    }
  }
}
