// Stand-in for the Smart display SDK's ad call callback (the display SDK is not served), named as
// the code calls it: a gets the loaded ad, b the failure.
package com.smartadserver.android.library.ui.a;

import app.model.AdResponse;

public interface g0 {
  void a(AdResponse ad);

  void b(Exception exception);
}
