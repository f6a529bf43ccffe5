/*
 * Builds eight int tables that map enum ordinals to branch numbers for page blocks: five over
 * button types, one over alignments, one over video providers and one over block types. The static
 * initializer fills them once from runtime ordinals. Any unset slot reads 0, meaning that constant
 * has no dedicated branch.
 */
package com.raltalor.android.landings.view;

import com.raltalor.android.common.presentation.model.VideoPresentation;
import com.raltalor.android.landings.presentation.model.PageBlockAlignPresentation;
import com.raltalor.android.landings.presentation.model.PageBlockButtonTypePresentation;
import com.raltalor.android.landings.presentation.model.PageBlockTypePresentation;

/**
 * Ordinal lookup tables used by when-expressions over page block button types,
 * alignments, video providers and block types.
 */
public final class PageBlockViewMapper {
    /**
     * Sized by the button enum's value count, so any button ordinal is in range.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[PageBlockButtonTypePresentation.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;
    public static final int[] $EnumSwitchMapping$7;

    static {
        // CTA and TINY are kept in locals and reused, which gives $EnumSwitchMapping$0, $1, $3 and
        // $4 the identical mapping of CTA to 1 and TINY to 2.
        PageBlockButtonTypePresentation cta = PageBlockButtonTypePresentation.CTA;
        $EnumSwitchMapping$0[cta.ordinal()] = 1;
        PageBlockButtonTypePresentation tiny = PageBlockButtonTypePresentation.TINY;
        $EnumSwitchMapping$0[tiny.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[PageBlockButtonTypePresentation.values().length];
        $EnumSwitchMapping$1[cta.ordinal()] = 1;
        $EnumSwitchMapping$1[tiny.ordinal()] = 2;
        $EnumSwitchMapping$2 = new int[PageBlockButtonTypePresentation.values().length];
        // This table sets only DEFAULT to 1, so CTA and TINY read 0 here, the reverse of the other
        // button tables.
        $EnumSwitchMapping$2[PageBlockButtonTypePresentation.DEFAULT.ordinal()] = 1;
        $EnumSwitchMapping$3 = new int[PageBlockButtonTypePresentation.values().length];
        $EnumSwitchMapping$3[cta.ordinal()] = 1;
        $EnumSwitchMapping$3[tiny.ordinal()] = 2;
        $EnumSwitchMapping$4 = new int[PageBlockButtonTypePresentation.values().length];
        $EnumSwitchMapping$4[cta.ordinal()] = 1;
        $EnumSwitchMapping$4[tiny.ordinal()] = 2;
        $EnumSwitchMapping$5 = new int[PageBlockAlignPresentation.values().length];
        // RIGHT gives 1 and CENTER gives 2, and every other alignment falls to 0.
        $EnumSwitchMapping$5[PageBlockAlignPresentation.RIGHT.ordinal()] = 1;
        $EnumSwitchMapping$5[PageBlockAlignPresentation.CENTER.ordinal()] = 2;
        $EnumSwitchMapping$6 = new int[VideoPresentation.VideoProvider.values().length];
        // Only two providers get branches, 1 and 2, and any other provider reads 0.
        $EnumSwitchMapping$6[VideoPresentation.VideoProvider.BETMEDIA.ordinal()] = 1;
        $EnumSwitchMapping$6[VideoPresentation.VideoProvider.YOUTUBE.ordinal()] = 2;
        $EnumSwitchMapping$7 = new int[PageBlockTypePresentation.values().length];
        // Ten block types are numbered 1 to 10 in this order, from TITLE through IMAGE_BUTTON.
        $EnumSwitchMapping$7[PageBlockTypePresentation.TITLE.ordinal()] = 1;
        $EnumSwitchMapping$7[PageBlockTypePresentation.TEXT.ordinal()] = 2;
        $EnumSwitchMapping$7[PageBlockTypePresentation.IMAGE.ordinal()] = 3;
        $EnumSwitchMapping$7[PageBlockTypePresentation.VIDEO.ordinal()] = 4;
        $EnumSwitchMapping$7[PageBlockTypePresentation.LINK.ordinal()] = 5;
        $EnumSwitchMapping$7[PageBlockTypePresentation.BANNER.ordinal()] = 6;
        $EnumSwitchMapping$7[PageBlockTypePresentation.BUTTON.ordinal()] = 7;
        $EnumSwitchMapping$7[PageBlockTypePresentation.USER.ordinal()] = 8;
        $EnumSwitchMapping$7[PageBlockTypePresentation.FORM.ordinal()] = 9;
        $EnumSwitchMapping$7[PageBlockTypePresentation.IMAGE_BUTTON.ordinal()] = 10;
    }
}
