/*
 * Sealed base for ad placements: each subtype passes an account ID, a set ID and an AdsSize, and
 * construction turns them into one self-contained HTML page embedding a single borderless,
 * non-scrolling iframe.
 */
package com.raltalor.android.common.presentation.model

sealed class AdsType(
    raltalorId: Int,
    setId: Int,
    val size: AdsSize
) {
    /**
     * Built once per instance; the width and height go into both the request's size parameter and
     * the iframe attributes, so BannerSize gives size=320x50 and width='320'.
     */
    val htmlCodeTag: String = "<html>" +
            "<head>" +
            "<style>body,html,iframe{margin:0;padding:0;}</style>" +
            "<meta charset='UTF-8'>" +
            "</head>"+
            "<body>" +
            "<iframe " +
            "src='" +
            "https://servedbyadbutler.com/adserve/;" +
            "ID=$raltalorId;" +
            "size=${size.width}x${size.height};" +
            "setID=$setId;" +
            "type=iframe;" +
            "click=CLICK_MACRO_PLACEHOLDER' " +
            "width='${size.width}' " +
            "height='${size.height}' " +
            "marginwidth='0' " +
            "marginheight='0' " +
            "hspace='0' " +
            "vspace='0' " +
            "frameborder='0' " +
            "scrolling='no'>" +
            "</iframe>" +
            "</body>" +
            "</html>"

    companion object {
        const val generalRaltalorID: Int = 179252
    }
}
