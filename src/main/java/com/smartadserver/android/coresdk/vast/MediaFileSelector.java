package com.smartadserver.android.coresdk.vast;

import java.util.List;

/**
 * Picks the media file to play among those of a linear creative: the first one that Android plays
 * (an MP4 or WebM video, or a VPAID script), else the first one.
 */
class MediaFileSelector {

    private final List<MediaFile> mediaFiles;

    MediaFileSelector(List<MediaFile> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }

    MediaFile select() {
        for (MediaFile file : mediaFiles) {
            String type = file.getMimeType().toLowerCase();
            if (type.equals("video/mp4") || type.equals("video/webm") || type.endsWith("javascript")) {
                return file;
            }
        }
        return mediaFiles.isEmpty() ? null : mediaFiles.get(0);
    }
}
