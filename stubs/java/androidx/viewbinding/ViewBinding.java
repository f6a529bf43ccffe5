// Stand-in for androidx.viewbinding.ViewBinding (Android's view binding library, not served on
// Maven Central): the one member that generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
