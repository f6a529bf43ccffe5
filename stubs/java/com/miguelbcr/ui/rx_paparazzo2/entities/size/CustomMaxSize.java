// Small working replacement for RxPaparazzo (not served): a largest side in pixels.
package com.miguelbcr.ui.rx_paparazzo2.entities.size;

public class CustomMaxSize extends Size {
  private final int maxImageSize;

  public CustomMaxSize(int maxImageSize) {
    this.maxImageSize = maxImageSize;
  }
}
