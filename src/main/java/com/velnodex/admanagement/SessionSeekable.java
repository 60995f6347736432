package com.velnodex.admanagement;

import androidx.annotation.Nullable;

import com.velnodex.admanagement.util.YoLog;

import java.util.Locale;

public abstract class SessionSeekable extends Session {

    /**
     * Milliseconds (per the interval log). A forward move up to this is not a seek. An advert
     * entered more than this past its start is marked inactive, so its impression is not fired.
     */
    private static final int                    ADVERT_START_THRESHOLD = 500;
    protected            boolean                mDidSeek               = false;
    private              int                    mDuration;
    
    protected SessionSeekable(@Nullable SessionProperties properties) {
        super(properties);
    }

    /**
     * Ends the advert before the break in both branches. onAdvertBreakStart ignores a start while
     * a break is current, and onAdvertStart ignores one while an advert is current, so the next
     * break and advert start only once both are cleared.
     */
    private void handleHeartbeatForAdbreak(final long playhead) {
        
        AdBreak adBreak = getAdBreakForPlayhead(playhead);
        
        if (adBreak == null) {
            // BREAK -> CONTENT
            YoLog.d(16, Constant.getLogTag(), "BREAK -> CONTENT");
            onAdvertEnd();
            onAdvertBreakEnd();
            return;
        }
        
        if (adBreak != getCurrentAdBreak()) {
            // BREAK -> BREAK
            YoLog.d(16, Constant.getLogTag(), "BREAK -> BREAK");
            onAdvertEnd();
            onAdvertBreakEnd();
            onAdvertBreakStart(adBreak);
            onAdvertStart(adBreak.getAdvert(playhead));
            return;
        }

        handleHeartbeatForAdvertToAdvert(playhead);
    }

    private void handleHeartbeatForAdvertToAdvert(long playhead) {
        
        Advert advert = getCurrentAdBreak().getAdvert((int) playhead);
        
        if (advert != null) {
            if (advert != getCurrentAdvert()) {
                // ADVERT -> ADVERT
                YoLog.d(16, Constant.getLogTag(), "ADVERT -> ADVERT");
                onAdvertEnd();
                onAdvertStart(advert);
                
            } else {
                // Passes the offset into the current advert, clamped at 0. For example, playhead
                // 12,300 with the advert starting at 12,000 gives 300.
                signalTimelineTrackingEvents(Math.max(playhead - getCurrentAdvert().getStart(), 0));
            }
        }
    }

    /**
     * A zero-duration break passed over between heartbeats has its breakStart and breakEnd beacons
     * fired back to back. It is then removed, so it fires only once.
     */
    private void handleHeartbeatForContent(final long lastplayhead, final long playhead) {
    
        // detects missed opportunity
        AdBreak adBreak;
        if ((adBreak = missedOpportunityBreak(lastplayhead, playhead)) != null) {
            
            // Runs after setPlayhead in handleHeartbeat, so these beacons carry the new playhead.
            ReportsManager.ReportingParams params = new ReportsManager.ReportingParams(getPlayhead());
            
            getReportsManager().fireBeacon(adBreak.getTrackingReport("breakStart", true), params);
            getReportsManager().fireBeacon(adBreak.getTrackingReport("breakEnd", true), params);
            
            mLinearAdBreaks.remove(adBreak);
        }
    
        // test for CONTENT -> BREAK transition
        if ((adBreak = getAdBreakForPlayhead(playhead)) != null) {
    
            // CONTENT -> BREAK
            YoLog.d(16, Constant.getLogTag(), "CONTENT -> BREAK (playhead:" + playhead + ")");
            onAdvertBreakStart(adBreak);
            onAdvertStart(adBreak.getAdvert(playhead));
        }
    }

    /**
     * Only marks adverts inactive and fires nothing. The heartbeat that follows makes the
     * transition, and inactive adverts get no impression or end tracking there. It runs before
     * setPlayhead, so lastPlayhead is the position before the seek.
     */
    private synchronized void handlePostSeek(long playhead) {
        
        long lastPlayhead = getLastPlayed();

        YoLog.d(16, Constant.getLogTag(), "handlePostSeek: " + lastPlayhead + " -> " + playhead);
    
        // A forward move of no more than the threshold is not treated as a seek.
        long interval = playhead - lastPlayhead;
        
        // Example: last 10,000 and now 10,400 is ignored, but 10,600, or any backward move such as
        // 9,900, is handled.
        if (interval >= 0 && interval <= ADVERT_START_THRESHOLD) {
            YoLog.d(16, Constant.getLogTag(), "handlePostSeek: ignoring interval " + interval + "ms");
            return;
        }
        
        if (getCurrentAdBreak() == null) {
            handlePostSeekForContent(playhead);
        } else {
            handlePostSeekForAdbreak(lastPlayhead, playhead);
        }
    }

    private void handlePostSeekForAdbreak(long lastPlayhead, long playhead) {
        
        AdBreak adBreak = getAdBreakForPlayhead(playhead);
        
        if (adBreak == null) {
            
            // BREAK -> CONTENT
            YoLog.d(16, Constant.getLogTag(), "handlePostSeek: BREAK -> CONTENT");
            
            // The advert left by the seek is made inactive, so the onAdvertEnd on the next
            // heartbeat skips its end tracking events.
            Advert advert = getCurrentAdBreak().getAdvert(lastPlayhead);
            if (advert != null) {
                advert.setInactive();
            }
        } else if (adBreak == getCurrentAdBreak()) {
            
            handlePostSeekForAdvertToAdvert(playhead);
            
        } else {
            
            // BREAK -> BREAK
            YoLog.d(16, Constant.getLogTag(), "handlePostSeek: BREAK -> BREAK");
            
            Advert advert = getCurrentAdBreak().getAdvert(lastPlayhead);
            if (advert != null) {
                advert.setInactive();
            }
            advert = adBreak.getAdvert(playhead);
            // Landing within the first 500 ms of the new advert counts as a real start and keeps
            // it active.
            if (advert != null && (playhead - advert.getStart()) > ADVERT_START_THRESHOLD) {
                advert.setInactive();
            }
        }
    }

    private void handlePostSeekForAdvertToAdvert(long playhead) {
    
        Advert advert = getCurrentAdBreak().getAdvert((int) playhead);
        
        if (advert != null) {
            
            // The current advert is made inactive on any seek within its break, including one that
            // stays inside the same advert.
            getCurrentAdvert().setInactive();
    
            if (advert != getCurrentAdvert()) {
                // ADVERT -> ADVERT
                YoLog.d(16, Constant.getLogTag(), "handlePostSeek: ADVERT -> ADVERT");
                if ((playhead - advert.getStart()) > ADVERT_START_THRESHOLD) {
                    advert.setInactive();
                }
            } else {
                // within advert
                YoLog.d(16, Constant.getLogTag(), "handlePostSeek: within advert");
            }
        }
    }

    private void handlePostSeekForContent(long playhead) {
        
        AdBreak adBreak = getAdBreakForPlayhead(playhead);
        
        if (adBreak != null) {
    
            // CONTENT -> BREAK
            YoLog.d(16, Constant.getLogTag(), "handlePostSeek: CONTENT -> BREAK");
    
            Advert advert = adBreak.getAdvert(playhead);
            if (advert != null && (playhead - advert.getStart()) > ADVERT_START_THRESHOLD) {
                advert.setInactive();
            }
    
        } else {
    
            // within content
            YoLog.d(16, Constant.getLogTag(), "handlePostSeek: within content");
        }
    }

    public int getDuration() {
        return mDuration;
    }
    
    /**
     * The seek flag is consumed here, once, before the playhead is stored. lastPlayhead is read
     * before setPlayhead so that transitions compare the old and new positions.
     */
    protected synchronized void handleHeartbeat(final long playhead) {

        YoLog.d(16, Constant.getLogTag(), "handleHeartbeat (playhead:" + playhead + ")");
        
        if (mDidSeek) {
            handlePostSeek(playhead);
            mDidSeek = false;
        }
        
        final long lastPlayhead = getLastPlayed();
        
        setPlayhead(playhead);
        
        if (getCurrentAdBreak() == null) {
            handleHeartbeatForContent(lastPlayhead, playhead);
        } else {
            handleHeartbeatForAdbreak(playhead);
        }
    }

    /**
     * Only zero-duration breaks count, with both ends inclusive. Example: last 9,800 and playhead
     * 10,200 catch a break at 10,000. Only the first match is returned per call.
     */
    AdBreak missedOpportunityBreak(long lastPlayhead, long playhead) {
        for (AdBreak adBreak : mLinearAdBreaks) {
            if (adBreak.getDuration() == 0) {
                long adBreakStart = adBreak.getStart();
                if (lastPlayhead <= adBreakStart && playhead >= adBreakStart) {
                    return adBreak;
                }
            }
        }
        return null;
    }

    /**
     * Notifies the observers with start events from AdBreak, if any. The end of the AdBreak
     * is notified via a call to {@link #onAdvertBreakEnd}.
     *
     * @param adBreak an instance of AdBreak to notify the observers with.
     */
    protected synchronized void onAdvertBreakStart(AdBreak adBreak) {
        
        // ignore adbreak start signals whilst in adbreak
        if (getCurrentAdBreak() != null) {
            return;
        }
        
        // Errors are cleared at break start, so raiseTrackingErrors at break end covers only this
        // break.
        mTrackingErrors.clear();
        // Set before the start callback so observers see this break as current. A null adBreak
        // still raises the callback but fires no beacon.
        setCurrentAdBreak(adBreak);
    
        YoLog.trace("adbreakStart");
        getReportsManager().raiseAdBreakCallback("start", getCurrentAdBreak(), this);
    
        if (adBreak != null && !getReportsManager().shouldSuppress("breakStart")) {
            
            TrackingReport report = adBreak.getTrackingReport("breakStart", true);
    
            ReportsManager.ReportingParams params = new ReportsManager.ReportingParams(getPlayhead());
            
            getReportsManager().fireBeacon(report, params);
        }
    }
    
    /**
     * Notifies the observers that the AdBreak has ended, after firing its break end beacon and
     * raising any tracking errors, then clears the current AdBreak.
     */
    protected synchronized void onAdvertBreakEnd() {
        
        AdBreak adBreak = getCurrentAdBreak();
        
        if (adBreak != null) {
            
            if (!getReportsManager().shouldSuppress("breakEnd")) {
                
                TrackingReport report = adBreak.getTrackingReport("breakEnd", true);
                
                ReportsManager.ReportingParams params = new ReportsManager.ReportingParams(getPlayhead());
                
                getReportsManager().fireBeacon(report, params);
            }
        }

        // Runs even with no current break, as does the end callback.
        raiseTrackingErrors();
        
        YoLog.trace("adbreakEnd");
        getReportsManager().raiseAdBreakCallback("end", null, this);
        
        // Cleared last, because onAdvertBreakStart ignores a new break until this is null.
        setCurrentAdBreak(null);
    }
    
    /**
     * Notifies the observers with the Advert's start and, for an active Advert, fires its
     * impression and signals timeline tracking events using
     * {@link #signalTimelineTrackingEvents(long)}.
     *
     * @param advert an instance of Advert to notify the observers with, may be
     * {@code null}.
     */
    protected synchronized void onAdvertStart(Advert advert) {
    
        // A second start while an advert is current is dropped, so callers end the current advert
        // first.
        if (advert == null || getCurrentAdvert() != null) {
            return;
        }
        
        setCurrentAdvert(advert);
    
        YoLog.d(8,
                Constant.getLogTag(),
                String.format(
                        Locale.ROOT,
                        "%s %s, duration:%d, trackingSchedule:%s",
                        advert.isActive() ? "active" : "inactive",
                        advert.isFiller() ? "filler" : "advert",
                        advert.getDuration(),
                        advert.getTrackingSchedule()));
        
        // With reports suppressed, the tracking schedule is dropped before observers are told of
        // the start.
        if (getReportsManager().reportsSuppressed() == true) {
            advert.removeTrackingSchedule();
        }
    
        YoLog.trace("advertStart");
        getReportsManager().raiseAdvertCallback("start", advert, this);
    
        if (advert.isActive()) {
            fireImpressionReport();
            signalTimelineTrackingEvents(5);
        }
    }
    
    /**
     * Notifies the observers that the Advert has ended.
     * <p>
     * If the current Advert is still active, marked by its {@link Advert#isActive()}
     * query, then a signal is made to
     * {@link #signalTimelineTrackingEvents(long)} with the Advert's
     * end time to enable those tracking events to be reported.
     */
    protected synchronized void onAdvertEnd() {
        
        Advert advert = getCurrentAdvert();
        
        if (advert != null) {
            if (advert.isActive()) {
                signalTimelineTrackingEvents(advert.getDuration());
            }
            // Marked inactive after the end signal, so this advert is not signalled again.
            advert.setInactive();
            YoLog.trace("advertEnd");
            getReportsManager().raiseAdvertCallback("end", null, this);
            setCurrentAdvert(null);
        }
    }

    @Override
    public synchronized void onPlaybackStart(long playhead) {
        // Starts the session without a playhead, then runs a heartbeat so the break or advert at
        // this playhead starts at once.
        super.onPlaybackStart();
        handleHeartbeat(playhead);
    }

    /**
     * Calls {@link AdBreak#setAdvertsInactivePriorTo(long)} on each linear {@link AdBreak} in
     * turn, stopping at the first one that returns {@code false}.
     *
     * @param playhead the playhead to inform the AdBreaks of their containing Adverts' position
     * relative to the playhead.
     */
    protected void setAdBreaksInactivePriorTo(long playhead) {
        for (AdBreak adBreak : mLinearAdBreaks) {
            // Breaks are visited in list order. Those after the first false return are left
            // untouched.
            if (!adBreak.setAdvertsInactivePriorTo(playhead)) {
                break;
            }
        }
    }
    
    /**
     * Sets the duration of the session.
     *
     * @param duration the duration of the session.
     */
    void setDuration(int duration) {
        mDuration = duration;
    }
}
