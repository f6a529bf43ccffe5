// Stand-in for the Smart display SDK's ad call callback (the display SDK is not served):
// adLoadingCompleted gets the loaded ad, adLoadingFailed the failure.
package com.smartadserver.android.library.ui;

import app.model.AdResponse;

public interface AdLoadingListener {
  void adLoadingCompleted(AdResponse ad);

  void adLoadingFailed(Exception exception);
}
