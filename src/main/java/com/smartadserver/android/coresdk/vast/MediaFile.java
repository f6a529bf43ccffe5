/*
 * Reads one media file element into fields once, in the constructor, and the getters return those
 * fields unchanged. The URL is the element's trimmed text, and the other values come from its
 * attributes. Whether the file is interactive depends only on the element name, and the two type
 * checks at the end combine that with the presence of a MIME type.
 */
package com.smartadserver.android.coresdk.vast;

import org.w3c.dom.Node;

/**
 * A media file of a VAST linear creative: a {@code <MediaFile>} or an {@code <InteractiveCreativeFile>} element.
 */
public class MediaFile {

    private String url;
    private String mimeType;
    private String apiFramework;
    private int width;
    private int height;
    private int bitrate;
    private long fileSize;
    private boolean interactive;

    public MediaFile(Node node) {
        // With no text content the URL stays null instead of failing on trim.
        url = node.getTextContent() != null ? node.getTextContent().trim() : null;
        mimeType = XmlUtils.getAttribute(node, "type");
        apiFramework = XmlUtils.getAttribute(node, "apiFramework");
        // The cast drops any fraction, so width="1280.9" gives 1280, and -1 is passed as the
        // default.
        width = (int) XmlUtils.getFloatAttribute(node, "width", -1);
        height = (int) XmlUtils.getFloatAttribute(node, "height", -1);
        bitrate = (int) XmlUtils.getFloatAttribute(node, "bitrate", -1);
        fileSize = (long) XmlUtils.getFloatAttribute(node, "fileSize", -1);
        // Exact, case-sensitive name match; a MediaFile element, or any other name, gives false.
        interactive = "InteractiveCreativeFile".equals(node.getNodeName());
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getApiFramework() {
        return apiFramework;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public long getFileSize() {
        return fileSize;
    }

    /** An InteractiveCreativeFile element. */
    public boolean isInteractive() {
        return interactive;
    }

    /** A MediaFile element with a MIME type. */
    public boolean isMediaFileType() {
        // A file with no type attribute passes neither this check nor isInteractiveCreativeFile.
        return !interactive && mimeType != null;
    }

    /** An InteractiveCreativeFile element with a MIME type. */
    public boolean isInteractiveCreativeFile() {
        return interactive && mimeType != null;
    }
}
