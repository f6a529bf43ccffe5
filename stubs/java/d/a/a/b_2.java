// Adapter: the scrambled name under which the code uses material-dialogs' DialogAction
// (com.afollestad.materialdialogs, served).
package d.a.a;

import com.afollestad.materialdialogs.DialogAction;

public enum b_2 {
  POSITIVE, NEUTRAL, NEGATIVE;

  public static b_2 of(DialogAction action) {
    return valueOf(action.name());
  }

  public DialogAction real() {
    return DialogAction.valueOf(name());
  }
}
