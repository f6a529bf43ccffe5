// Small working replacement for RxPaparazzo (not served): the size asked of a picked image.
package com.miguelbcr.ui.rx_paparazzo2.entities.size;

public abstract class Size {
}
