// Small working replacement for RxPaparazzo (com.miguelbcr.ui.rx_paparazzo2, not served): the
// outcome of a pick: the screen that asked, the result code, and the picked file's data.
package com.miguelbcr.ui.rx_paparazzo2.entities;

public class Response<T, D> {
  private final T targetUI;
  private final int resultCode;
  private final D data;

  public Response(T targetUI, int resultCode, D data) {
    this.targetUI = targetUI;
    this.resultCode = resultCode;
    this.data = data;
  }

  public T targetUI() {
    return targetUI;
  }

  public int resultCode() {
    return resultCode;
  }

  public D data() {
    return data;
  }
}
