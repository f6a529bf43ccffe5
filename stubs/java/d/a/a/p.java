// Adapter: the scrambled name under which the code uses material-dialogs' Theme
// (com.afollestad.materialdialogs, served).
package d.a.a;

import com.afollestad.materialdialogs.Theme;

public enum p {
  LIGHT, DARK;

  public Theme real() {
    return Theme.valueOf(name());
  }
}
