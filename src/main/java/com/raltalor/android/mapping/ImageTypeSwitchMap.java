/*
 * Builds lookup tables that turn an enum constant into a branch number: a switch reads
 * table[constant.ordinal()] and goes to the case with that number. The image type tables and the
 * analysis result tables each cover the remote, cache and data layers. Each table is sized from
 * values().length and filled by ordinal when the class loads, so reordering constants does not
 * shift the mapping.
 */
package com.raltalor.android.mapping;

import com.raltalor.android.common.cache.model.ImageCache;
import com.raltalor.android.common.data.model.ImageData;
import com.raltalor.android.common.remote.model.ImageRemote;

/**
 * Ordinal lookup tables for switches over the image type and analysis result enums.
 */
public final class ImageTypeSwitchMap {
    /**
     * Remote image type table. Only this one is created at its declaration; the others are created
     * in the static block below.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ImageRemote.ImageType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;

    static {
        // Unlisted constants keep the array's default 0, which matches no case. For example,
        // AVATAR maps to 1 whatever its ordinal is.
        $EnumSwitchMapping$0[ImageRemote.ImageType.AVATAR.ordinal()] = 1;
        $EnumSwitchMapping$0[ImageRemote.ImageType.POST.ordinal()] = 2;
        $EnumSwitchMapping$0[ImageRemote.ImageType.HEADER.ordinal()] = 3;
        $EnumSwitchMapping$0[ImageRemote.ImageType.PREVIEW.ordinal()] = 4;
        $EnumSwitchMapping$0[ImageRemote.ImageType.DOCUMENT.ordinal()] = 5;
        $EnumSwitchMapping$1 = new int[ImageCache.ImageType.values().length];
        $EnumSwitchMapping$1[ImageCache.ImageType.AVATAR.ordinal()] = 1;
        $EnumSwitchMapping$1[ImageCache.ImageType.POST.ordinal()] = 2;
        $EnumSwitchMapping$1[ImageCache.ImageType.HEADER.ordinal()] = 3;
        $EnumSwitchMapping$1[ImageCache.ImageType.PREVIEW.ordinal()] = 4;
        $EnumSwitchMapping$1[ImageCache.ImageType.DOCUMENT.ordinal()] = 5;
        // Local variables hold the data-layer constants so that the identical table built next can
        // reuse them.
        $EnumSwitchMapping$2 = new int[ImageData.ImageType.values().length];
        ImageData.ImageType avatar = ImageData.ImageType.AVATAR;
        $EnumSwitchMapping$2[avatar.ordinal()] = 1;
        ImageData.ImageType post = ImageData.ImageType.POST;
        $EnumSwitchMapping$2[post.ordinal()] = 2;
        ImageData.ImageType header = ImageData.ImageType.HEADER;
        $EnumSwitchMapping$2[header.ordinal()] = 3;
        ImageData.ImageType preview = ImageData.ImageType.PREVIEW;
        $EnumSwitchMapping$2[preview.ordinal()] = 4;
        ImageData.ImageType document = ImageData.ImageType.DOCUMENT;
        $EnumSwitchMapping$2[document.ordinal()] = 5;
        // Holds the same numbers as the previous table, in a separate array.
        $EnumSwitchMapping$3 = new int[ImageData.ImageType.values().length];
        $EnumSwitchMapping$3[avatar.ordinal()] = 1;
        $EnumSwitchMapping$3[post.ordinal()] = 2;
        $EnumSwitchMapping$3[header.ordinal()] = 3;
        $EnumSwitchMapping$3[preview.ordinal()] = 4;
        $EnumSwitchMapping$3[document.ordinal()] = 5;
        // The remote analysis result table lists five constants, so any other constant of this
        // enum reads 0.
        $EnumSwitchMapping$4 = new int[ImageRemote.AnalysisResult.values().length];
        $EnumSwitchMapping$4[ImageRemote.AnalysisResult.LOGO_DETECTED.ordinal()] = 1;
        $EnumSwitchMapping$4[ImageRemote.AnalysisResult.REJECTED.ordinal()] = 2;
        $EnumSwitchMapping$4[ImageRemote.AnalysisResult.OK.ordinal()] = 3;
        $EnumSwitchMapping$4[ImageRemote.AnalysisResult.PENDING.ordinal()] = 4;
        $EnumSwitchMapping$4[ImageRemote.AnalysisResult.APPROVED.ordinal()] = 5;
        // Numbers belong to each table on its own. An equal number in two tables only means the
        // same case position in each.
        $EnumSwitchMapping$5 = new int[ImageCache.AnalysisResult.values().length];
        $EnumSwitchMapping$5[ImageCache.AnalysisResult.LOGO_DETECTED.ordinal()] = 1;
        $EnumSwitchMapping$5[ImageCache.AnalysisResult.REJECTED.ordinal()] = 2;
        $EnumSwitchMapping$5[ImageCache.AnalysisResult.OK.ordinal()] = 3;
        $EnumSwitchMapping$5[ImageCache.AnalysisResult.PENDING.ordinal()] = 4;
        $EnumSwitchMapping$5[ImageCache.AnalysisResult.APPROVED.ordinal()] = 5;
        // UNKNOWN gets its own case, 6, in the cache and data tables but is not listed in the
        // remote table.
        $EnumSwitchMapping$5[ImageCache.AnalysisResult.UNKNOWN.ordinal()] = 6;
        $EnumSwitchMapping$6 = new int[ImageData.AnalysisResult.values().length];
        $EnumSwitchMapping$6[ImageData.AnalysisResult.LOGO_DETECTED.ordinal()] = 1;
        $EnumSwitchMapping$6[ImageData.AnalysisResult.REJECTED.ordinal()] = 2;
        $EnumSwitchMapping$6[ImageData.AnalysisResult.OK.ordinal()] = 3;
        $EnumSwitchMapping$6[ImageData.AnalysisResult.PENDING.ordinal()] = 4;
        $EnumSwitchMapping$6[ImageData.AnalysisResult.APPROVED.ordinal()] = 5;
        $EnumSwitchMapping$6[ImageData.AnalysisResult.UNKNOWN.ordinal()] = 6;
    }
}
