/*
 * Progress bar that, on API level 21 and above, tints its indeterminate drawable with the color
 * resolved from a fixed resource id; on older versions it keeps its default look.
 */
package com.smartadserver.android.instreamsdk.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import sdk.ads.player.ResourceIds;
import sdk.ads.player.core.util.ColorResolver;

public class SVSProgressBar extends ProgressBar {

    private static final int tintColor = ResourceIds.resourceId;

    public SVSProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTint(context);
    }

    private void applyTint(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = getIndeterminateDrawable();
            // SRC_IN keeps the drawable's alpha shape and replaces its colors with the resolved
            // one.
            drawable.setColorFilter(ColorResolver.resolveColor(context, tintColor), PorterDuff.Mode.SRC_IN);
        }
    }

}
