package com.smartadserver.android.instreamsdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.smartadserver.android.coresdk.util.SdkUtils;

import sdk.ads.player.core.StringResourceIds;
import sdk.ads.player.core.ViewIds;
import ad.skip.AdSkipSettings;

/**
 * This button shows a countdown until the skip offset is reached, then the skip text. The view id
 * changes to reflect which state it is in.
 */
public class SVSSkipButton extends Button {

    /**
     * The offset starts at -1, so any progress before setSkipInfo is treated as already skippable.
     */
    private long skipOffset = -1;
    private boolean countdownEnabled;
    private Context context;

    public SVSSkipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Shows the "Skip Ad" text.
     */
    private void showSkip() {
        SdkUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Don't update if already enabled.
                if (isEnabled()) return;

                String text = context.getString(StringResourceIds.skipText);
                // If the resource string is empty, the label falls back to "Skip".
                if (text.isEmpty()) text = "Skip";

                setText(text);
                setEnabled(true);
            }
        });
    }

    // ------------------------------------
    //  region [Initialization]
    // ------------------------------------

    private void init(Context context) {
        this.context = context;
        this.countdownEnabled = true;

        // The button starts hidden and disabled until setSkipInfo makes it visible.
        hide();
    }

    // endregion

    // ------------------------------------
    //  region [Countdown]
    // ------------------------------------

    /**
     * Updates the skip countdown (in milliseconds).
     *
     * @param millisUntilFinished The remaining time in milliseconds.
     */
    private void updateCountdown(final long millisUntilFinished) {
        SdkUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Adding 1 rounds up so the countdown never shows 0 before skip is allowed. 4500
                // ms shows 5, 1 ms shows 1, and 5000 ms shows 6.
                String remainingSeconds = String.valueOf((millisUntilFinished / 1000) + 1);
                SVSSkipButton.this.setText(context.getString(StringResourceIds.skipCountdownFormat, remainingSeconds));
            }
        });
    }

    // endregion

    // ------------------------------------
    //  region [Player Integration]
    // ------------------------------------

    /**
     * Removes the skip button from view.
     */
    public void hide() {
        SdkUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                setText("");
                setVisibility(GONE);
                setEnabled(false);
            }
        });
    }

    /**
     * Sets the skip information.
     *
     * @param skipInfo The skip settings to apply.
     */
    public void setSkipInfo(AdSkipSettings skipInfo) {
        boolean shouldShow = false;
        // This runs on the calling thread so that the next showSkip finds the button disabled and
        // sets the text again.
        setEnabled(false);

        long offset = 0;
        // With null settings the offset is 0 and the button stays hidden.
        if (skipInfo != null) {
            shouldShow = skipInfo.isSkippable();

            offset = skipInfo.getSkipOffset();
        }

        final boolean _shouldShow = shouldShow;
        SdkUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                setText("");
                setVisibility(_shouldShow ? View.VISIBLE : View.GONE);
            }
        });

        skipOffset = offset;
    }

    /**
     * Should be called on every progress update, in order to manage the countdown internally.
     *
     * @param adPosition The current playback position, in milliseconds.
     * @param duration   The total duration, in milliseconds.
     */
    public void onProgress(long adPosition, final long duration) {
        // Both values are in milliseconds. For an offset of 5000 at position 3200, 1800 ms remain
        // and the button shows 2.
        long skipLeft = skipOffset - adPosition;

        if (skipLeft <= 0) {
            showSkip();
            // The view id changes with the state: skipAvailableId once skipping is allowed,
            // skipCountdownId while counting down. With the countdown disabled, the id is left
            // unchanged.
            this.setId(ViewIds.skipAvailableId);

        } else {
            if (countdownEnabled) {
                updateCountdown(skipLeft);
                this.setId(ViewIds.skipCountdownId);
            } else {
                // With the countdown disabled, the button stays blank until skipping is allowed.
                SdkUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        SVSSkipButton.this.setText("");
                    }
                });
            }
        }
    }

    // endregion

    // ------------------------------------
    //  region [Public API]
    // ------------------------------------
    public void setEnableSkipCountdown(boolean enableSkipCountdown) {
        this.countdownEnabled = enableSkipCountdown;
    }

    // endregion

}
