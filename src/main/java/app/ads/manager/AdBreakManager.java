/*
 * Schedules preroll, midroll and postroll ad breaks against content playback. reset builds cue
 * points from the host's ad rule and starts the preroll. startMonitoring then polls the player
 * every 250 ms on a Timer thread through tick, which asks the host to load a break ahead of its
 * time and to play it when it is due, and endContent plays the postroll. The host reports each
 * finished break through onAdBreakEnded, which clears the loading and playing flags and moves on
 * to the next cue point. State is guarded by the manager's monitor, and destroy turns later ticks,
 * loads, plays and resets into no-ops.
 */
package app.ads.manager;

import com.smartadserver.android.instreamsdk.adrules.SVSAdRule;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRuleData;

import sdk.ads.player.VideoPlayer;
import app.preferences.DefaultPreferences;
import ad.adbreak.AdBreakType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

class AdBreakManager {

    /**
     * Timer task that forwards each scheduled run into tick; its own synchronized only locks the
     * task, and the manager's lock is taken inside tick.
     */
    private class MonitorTask extends TimerTask {

        @Override
        public synchronized void run() {
            AdBreakManager.this.tick();
        }
    }

    /**
     * A midroll window in content milliseconds: startTime is when loading should begin (endTime
     * minus the host's lead time, floored at 0) and endTime is when the break plays. Ordering uses
     * startTime only, so points with equal starts compare as equal.
     */
    public class CuePoint implements Comparable<CuePoint> {
        private long endTime;
        private long startTime;

        private CuePoint(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public int compareTo(CuePoint other) {
            long start = this.startTime;
            long otherStart = other.startTime;
            if (start < otherStart) {
                return -1;
            }
            return start > otherStart ? 1 : 0;
        }

        @Override
        public String toString() {
            // Shows endTime in seconds with one decimal: 12345 ms becomes 123 after the integer
            // division, then 12.3.
            return "SVSAdBreakManager.CuePoint(" + (((int) this.endTime) / 100 / 10.0d) + ")";
        }
    }

    private static final String TAG;

    static {
        TAG = "a";
    }

    /**
     * Sorted by startTime and rebuilt by every reset; it is null until the first reset.
     */
    private ArrayList<CuePoint> cuePoints;
    /**
     * Next midroll window not yet played or discarded; null means no midroll is pending, which is
     * also the condition for the postroll logic in tick.
     */
    private CuePoint nextCuePoint = null;
    /**
     * Position used by the last cue point search; a tick at a lower position is treated as a
     * backwards seek.
     */
    private long lastSeekPosition = -1;
    private AdBreakHost host;
    private boolean ended = false;
    /**
     * Wall-clock ms at which the last break with ads ended, set in onAdBreakEnded; 0 means none
     * yet.
     */
    private long lastBreakStartTime = 0;
    /**
     * Minimum gap between breaks in ms, taken from the ad rule in reset.
     */
    private long minTimeBetweenBreaks;
    private boolean adBreakPlaying = false;
    private boolean adBreakLoading = false;
    private boolean postrollTriggered = false;
    private boolean prerollTriggered = false;
    private boolean postrollPlayed = false;
    private boolean released = false;


    /**
     * Interval mode, used when the duration is -1: intervalOffset is the playing time before the
     * first midroll (0 means one full interval) and intervalDuration the time between later ones,
     * in ms; -1 means unset.
     */
    private long intervalOffset = -1;
    private long intervalDuration = -1;
    /**
     * Playing time counted by ticks at 250 ms each, not read from the player.
     */
    long elapsedTime = 0;
    /**
     * Remaining time seen on the previous tick; a rise means the interval wrapped around, which
     * re-arms intervalArmed.
     */
    private long lastRemainingTime = -1;
    /**
     * Allows at most one load per interval; cleared when a load is considered and set again on the
     * next wrap.
     */
    private boolean intervalArmed = true;

    private Timer monitorTimer;
    private VideoPlayer player;

    AdBreakManager(AdBreakHost adBreakHost, VideoPlayer videoPlayer) {
        this.host = adBreakHost;
        this.player = videoPlayer;
    }

    // Selects the first cue point not yet passed; with onlyAfterPosition its load window must not have started yet.
    private synchronized void findCuePoint(long currentPosition, boolean onlyAfterPosition) {
        this.nextCuePoint = null;
        this.lastSeekPosition = currentPosition;
        Iterator it = this.cuePoints.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            CuePoint cuePoint = (CuePoint) it.next();
            // With window 55000..60000 and position 57000, the point is picked when
            // onlyAfterPosition is false but skipped when it is true, because its load window has
            // already begun.
            if (cuePoint.endTime >= currentPosition) {
                if (!onlyAfterPosition || currentPosition < cuePoint.startTime) {
                    this.nextCuePoint = cuePoint;
                    break;
                }
            }
        }
    }

    /**
     * Each rule check reads the host's rule anew, so a null rule disables that break type.
     */
    private boolean hasMidrollRule() {
        SVSAdRule svsAdRule = this.host.getAdRule();
        return svsAdRule != null && svsAdRule.hasActiveRuleData(AdBreakType.MIDROLL);
    }

    private boolean hasPostrollRule() {
        SVSAdRule svsAdRule = this.host.getAdRule();
        return svsAdRule != null && svsAdRule.hasActiveRuleData(AdBreakType.POSTROLL);
    }

    private boolean hasPrerollRule() {
        SVSAdRule svsAdRule = this.host.getAdRule();
        return svsAdRule != null && svsAdRule.hasActiveRuleData(AdBreakType.PREROLL);
    }

    /**
     * Sets adBreakLoading before calling the host so later ticks do not load again; remainingTime
     * is the ms until the break should play.
     */
    private synchronized void triggerAdBreakLoad(AdBreakType toLoad, long remainingTime) {
        DefaultPreferences.getInstance2().debug(TAG, "triggerAdBreakLOAD : " + toLoad);
        if (!this.released) {
            this.adBreakLoading = true;
            this.host.loadAdBreak(toLoad, remainingTime);
        }
    }

    /**
     * adBreakPlaying stays set until onAdBreakEnded, blocking seek resets and further play
     * triggers.
     */
    private synchronized void triggerAdBreakPlay(AdBreakType toPlay) {
        DefaultPreferences.getInstance2().debug(TAG, "triggerAdBreakPLAY : " + toPlay);
        if (!this.released) {
            this.host.playAdBreak(toPlay);
            this.adBreakPlaying = true;
        }
    }

    public CuePoint getNextCuePoint() {
        return this.nextCuePoint;
    }

    boolean isEnded() {
        return this.ended;
    }

    public void tick() {
        // The player is read before the lock is taken: its reads may wait for the main thread,
        // which may itself be waiting for this lock (destroy, reset).
        if (!this.released) {
            tick(this.player.getCurrentPosition(), this.player.getDuration(), this.player.isPlaying());
        }
    }

    private synchronized void tick(long currentPosition, long duration, boolean playing) {
        if (!this.released) {
            // Ticks count while playing, or when stopped at the end with a known duration, so
            // reaching the end still leads to endContent.
            if (playing || (currentPosition >= duration && duration != -1)) {
                this.elapsedTime += 250;
                // Past the end with no pending cue point the content ends; a pending cue point
                // keeps ticks running so its break can still play.
                if (duration <= 0 || currentPosition < duration || this.nextCuePoint != null) {
                    boolean seek = this.lastSeekPosition > currentPosition;
                    // A backwards seek with a known duration and no break playing drops any loaded
                    // break, allows the postroll load again, and searches cue points from the new
                    // position.
                    if (!(duration <= 0 || this.cuePoints == null || !seek || this.adBreakPlaying)) {
                        this.host.resetAdBreak();
                        this.postrollTriggered = false;
                        this.adBreakLoading = false;
                        findCuePoint(currentPosition, false);
                    }
                    // Wall-clock ms since the last break with ads ended; with no break yet it is
                    // the full current time, which exceeds any minimum gap.
                    long currentTimeMillis = System.currentTimeMillis() - this.lastBreakStartTime;
                    if (duration > 0) {
                        CuePoint cuePoint = this.nextCuePoint;
                        if (cuePoint != null && hasMidrollRule()) {
                            // Ms left until the cue's play time, clamped at 0; 0 means the play
                            // time is reached.
                            long max = Math.max(cuePoint.endTime - currentPosition, 0);
                            boolean atCuePoint = max == 0;
                            if (!this.adBreakLoading) {
                                // Loading starts once the position passes the window start. If the
                                // gap would still be too short when the cue plays, the cue is
                                // dropped instead: last break 20 s ago, cue 5 s away and a 30 s
                                // minimum give 25 s < 30 s.
                                if (currentPosition > cuePoint.startTime) {
                                    if (currentTimeMillis + Math.max(0, cuePoint.endTime - currentPosition) < this.minTimeBetweenBreaks) {
                                        DefaultPreferences.getInstance2().debug(TAG, "minimumTimeBetweenAdBreaks not reached -> Discard next cue point:" + cuePoint);
                                        this.nextCuePoint = null;
                                        findCuePoint(currentPosition, false);
                                    } else {
                                        triggerAdBreakLoad(AdBreakType.MIDROLL, max);
                                    }
                                }
                            }
                            boolean minTimeElapsed = System.currentTimeMillis() - this.lastBreakStartTime > this.minTimeBetweenBreaks;
                            // At the play time a loaded break plays only if the gap has passed
                            // since the last break; otherwise the loaded break is reset and the
                            // next cue point searched.
                            if (atCuePoint && this.adBreakLoading && !this.adBreakPlaying) {
                                if (minTimeElapsed) {
                                    triggerAdBreakPlay(AdBreakType.MIDROLL);
                                } else {
                                    this.host.resetAdBreak();
                                    this.postrollTriggered = false;
                                    this.adBreakLoading = false;
                                    findCuePoint(currentPosition, false);
                                }
                            }
                        }
                        // The postroll is considered only when no midroll is pending and is loaded
                        // once, lead time before the end: duration 600000 and lead 5000 load it
                        // from 595000, with 5000 ms remaining reported.
                        if (!this.postrollPlayed && hasPostrollRule() && this.nextCuePoint == null) {
                            long loadLeadTime = duration - this.host.getLoadLeadTime();
                            if (!this.postrollTriggered && currentPosition >= loadLeadTime) {
                                triggerAdBreakLoad(AdBreakType.POSTROLL, Math.max(duration - currentPosition, 0));
                                this.postrollTriggered = true;
                            }
                        }
                    } else if (hasMidrollRule()) {
                        // Content without known duration: midrolls follow a fixed interval of playing time.
                        if (this.intervalOffset == 0) {
                            this.intervalOffset = this.intervalDuration;
                        }
                        long elapsed = this.elapsedTime;
                        long interval = this.intervalOffset;
                        // With offset 30000 and interval 60000, elapsed 20000 leaves 10000;
                        // elapsed 100000 leaves 60000 - (70000 % 60000) = 50000.
                        if (elapsed >= interval) {
                            long sinceFirstBreak = elapsed - interval;
                            interval = this.intervalDuration;
                            elapsed = sinceFirstBreak % interval;
                        }
                        long remainingTime = interval - elapsed;
                        long lastRemaining = this.lastRemainingTime;
                        if (lastRemaining != -1 && remainingTime > lastRemaining) {
                            this.intervalArmed = true;
                        }
                        this.lastRemainingTime = remainingTime;
                        // Loads when the remaining time is within one tick of the lead time, once
                        // per interval, unless the break would fall inside the minimum gap.
                        if (remainingTime - this.host.getLoadLeadTime() <= 250 && this.intervalArmed) {
                            this.intervalArmed = false;
                            if (currentTimeMillis + remainingTime > this.minTimeBetweenBreaks) {
                                triggerAdBreakLoad(AdBreakType.MIDROLL, remainingTime);
                            } else {
                                DefaultPreferences.getInstance2().debug(TAG, "minimumTimeBetweenAdBreaks not reached -> Discard next interval ad break");
                            }
                        }
                        // Plays a loaded break on the last tick before the interval ends.
                        if (remainingTime <= 250 && this.adBreakLoading && !this.adBreakPlaying) {
                            triggerAdBreakPlay(AdBreakType.MIDROLL);
                        }
                    }
                } else {
                    endContent();
                }
            }
        }
    }

    /**
     * Runs at most once per reset: it marks the content ended and stops ticks. A postroll not yet
     * played is loaded now with 0 ms remaining if no lead-time load happened, then played, and
     * postrollPlayed blocks a second one.
     */
    synchronized void endContent() {
        if (!this.ended && !this.released) {
            this.ended = true;
            stopMonitoring();
            if (!this.postrollPlayed && hasPostrollRule()) {
                if (!this.postrollTriggered) {
                    triggerAdBreakLoad(AdBreakType.POSTROLL, 0);
                }
                triggerAdBreakPlay(AdBreakType.POSTROLL);
                this.postrollTriggered = false;
                this.postrollPlayed = true;
            }
        }
    }

    /**
     * Reads the player position before taking the lock, as tick does.
     */
    void onAdBreakEnded(AdBreakType type, int adCount) {
        onAdBreakEnded(type, adCount, this.player.getCurrentPosition());
    }

    private synchronized void onAdBreakEnded(AdBreakType type, int adCount, long currentPosition) {
        // Only a break that showed ads restarts the minimum gap; an empty break keeps the previous
        // time.
        if (adCount > 0) {
            this.lastBreakStartTime = System.currentTimeMillis();
        }
        // Searches with onlyAfterPosition so a cue whose window contains the current position,
        // such as the one just played, is not picked again.
        findCuePoint(currentPosition, true);
        this.adBreakPlaying = false;
        this.adBreakLoading = false;
        if (type == AdBreakType.POSTROLL) {
            this.postrollPlayed = true;
        }
    }

    /**
     * After this, released turns ticks, loads, plays, resets and endContent into no-ops.
     */
    public synchronized void destroy() {
        DefaultPreferences.getInstance2().debug(TAG, "SVSAdBreakManager onDestroy()");
        stopMonitoring();
        this.released = true;
    }

    /**
     * Restores the start-of-content flags and rebuilds cue points from the host's rule. The
     * player's duration picks the midroll mode: -1 takes interval mode from the rule's offset and
     * interval, any other value turns the rule's ad times into cue points.
     */
    synchronized void reset() {
        if (!this.released) {
            this.lastBreakStartTime = 0;
            this.ended = false;
            this.adBreakPlaying = false;
            this.adBreakLoading = false;
            this.postrollTriggered = false;
            this.prerollTriggered = false;
            this.postrollPlayed = false;
            this.intervalOffset = -1;
            this.intervalDuration = -1;
            this.elapsedTime = 0;
            this.cuePoints = new ArrayList<>();
            long duration = this.player.getDuration();
            SVSAdRule adRule = this.host.getAdRule();
            if (adRule != null) {
                SVSAdRuleData[] adRuleDatas = adRule.getAdRuleDatas();
                if (adRuleDatas != null) {
                    for (SVSAdRuleData data : adRuleDatas) {
                        AdBreakType type = data.getType();
                        if (type == AdBreakType.MIDROLL || type == AdBreakType.OVERLAY) {
                            if (duration == -1) {
                                this.intervalOffset = data.getOffset();
                                this.intervalDuration = data.getInterval();
                            } else {
                                long[] adTimes = data.getAdTimes(duration);
                                for (int i = 0; i < adTimes.length; i++) {
                                    // Each ad time becomes a window starting lead time earlier,
                                    // floored at 0: ad time 3000 with lead 5000 gives 0..3000.
                                    this.cuePoints.add(new CuePoint(Math.max(0, adTimes[i] - this.host.getLoadLeadTime()), adTimes[i]));
                                }
                                // Sorting keeps findCuePoint's first match the earliest window.
                                Collections.sort(this.cuePoints);
                            }
                        }
                    }
                }
                this.host.setCuePoints(this.cuePoints);
                this.minTimeBetweenBreaks = adRule.getMinimumTimeBetweenAdBreaks();
            }
            // Without an active preroll rule the host is told to skip the preroll; otherwise the
            // preroll is loaded and played at once.
            if (!hasPrerollRule() || this.prerollTriggered) {
                this.host.skipAdBreak(AdBreakType.PREROLL);
            } else {
                AdBreakType type2 = AdBreakType.PREROLL;
                triggerAdBreakLoad(type2, 0);
                triggerAdBreakPlay(type2);
                this.prerollTriggered = true;
            }
        }
    }

    /**
     * Starts only when no timer is running: it finds the first cue point at the current position,
     * then runs tick every 250 ms from now on a new Timer thread, the same 250 ms that each tick
     * adds to elapsedTime.
     */
    void startMonitoring() {
        if (this.monitorTimer == null) {
            DefaultPreferences.getInstance2().debug(TAG, "START monitoring content");
            this.monitorTimer = new Timer();
            MonitorTask monitorTask = new MonitorTask();
            findCuePoint(this.player.getCurrentPosition(), false);
            this.monitorTimer.schedule(monitorTask, 0, 250);
        }
    }

    /**
     * Clearing the field lets startMonitoring create a new timer later.
     */
    void stopMonitoring() {
        if (this.monitorTimer != null) {
            DefaultPreferences.getInstance2().debug(TAG, "STOP monitoring content");
            this.monitorTimer.cancel();
            this.monitorTimer = null;
        }
    }
}
