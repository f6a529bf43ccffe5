package com.smartadserver.android.instreamsdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.coresdk.util.TimeUtils;

import sdk.ads.player.core.StringResourceIds;
import ad.adbreak.AdBreakType;

/**
 * This class is a TextView used to display the ad label during playback
 */
public class SVSAdLabel extends TextView {

    /**
     * Init internal values
     */
    private void init(Context context) {
    }


    /**
     * This constructor takes AttributeSet, which lets the label be inflated from XML.
     */
    public SVSAdLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * clear the text displayed
     */
    public void clear() {
        // Text changes are posted to the main handler, so this may be called from any thread. The
        // change happens later, not before the method returns.
        SdkUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                setText("");
            }
        });
    }

    /**
     * show the text displayed accordingly to the ad break type
     *
     * @param adBreakType type of the current ad break
     * @param position    current position on the stream
     * @param duration    position on the stream at which the countdown ends
     */
    public void showCountdown(final AdBreakType adBreakType, long position, long duration) {
        // The value is clamped at 0, so the label never shows a negative time. With position 25
        // and duration 30, it shows 5. Once position passes duration, it shows 0.
        final long remainingSeconds = Math.max(0, duration - position);
        SdkUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Only the three ad break types produce text. Any other type leaves the current
                // text unchanged.
                switch (adBreakType) {
                    case PREROLL:
                        setText(getContext().getString(StringResourceIds.prerollFormat, TimeUtils.formatTime(remainingSeconds)));
                        break;
                    case MIDROLL:
                        setText(getContext().getString(StringResourceIds.midrollFormat, TimeUtils.formatTime(remainingSeconds)));
                        break;
                    case POSTROLL:
                        setText(getContext().getString(StringResourceIds.postrollFormat, TimeUtils.formatTime(remainingSeconds)));
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
