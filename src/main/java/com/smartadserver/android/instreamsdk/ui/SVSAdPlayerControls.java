package com.smartadserver.android.instreamsdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;

import sdk.ads.player.core.ViewIds;
import sdk.ads.player.ViewResourceIds;
import ad.adbreak.AdBreakType;
import ad.skip.AdSkipSettings;

/**
 * This overlay holds the skip button, ad label, fullscreen buttons and ad container. It forwards
 * user actions to a ControlsListener.
 */
public class SVSAdPlayerControls extends LinearLayout {

    /**
     * Represents the current fullscreen button state.
     */
    private enum FullscreenState {
        DISABLED,
        ENTER_FULLSCREEN,
        EXIT_FULLSCREEN
    }

    /**
     * Interface definition for a callback to be invoked when the ad player controls interact with their parent.
     */
    public interface ControlsListener {
        /**
         * Called when the skip button is clicked.
         */
        void onSkipClicked();

        /**
         * Called when the fullscreen/exit fullscreen button is clicked.
         *
         * @param enterFullscreen true if entering fullscreen, false if exiting fullscreen.
         */
        void onFullscreenToggle(boolean enterFullscreen);

        /**
         * Called when the video player area is clicked.
         */
        void onPlayerClicked();
    }


    /**
     * The skip button view
     */
    private SVSSkipButton skipButton;

    /**
     * The "Advertisement" label view
     */
    private SVSAdLabel adLabel;

    /**
     * The "fullscreen" button view
     */
    private ImageButton fullscreenButton;
    /**
     * The "full screen exit" button view
     */
    private ImageButton exitFullscreenButton;

    /**
     * The container holding the ad-related views.
     */
    private View adContainer;

    /**
     * The {@link SVSAdPlayerControls.ControlsListener} listener.
     */
    private ControlsListener controlsListener;

    /**
     * The {@link SVSAdPlayerConfiguration} used by this ad player controls.
     */
    private SVSAdPlayerConfiguration adPlayerConfiguration;

    // ------------------------------------
    //  region [Initialization]
    // ------------------------------------

    public SVSAdPlayerControls(Context context, AttributeSet attrs) {
        // The layout is inflated inside the constructor, so the child views exist as soon as the
        // object is built.
        super(context, attrs);
        initView(context);
    }

    /**
     * setup the controls listeners
     */
    private void setListeners() {
        // skip button click callback
        skipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifySkipClicked();
            }
        });

        // fullscreen button click callback
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyFullscreenToggle(true);
            }
        });

        // exit fullscreen button click callback
        exitFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyFullscreenToggle(false);
            }
        });

        // click on the video surface listener
        if (!SdkUtils.isTelevisionDevice()) {
            this.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (controlsListener != null) controlsListener.onPlayerClicked();
                }
            });

            // a touch released close to where it started counts as a click
            this.setOnTouchListener(new View.OnTouchListener() {
                // These hold the coordinates of the last press and release for one gesture.
                float x1, x2, y1, y2;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // ACTION_MASK removes the pointer index bits, so multi-touch events still
                    // match DOWN and UP.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            x1 = event.getX();
                            y1 = event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            x2 = event.getX();
                            y2 = event.getY();
                            // The gesture counts as a click only if the finger moved less than 80
                            // pixels. For example, a press at (0,0) released at (30,40) moves 50
                            // pixels and clicks, while a release at (60,60) moves about 85 and
                            // does not.
                            if (Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2)) < 80) {
                                SVSAdPlayerControls.this.performClick();
                            }
                            break;
                    }
                    // Returning true consumes every touch event. This means the player click
                    // listener runs only through performClick from this handler.
                    return true;
                }
            });
        }
    }

    /**
     * Find the views by ID
     */
    private void findViews() {
        skipButton = this.findViewById(ViewIds.skipButtonId);
        adLabel = this.findViewById(ViewIds.adLabelId);
        fullscreenButton = this.findViewById(ViewIds.fullscreenButtonId);
        exitFullscreenButton = this.findViewById(ViewIds.exitFullscreenButtonId);
        adContainer = this.findViewById(ViewIds.adContainerId);

        // The shadow is black at alpha 178 of 255 (about 70%). It keeps the white text readable
        // over bright video.
        int shadowColor = Color.argb(178, 0, 0, 0);
        int shadowRadius = 5;

        skipButton.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        adLabel.setShadowLayer(shadowRadius, 0, 0, shadowColor);
    }

    /**
     * Init the view contents
     */
    private void initView(Context context) {
        // Inflation must come before findViews, and findViews before setListeners, because each
        // step uses the views found by the one before.
        SVSAdPlayerControls.inflate(context, ViewResourceIds.adPlayerControlsLayout, this);
        findViews();
        setListeners();
    }

    /**
     * call the listener onFullScreenToggle method if any
     *
     * @param enterFullScreen tell if the player should enter fullscreen
     */
    private void notifyFullscreenToggle(boolean enterFullScreen) {
        if (controlsListener != null) controlsListener.onFullscreenToggle(enterFullScreen);
    }

    /**
     * Notifies that the skip button was clicked.
     */
    private void notifySkipClicked() {
        if (controlsListener != null) controlsListener.onSkipClicked();
    }

    /**
     * Shows or hide the countdown label.
     *
     * @param visible true to set the whole countdown visible, false to hide it.
     */
    private void setAdLabelVisible(boolean visible) {
        adLabel.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Shows or hide the fullscreen or exit-fullscreen button, according to the desired state.
     *
     * @param fullscreenState Current fullscreen button state.
     */
    private void setFullscreenButtonStatus(FullscreenState fullscreenState) {
        // At most one of the two buttons is ever visible. DISABLED hides both.
        if (FullscreenState.DISABLED == fullscreenState) {
            fullscreenButton.setVisibility(View.GONE);
            exitFullscreenButton.setVisibility(View.GONE);
        } else {
            fullscreenButton.setVisibility(FullscreenState.ENTER_FULLSCREEN == fullscreenState ? View.VISIBLE : View.GONE);
            exitFullscreenButton.setVisibility(FullscreenState.ENTER_FULLSCREEN != fullscreenState ? View.VISIBLE : View.GONE);
        }
    }


    // ------------------------------------
    //  region [Progress]
    // ------------------------------------

    /**
     * Updates the UI with the current play infos.
     *
     * @param adBreakType   The current ad break type, or UNKNOWN if not played yet.
     * @param position      The current ad position in milliseconds.
     * @param duration      The duration of the ad in milliseconds.
     * @param adCurrentTime The current stream position.
     * @param adEndTime     The stream position (absolute) at which the ad will end.
     */
    public void updateProgress(AdBreakType adBreakType, long position, long duration, long adCurrentTime, long adEndTime) {

        // display the ad label
        adLabel.showCountdown(adBreakType, adCurrentTime, adEndTime);

        // display the skip button
        skipButton.onProgress(position, duration);

        // The container stays hidden while the ad break type is still UNKNOWN.
        int viewVisibility = adBreakType == AdBreakType.UNKNOWN ? View.INVISIBLE : View.VISIBLE;
        // Visibility is read on the calling thread but set on the main thread, so a change that is
        // already queued may be posted again.
        if (adContainer.getVisibility() != viewVisibility) {
            SdkUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    adContainer.setVisibility(viewVisibility);
                }
            });
        }
    }

    /**
     * Resets the ad UI.
     */
    public void reset() {
        // hide the ad label
        adLabel.clear();

        // hide the skip button
        skipButton.hide();

        // Hiding is posted to the main handler, like the label and skip button updates, so reset
        // may be called from any thread.
        SdkUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                adContainer.setVisibility(View.INVISIBLE);
            }
        });
    }

    // endregion

    // ------------------------------------
    //  region [Public API]
    // ------------------------------------

    /**
     * call to configure the skip button when a new video stream should be played
     *
     * @param adObject the {@link SVSAdObject} to play on the skip button
     */
    public void setAdObject(SVSAdObject adObject) {
        if (adObject != null) {
            // The skip settings are built from the configuration held at this moment, which may
            // still be null. Set the configuration before the ad object.
            AdSkipSettings adSkipSettings = new AdSkipSettings(adObject, adPlayerConfiguration);
            skipButton.setSkipInfo(adSkipSettings);

        } else {
            // A null ad object passes null on, and the skip button then stays hidden.
            skipButton.setSkipInfo(null);
        }
    }

    /**
     * Sets the ad player configuration
     *
     * @param adPlayerConfiguration the {@link SVSAdPlayerConfiguration} to be used
     */
    public void setAdPlayerConfiguration(SVSAdPlayerConfiguration adPlayerConfiguration) {
        this.adPlayerConfiguration = adPlayerConfiguration;

        // A null configuration is stored as is, and the current views are left as they are.
        if (adPlayerConfiguration != null) {
            setAdLabelVisible(adPlayerConfiguration.getDisplayOptions().isAdLabelEnabled());
            setFullscreenButtonStatus(
                    adPlayerConfiguration.getDisplayOptions().isFullscreenEnabled() ?
                            FullscreenState.ENTER_FULLSCREEN :
                            FullscreenState.DISABLED);

            skipButton.setEnableSkipCountdown(adPlayerConfiguration.getDisplayOptions().isSkipCountdownEnabled());

            // Both rules align with the video view, so these controls take the height of the
            // video. This only works if the parent is a RelativeLayout that contains
            // ViewIds.videoId.
            if (adPlayerConfiguration.getDisplayOptions().isAlignedWithVideo()) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, ViewIds.videoId);
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, ViewIds.videoId);
                setLayoutParams(layoutParams);

            } else {
                setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * set the controls listener
     *
     * @param listener the listener to set
     */
    public void setAdPlayerControlsListener(ControlsListener listener) {
        this.controlsListener = listener;
    }

    /**
     * Sets the present state of the fullscreen button.
     *
     * @param isFullscreen true to show the enter fullscreen button, false to show the exit fullscreen button.
     */
    public void setEnterFullscreenButtonVisible(boolean isFullscreen) {
        FullscreenState nextState;
        // With no configuration set, fullscreen is treated as allowed. Only an explicit disabled
        // option forces DISABLED.
        if (adPlayerConfiguration != null && !adPlayerConfiguration.getDisplayOptions().isFullscreenEnabled()) {
            nextState = FullscreenState.DISABLED;

        } else {
            nextState = isFullscreen ? FullscreenState.ENTER_FULLSCREEN : FullscreenState.EXIT_FULLSCREEN;
        }
        setFullscreenButtonStatus(nextState);
    }

    // endregion

}
