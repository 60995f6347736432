// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served): one ad break of the
// schedule. Its adverts follow each other from the break's start in sequence order; a break is active while
// one of its adverts is; a placeholder (no adverts yet, only an ad tag) is filled later by merge().
package com.velnodex.admanagement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AdBreak implements XmlValidation {
    public enum BreakType {
        LINEAR,
        NONLINEAR,
        DISPLAY
    }

    private final long mStart;
    private long mDuration;
    private final String mPosition;
    private final Map<String, TrackingReport> mTrackingMap;
    private final BreakType mBreakType;
    private final String mIdentifier;
    private final String mAdTagURI;
    private List<Advert> mAdverts = new ArrayList<>();

    AdBreak(long start, int duration, String position, Map<String, TrackingReport> trackingMap, BreakType breakType,
            String identifier, List<Advert> adverts, String adTagURI) {
        mStart = start;
        mDuration = duration;
        mPosition = normalisePosition(position, start, breakType);
        mTrackingMap = trackingMap != null ? trackingMap : new HashMap<>();
        mBreakType = breakType;
        mIdentifier = identifier;
        mAdTagURI = adTagURI;
        if (adverts != null) {
            setAdverts(adverts);
        }
    }

    /** "linear", "nonlinear" and "display", in any case; anything else has no type. */
    static BreakType getBreakTypeFromString(String breakType) {
        if (breakType == null) {
            return null;
        }
        switch (breakType.trim().toLowerCase(Locale.US)) {
            case "linear":
                return BreakType.LINEAR;
            case "nonlinear":
                return BreakType.NONLINEAR;
            case "display":
                return BreakType.DISPLAY;
            default:
                return null;
        }
    }

    /** A given position in lower case; without one, a linear break at 0 is "preroll", below 0 "postroll", else "midroll". */
    static String normalisePosition(String position, long start, BreakType breakType) {
        if (position != null && !position.trim().isEmpty()) {
            return position.trim().toLowerCase(Locale.US);
        }
        if (breakType != BreakType.LINEAR) {
            return "";
        }
        if (start == 0) {
            return "preroll";
        }
        return start < 0 ? "postroll" : "midroll";
    }

    void setAdverts(List<Advert> adverts) {
        List<Advert> sorted = new ArrayList<>(adverts);
        Collections.sort(sorted, Comparator.comparingInt(Advert::getSequence));
        mAdverts = sorted;
    }

    /** Hands the broker to each advert and lays the adverts one after the other from the break's start. */
    void postParse(AnalyticBroker broker) {
        long start = mStart;
        for (Advert advert : mAdverts) {
            advert.postParse(broker);
            advert.setStart(start);
            start += advert.getDuration();
        }
        if (mDuration <= 0 && mBreakType == BreakType.LINEAR && !mAdverts.isEmpty()) {
            mDuration = start - mStart;
        }
    }

    @Override
    public boolean isValid() {
        if (mBreakType == null) {
            return false;
        }
        if (isPlaceholder()) {
            return true;
        }
        if (mAdverts.isEmpty()) {
            return false;
        }
        return mBreakType != BreakType.LINEAR || (mStart >= 0 && mDuration > 0);
    }

    public boolean isPlaceholder() {
        return mAdverts.isEmpty() && mAdTagURI != null && !mAdTagURI.isEmpty();
    }

    /** Takes the adverts (and, when unknown, the duration) of a break resolved for this placeholder. */
    void merge(AdBreak other) {
        setAdverts(other.mAdverts);
        long start = mStart;
        for (Advert advert : mAdverts) {
            advert.setStart(start);
            start += advert.getDuration();
        }
        if (mDuration <= 0) {
            mDuration = other.mDuration > 0 ? other.mDuration : start - mStart;
        }
        for (Map.Entry<String, TrackingReport> entry : other.mTrackingMap.entrySet()) {
            if (!mTrackingMap.containsKey(entry.getKey())) {
                mTrackingMap.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public long getStart() {
        return mStart;
    }

    public long getDuration() {
        return mDuration;
    }

    public String getPosition() {
        return mPosition;
    }

    public BreakType getAdBreakType() {
        return mBreakType;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getAdTagURI() {
        return mAdTagURI;
    }

    Map<String, TrackingReport> getTrackingMap() {
        return mTrackingMap;
    }

    public List<Advert> getAdverts() {
        return Collections.unmodifiableList(mAdverts);
    }

    public boolean isActive() {
        for (Advert advert : mAdverts) {
            if (advert.isActive()) {
                return true;
            }
        }
        return false;
    }

    /** Marks every advert of the break inactive, so the break is no longer active. */
    public void setInactive() {
        for (Advert advert : mAdverts) {
            advert.setInactive();
        }
    }

    /** The report for the event, or null; with reset the caller gets a copy, so firing it leaves this one as it is. */
    TrackingReport getTrackingReport(String event, boolean reset) {
        TrackingReport report = mTrackingMap.get(event);
        if (report == null) {
            return null;
        }
        return reset ? new TrackingReport(report) : report;
    }

    /** The advert that plays at the playhead, or null. */
    Advert getAdvert(long playhead) {
        for (Advert advert : mAdverts) {
            if (playhead >= advert.getStart() && playhead < advert.getStart() + advert.getDuration()) {
                return advert;
            }
        }
        return null;
    }

    Advert getAdvertFromIdentifier(String mediaIdentifier) {
        if (mediaIdentifier == null) {
            return null;
        }
        for (Advert advert : mAdverts) {
            if (mediaIdentifier.equals(advert.getMediaIdentifier())) {
                return advert;
            }
        }
        return null;
    }

    Advert getAdvertForCreative(Creative creative) {
        for (Advert advert : mAdverts) {
            if (advert.containsCreative(creative)) {
                return advert;
            }
        }
        return null;
    }

    /**
     * Marks the adverts that end at or before the playhead inactive. False once an advert of this break
     * starts after the playhead, so later breaks are left as they are.
     */
    boolean setAdvertsInactivePriorTo(long playhead) {
        for (Advert advert : mAdverts) {
            if (advert.getStart() + advert.getDuration() <= playhead) {
                advert.setInactive();
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Cuts the break at an early return: the advert playing then ends there and later adverts are dropped.
     * False when the playhead is not inside this break.
     */
    boolean adjustForEarlyReturn(long playhead) {
        if (playhead <= mStart || playhead >= mStart + mDuration) {
            return false;
        }
        List<Advert> kept = new ArrayList<>();
        for (Advert advert : mAdverts) {
            if (advert.getStart() < playhead) {
                if (advert.getStart() + advert.getDuration() > playhead) {
                    advert.adjustForEarlyReturn(playhead);
                }
                kept.add(advert);
            }
        }
        mAdverts = kept;
        mDuration = playhead - mStart;
        return true;
    }
}
