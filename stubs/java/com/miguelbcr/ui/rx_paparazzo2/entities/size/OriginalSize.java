// Small working replacement for RxPaparazzo (not served): the image as picked.
package com.miguelbcr.ui.rx_paparazzo2.entities.size;

public class OriginalSize extends Size {
}
