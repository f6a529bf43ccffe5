/*
 * Nine tables, indexed by ordinal, number the constants of the enums for video provider, video
 * status, image type and image analysis result, which come from the remote, data and presentation
 * models. Each array is sized from its enum's values().length and filled once in the static
 * initializer, and an unassigned constant reads 0. The three image-type tables use the same order
 * (AVATAR 1 to DOCUMENT 5), and so do the three analysis tables (LOGO_DETECTED 1 to APPROVED 5). A
 * switch over a type from any layer therefore sees the same case number for a matching constant.
 */
package com.raltalor.android.events.mapper;

import com.raltalor.android.common.data.model.ImageData;
import com.raltalor.android.common.presentation.model.ImagePresentation;
import com.raltalor.android.common.remote.model.ImageRemote;
import com.raltalor.android.common.remote.model.VideoRemote;

public final class VideoImageMappings {
    /**
     * The first table is initialized here, while the other eight are assigned in the static block,
     * each after the one before it.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[VideoRemote.VideoProvider.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;
    public static final int[] $EnumSwitchMapping$7;
    public static final int[] $EnumSwitchMapping$8;

    static {
        // BETMEDIA 1, YOUTUBE 2, YOUTUBE_LIST 3, VIMEO 4; any other provider reads 0 and goes to
        // the default branch.
        $EnumSwitchMapping$0[VideoRemote.VideoProvider.BETMEDIA.ordinal()] = 1;
        $EnumSwitchMapping$0[VideoRemote.VideoProvider.YOUTUBE.ordinal()] = 2;
        $EnumSwitchMapping$0[VideoRemote.VideoProvider.YOUTUBE_LIST.ordinal()] = 3;
        $EnumSwitchMapping$0[VideoRemote.VideoProvider.VIMEO.ordinal()] = 4;
        // Four transcoding states are numbered from TRANSCODING_PENDING 1 to TRANSCODING_ERROR 4.
        $EnumSwitchMapping$1 = new int[VideoRemote.VideoStatus.values().length];
        $EnumSwitchMapping$1[VideoRemote.VideoStatus.TRANSCODING_PENDING.ordinal()] = 1;
        $EnumSwitchMapping$1[VideoRemote.VideoStatus.TRANSCODING.ordinal()] = 2;
        $EnumSwitchMapping$1[VideoRemote.VideoStatus.READY.ordinal()] = 3;
        $EnumSwitchMapping$1[VideoRemote.VideoStatus.TRANSCODING_ERROR.ordinal()] = 4;
        // The data-layer image types take 1 to 5, in the same order as the remote and presentation
        // image-type tables that follow.
        $EnumSwitchMapping$2 = new int[ImageData.ImageType.values().length];
        $EnumSwitchMapping$2[ImageData.ImageType.AVATAR.ordinal()] = 1;
        $EnumSwitchMapping$2[ImageData.ImageType.POST.ordinal()] = 2;
        $EnumSwitchMapping$2[ImageData.ImageType.HEADER.ordinal()] = 3;
        $EnumSwitchMapping$2[ImageData.ImageType.PREVIEW.ordinal()] = 4;
        $EnumSwitchMapping$2[ImageData.ImageType.DOCUMENT.ordinal()] = 5;
        // Matches the data-layer numbering above constant for constant, e.g. PREVIEW reads 4 in
        // both.
        $EnumSwitchMapping$3 = new int[ImageRemote.ImageType.values().length];
        $EnumSwitchMapping$3[ImageRemote.ImageType.AVATAR.ordinal()] = 1;
        $EnumSwitchMapping$3[ImageRemote.ImageType.POST.ordinal()] = 2;
        $EnumSwitchMapping$3[ImageRemote.ImageType.HEADER.ordinal()] = 3;
        $EnumSwitchMapping$3[ImageRemote.ImageType.PREVIEW.ordinal()] = 4;
        $EnumSwitchMapping$3[ImageRemote.ImageType.DOCUMENT.ordinal()] = 5;
        $EnumSwitchMapping$4 = new int[ImagePresentation.ImageType.values().length];
        // Each constant is held in a local so that table 5 below can reuse the same references for
        // its indexes.
        ImagePresentation.ImageType avatar = ImagePresentation.ImageType.AVATAR;
        $EnumSwitchMapping$4[avatar.ordinal()] = 1;
        ImagePresentation.ImageType post = ImagePresentation.ImageType.POST;
        $EnumSwitchMapping$4[post.ordinal()] = 2;
        ImagePresentation.ImageType header = ImagePresentation.ImageType.HEADER;
        $EnumSwitchMapping$4[header.ordinal()] = 3;
        ImagePresentation.ImageType preview = ImagePresentation.ImageType.PREVIEW;
        $EnumSwitchMapping$4[preview.ordinal()] = 4;
        ImagePresentation.ImageType document = ImagePresentation.ImageType.DOCUMENT;
        $EnumSwitchMapping$4[document.ordinal()] = 5;
        // Holds the same values as table 4 but is a separate array, so two separate switches over
        // ImagePresentation.ImageType each read their own table.
        $EnumSwitchMapping$5 = new int[ImagePresentation.ImageType.values().length];
        $EnumSwitchMapping$5[avatar.ordinal()] = 1;
        $EnumSwitchMapping$5[post.ordinal()] = 2;
        $EnumSwitchMapping$5[header.ordinal()] = 3;
        $EnumSwitchMapping$5[preview.ordinal()] = 4;
        $EnumSwitchMapping$5[document.ordinal()] = 5;
        // Maps six results, with UNKNOWN as 6.
        $EnumSwitchMapping$6 = new int[ImageData.AnalysisResult.values().length];
        $EnumSwitchMapping$6[ImageData.AnalysisResult.LOGO_DETECTED.ordinal()] = 1;
        $EnumSwitchMapping$6[ImageData.AnalysisResult.REJECTED.ordinal()] = 2;
        $EnumSwitchMapping$6[ImageData.AnalysisResult.OK.ordinal()] = 3;
        $EnumSwitchMapping$6[ImageData.AnalysisResult.PENDING.ordinal()] = 4;
        $EnumSwitchMapping$6[ImageData.AnalysisResult.APPROVED.ordinal()] = 5;
        $EnumSwitchMapping$6[ImageData.AnalysisResult.UNKNOWN.ordinal()] = 6;
        // Maps only five results, 1 to 5, so no constant reads 6 here, and any value not listed
        // reads 0.
        $EnumSwitchMapping$7 = new int[ImageRemote.AnalysisResult.values().length];
        $EnumSwitchMapping$7[ImageRemote.AnalysisResult.LOGO_DETECTED.ordinal()] = 1;
        $EnumSwitchMapping$7[ImageRemote.AnalysisResult.REJECTED.ordinal()] = 2;
        $EnumSwitchMapping$7[ImageRemote.AnalysisResult.OK.ordinal()] = 3;
        $EnumSwitchMapping$7[ImageRemote.AnalysisResult.PENDING.ordinal()] = 4;
        $EnumSwitchMapping$7[ImageRemote.AnalysisResult.APPROVED.ordinal()] = 5;
        // Matches the data-layer analysis table, including UNKNOWN as 6.
        $EnumSwitchMapping$8 = new int[ImagePresentation.AnalysisResult.values().length];
        $EnumSwitchMapping$8[ImagePresentation.AnalysisResult.LOGO_DETECTED.ordinal()] = 1;
        $EnumSwitchMapping$8[ImagePresentation.AnalysisResult.REJECTED.ordinal()] = 2;
        $EnumSwitchMapping$8[ImagePresentation.AnalysisResult.OK.ordinal()] = 3;
        $EnumSwitchMapping$8[ImagePresentation.AnalysisResult.PENDING.ordinal()] = 4;
        $EnumSwitchMapping$8[ImagePresentation.AnalysisResult.APPROVED.ordinal()] = 5;
        $EnumSwitchMapping$8[ImagePresentation.AnalysisResult.UNKNOWN.ordinal()] = 6;
    }
}
