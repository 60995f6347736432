package com.velnodex.admanagement;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnodex.admanagement.util.ConversionUtils;
import com.velnodex.admanagement.util.CustomStringBuilder;
import com.velnodex.admanagement.util.YoLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * An Advert is a self contained description of an advertisement, including
 * identification, metadata, creatives, minimal handling (Impression, tracking) instructions
 * and a possibly related {@link AdvertWrapper}.  An advert can contain a single linear creative
 * or multiple non-linear creatives.
 * <p>
 * The 'sequence' property of an advert should only be used for debugging.
 *
 * @see LinearCreative
 * @see NonLinearCreative
 * @see AdvertWrapper
 */
@SuppressWarnings("WeakerAccess")
public final class Advert implements XmlValidation, AdvertEventHandler
{
    /**
     * Maps each viewable event to the key under which its report is stored in
     * mViewableImpressions. onViewableEvent looks reports up by these strings, so an event whose
     * string matches no stored key fires nothing.
     */
    private static final Map<ViewableEvent, String> mViewableEventMap;
    private final List<AdVerification> mAdVerifications;
    private final String mAdType;
    private final List<VASTProperty> mProperties;

    private final String mIdentifier;
    private final String mMediaIdentifier;
    private final LinearCreative mLinearCreative;
    private final NonLinearAds mNonLinearAds;
    private final CompanionAds mCompanionAds;
    private final AdvertWrapper mWrapper;
    private final boolean mNonLinear;
    private final boolean mFiller;
    /**
     * Millisecond offsets from the advert start, mapped to event names. The TreeMap keeps offsets
     * in ascending order and holds one name per offset, so addTrackingScheduleEntry moves
     * colliding entries to a later millisecond.
     */
    private final Map<Integer, String> mTrackingSchedule;
    private final Map<String, TrackingReport> mViewableImpressions;
    private final int mSequence;
    private final XmlNode mExtensions;
    /**
     * This is not final because getImpressions(true) clears it, so the impressions can be handed
     * out only once.
     */
    private TrackingReport mImpressions;
    private final TrackingReport mErrors;
    private AnalyticBroker mBroker;
    /**
     * Keys are unique, so adding a key that already exists replaces its value. An entry stays
     * until it is removed, even across error events.
     */
    private final HashMap<String, String> mMacroSubstitutions = new HashMap<>();
    private boolean mActive;
    private boolean mEarlyReturn;
    private long mStartMillis;

    static
    {
        mViewableEventMap = new EnumMap<>(AdvertEventHandler.ViewableEvent.class);
        mViewableEventMap.put(AdvertEventHandler.ViewableEvent.VIEWABLE, "Viewable");
        mViewableEventMap.put(AdvertEventHandler.ViewableEvent.NOT_VIEWABLE, "NotViewable");
        mViewableEventMap.put(AdvertEventHandler.ViewableEvent.VIEW_UNDETERMINED, "ViewUndetermined");
    }

    /**
     * Construct an advert from parser/data model data.
     *
     * @param data advert data.
     */
    Advert(AnalyticParser.AdvertData data)
    {
        mTrackingSchedule = new TreeMap<>();

        String panId = data.mId;

        if (panId == null)
        {
            mIdentifier = "";
            mMediaIdentifier = "";
        }
        else
        {
            // An id with exactly one "_YO_" gives the identifier and the media identifier, e.g.
            // "abc_YO_123" gives "abc" and "123". With no separator, several separators or a
            // trailing one ("abc_YO_" splits to one part), both are left empty, and isValid then
            // rejects a linear advert.
            String[] splitId = panId.split("_YO_");

            if (splitId.length == 2)
            {
                mIdentifier = splitId[0];
                mMediaIdentifier = splitId[1];
            }
            else
            {
                mIdentifier = "";
                mMediaIdentifier = "";
            }
        }

        List<VASTProperty> panProperties = data.mProperties;

        // Absent collections become empty ones, so getters, postParse and toString can iterate
        // without null checks. The linear creative is stored as given and may be null.
        mProperties = (panProperties == null) ?
                Collections.emptyList() : panProperties;
        mLinearCreative = data.mLinearCreative;

        NonLinearAds panNonLinearAds = data.mNonLinearAds;

        mNonLinearAds = (panNonLinearAds == null) ?
                new NonLinearAds() : panNonLinearAds;

        CompanionAds panCompanionAds = data.mCompanionAds;

        mCompanionAds = (panCompanionAds == null) ?
                new CompanionAds() : panCompanionAds;

        mImpressions = data.mImpressions;
        mErrors = data.mErrors;

        Map<String, TrackingReport> panViewableImpressions = data.mViewableImpressions;

        mViewableImpressions = (panViewableImpressions == null) ?
                Collections.emptyMap() : panViewableImpressions;

        List<AdVerification> panAdVerifications = data.mAdVerifications;

        mAdVerifications = (panAdVerifications == null) ?
                Collections.emptyList() : panAdVerifications;

        mSequence = data.mSequence;
        mAdType = data.mAdType;
        mNonLinear = data.mNonLinear;
        mFiller = data.mFiller;

        AdvertWrapper wrapper = data.mTopLevelWrapper;

        // A wrapper is kept only if every wrapper in its chain has a non-empty identifier.
        // Otherwise the advert has no lineage at all.
        if ((wrapper != null) && wrapper.isValid())
            mWrapper = data.mTopLevelWrapper;
        else
            mWrapper = null;

        mExtensions = data.mExtensions;

        // The advert has no broker until postParse. Until then the event handlers only log a
        // warning.
        mBroker = null;
        mActive = false;
        mEarlyReturn = false;
    }

    /**
     * Add an entry into the tracking schedule.
     *
     * @param eventName name
     * @param proportion where on the scale of 0 to 1 does this event map to? For example for first
     * quartile this would be 0.25.
     */
    private void addTrackingScheduleEntry(String eventName, double proportion)
    {
        // The position is the duration times the proportion, truncated to whole milliseconds, e.g.
        // 30000 ms x 0.25 = 7500. If that position is taken, it moves forward one millisecond at a
        // time until it is free. Callers must only use this on a linear advert, because the linear
        // creative is read here.
        int k;

        // move to the next free millisecond position if this one is already taken
        for (k = (int) (mLinearCreative.getDuration() * proportion); mTrackingSchedule.containsKey(k); ++ k)
            ;

        mTrackingSchedule.put(k, eventName);
    }

    /**
     * Extract an array of tracking reports expressed as an iterable (string) map.
     *
     * @param map a hashmap of tracking reports.
     * @return string.
     */
    private static String buildMapString(@NonNull final Map<String, TrackingReport> map)
    {
        // Each entry goes on its own indented line. An empty map gives "NONE".
        StringBuilder builder = new StringBuilder();

        if (map.size() > 0)
        {
            for (Map.Entry<String, TrackingReport> f : map.entrySet())
            {
                builder.append(CustomStringBuilder.toIndentedString("\n " + f.toString()));
            }
        }
        else
        {
            builder.append("NONE");
        }

        return builder.toString();
    }

    /**
     * Extract the proportion of the duration from the <code>Map.Entry</code> key, given either as a
     * percentage or as a time string.
     *
     * @param entry an entry from the tracking map that is known to contain "progress"
     * @return proportion of the duration, else a negative value
     */
    private double getProportion(@NonNull Map.Entry<String, TrackingReport> entry)
    {
        // The key must hold exactly one "-", e.g. "progress-25%" gives 0.25. A time suffix is
        // converted to milliseconds and divided by the duration, e.g. 5000 ms of a 20000 ms
        // creative gives 0.25. Any other shape returns -1, and postParse then skips the entry.
        String[] splitEvent = entry.getKey().split("-");
        double proportion = -1.0;

        if (splitEvent.length != 2)
        {
            YoLog.w(Constant.getLogTag(), "Badly formed progress event in VAST/VMAP:" + entry.getKey());

            return proportion;
        }

        if (splitEvent[1].contains("%"))
        {
            String percentage = splitEvent[1];

            // This drops the last character, expecting it to be the "%". A value that does not
            // parse leaves the proportion at -1 and logs a warning.
            Double percentVal = ConversionUtils.toDouble(percentage.substring(0, percentage.length() - 1));

            if (percentVal != null)
                proportion = percentVal / 100;

            if (proportion < 0.0)
                YoLog.w(Constant.getLogTag(), "Badly formed percentage string in VAST/VMAP:" + splitEvent[1]);
        }
        else
            proportion = ConversionUtils.timeStringtoMillis(splitEvent[1]) / (double) mLinearCreative.getDuration();

        return proportion;
    }

    private void prefetchResources(Session.SessionProperties sessionProperties)
    {
        // Prefetching only happens when the session enables it. Each container starts its own
        // background work, and this returns without waiting for it.
        if (sessionProperties.getPrefetchResources())
        {
            mNonLinearAds.prefetchResources(sessionProperties.getResourceTimeout());
            mCompanionAds.prefetchResources(sessionProperties.getResourceTimeout());
        }
    }

    /**
     * Add a macro substitution to the internal map of substitutions. The map contains the
     * substitution key, for example ERRORCODE, and the value it should be substituted by. An
     * existing substitution with the same key is overridden.
     *
     * @param substitutionKey    macro substitution key
     * @param substitutionValue  substitution value
     * @see AnalyticEventObserver
     */
    public void addMacroSubstitution(@NonNull final String substitutionKey, @NonNull final String substitutionValue)
    {
        mMacroSubstitutions.put(substitutionKey, substitutionValue);
    }

    /**
     * Set the duration period for this advert. Used under truncation scenarios.
     *
     * @param eventEnd  the absolute time stamp of the end
     */
    void adjustForEarlyReturn(long eventEnd)
    {
        // eventEnd is absolute, so setStart must already have been called. The resulting duration
        // is relative to this advert's start, the same base as the schedule keys.
        long duration = eventEnd - getStart();

        mLinearCreative.setDuration(duration);

        Iterator<Map.Entry<Integer, String>> trackingIterator = mTrackingSchedule.entrySet().iterator();

        while (trackingIterator.hasNext())
        {
            // Entries beyond the new duration are dropped so they never fire. An entry exactly at
            // the new end is kept.
            if (trackingIterator.next().getKey() > duration)
                trackingIterator.remove();
        }

        mEarlyReturn = true;
    }

    /**
     * Query if a given creative is part of this advert.
     *
     * @param c a creative.
     * @return boolean result.
     */
    boolean containsCreative(@NonNull Creative c)
    {
        // A linear creative matches only by identity. Nonlinear and companion creatives are looked
        // up in their containers, and any other creative type never matches.
        if (c instanceof LinearCreative)
            return (mLinearCreative == c);
        else if (c instanceof NonLinearCreative)
            return mNonLinearAds.containsCreative(c);
        else if (c instanceof CompanionCreative)
            return mCompanionAds.containsCreative(c);
        else
            return false;
    }

    /**
     * Identify if a given industry icon is part of this advert.
     *
     * @param i industry icon.
     * @return boolean result.
     */
    boolean containsIcon(@NonNull IndustryIcon i)
    {
        return mLinearCreative.getIndustryIcons().contains(i);
    }

    @Nullable
    public String getAdType()
    {
        return mAdType;
    }

    /** @return    An unmodifiable list of {@link AdVerification}s, if any, for the advert. */
    @NonNull
    public List<AdVerification> getAdVerifications()
    {
        return Collections.unmodifiableList(mAdVerifications);
    }

    /**
     * Retrieve a list of companion ads for the advert. Options range from static images to rich
     * media.
     *
     * @param resourceType   a resource type
     * @return An <code>List</code> of {@link CompanionCreative} matching the {@link
     * Resource.ResourceType}, if any, for the advert or an empty list
     * @see CompanionCreative
     * @see Creative
     * @see Resource
     * @see Resource.ResourceType
     */
    @NonNull
    public List<CompanionCreative> getCompanionAds(@NonNull Resource.ResourceType resourceType)
    {
        return mCompanionAds.getCompanions(resourceType);
    }

    /**
     * Retrieve the value of companion requirement for any companion creatives that may be
     * present within this advert. The expected values are <code>none</code>, <code>any</code> and
     * <code>all</code>.
     *
     * @return String describing the companion requirement for this advert, or null if there is none
     */
    @Nullable
    public String getCompanionRequired()
    {
        return mCompanionAds.getRequired();
    }

    /**
     * Gets the total duration of the LinearCreative.
     *
     * @return The duration in milliseconds of the {@link LinearCreative} in this advert, else zero
     * for nonlinear adverts.
     * @see LinearCreative
     */
    public long getDuration()
    {
        // A nonlinear advert reports zero here. getEnd does not check mNonLinear and reads the
        // linear creative directly.
        return (mNonLinear) ? 0 : mLinearCreative.getDuration();
    }

    /**
     * End position of the {@link LinearCreative}: the start of the advert plus the duration of the
     * linear creative.
     *
     * @return The end position of the {@link LinearCreative} in milliseconds.
     */
    long getEnd()
    {
        return mStartMillis + mLinearCreative.getDuration();
    }

    /**
     * The extension element which is capable of carrying arbitrary XML.
     *
     * @return Tree of extension nodes, or null.
     */
    @Nullable
    public XmlNode getExtensions()
    {
        return mExtensions;
    }

    /**
     * The identifier of this advert, taken from the part of the id before the media identifier.
     *
     * @return Identifier for Ad.
     * @see Advert#getMediaIdentifier()
     */
    @NonNull
    public String getIdentifier()
    {
        return mIdentifier;
    }

    /**
     * A copy of the impression tracking report of this advert, which can be fired via
     * {@link AnalyticBroker#fireTrackingReport(TrackingReport)}.
     *
     * @param reset A true value clears the stored impressions after the copy is made.
     * @return A copy of the impressions, or null if there are none.
     */
    @Nullable
    TrackingReport getImpressions(boolean reset)
    {
        // The caller gets a new TrackingReport built from the stored one. With reset, every later
        // call returns null, so the impressions are handed out once.
        if (mImpressions == null)
            return null;

        TrackingReport copy = new TrackingReport(mImpressions);

        if (reset)
            mImpressions = null;

        return copy;
    }

    /**
     * The industry icons of the linear creative. A list is always returned.
     *
     * @return the IndustryIcon list.
     * @see Creative
     * @see IndustryIcon
     */
    @NonNull
    public List<IndustryIcon> getIndustryIcons()
    {
        return mLinearCreative.getIndustryIcons();
    }

    /**
     * Get the interactive creative of the linear creative of this advert.
     *
     * @return an interactive creative or null.
     */
    @Nullable
    public InteractiveCreative getInteractiveCreative()
    {
        return mLinearCreative.getInteractiveCreative();
    }

    /**
     * The wrapper structure said to be linked with this {@code Advert}.
     *
     * @return the top level wrapper, or null.
     * @see Advert
     * @see AdvertWrapper
     */
    @Nullable
    public AdvertWrapper getLineage()
    {
        return mWrapper;
    }

    @Nullable
    public LinearCreative getLinearCreative()
    {
        return mLinearCreative;
    }

    /**
     * An unmodifiable map of current macro substitutions.
     *
     * @return An unmodifiable map of current macro substitutions.
     * @see AnalyticEventObserver
     */
    @NonNull
    public Map<String, String> getMacroSubstitutions()
    {
        return Collections.unmodifiableMap(mMacroSubstitutions);
    }

    /**
     * The media id (identifier) for this advert, taken from the part of the id after the advert
     * identifier.
     *
     * @return identifier.
     * @see Advert#getIdentifier()
     */
    @NonNull
    public String getMediaIdentifier()
    {
        return mMediaIdentifier;
    }

    /**
     * Obtain the nonlinear container for this object.
     *
     * @return The nonlinear ads container.
     */
    @NonNull
    NonLinearAds getNonLinearAds()
    {
        return mNonLinearAds;
    }

    /**
     * Retrieve each {@link NonLinearCreative} for the advert. A list is always returned containing
     * all nonlinear creatives for the advert that match the {@link Resource.ResourceType}:
     *
     * @param resourceType a resource type.
     * @return A List of nonlinear creative objects, which could be empty.
     * @see NonLinearCreative
     * @see Creative
     * @see Resource
     * @see Resource.ResourceType
     */
    @NonNull
    public List<NonLinearCreative> getNonLinearCreatives(@NonNull Resource.ResourceType resourceType)
    {
        return mNonLinearAds.getNonLinearCreatives(resourceType);
    }

    /**
     * An unmodifiable list of meta data properties of this advert.
     *
     * @return The unmodifiable meta data as a list.
     */
    @NonNull
    public List<VASTProperty> getProperties()
    {
        return Collections.unmodifiableList(mProperties);
    }

    /**
     * The property element that matches the specified name.
     *
     * @param name a property name.
     * @return a property.
     */
    @Nullable
    public VASTProperty getProperty(@NonNull String name)
    {
        // The first property whose name matches exactly (case-sensitive) is returned, or null if
        // none matches.
        for (VASTProperty p : mProperties)
        {
            if (p.getName().equals(name))
                return p;
        }

        return null;
    }

    /**
     * Accesses the time remaining for the current advert, using the start and the duration.
     *
     * @param currentMillis The current time in milliseconds.
     * @return The time remaining, limited to between zero and the duration.
     */
    public long getRemainingTime(long currentMillis)
    {
        // The result is clamped to the range 0 to duration. For example, with start 10000,
        // duration 30000 and current time 25000, it returns 15000. Before the start it returns
        // 30000, and after the end it returns 0. A nonlinear advert always gives 0.
        long opt1 = getStart() + getDuration() - currentMillis;
        long opt2 = getDuration();

        opt1 = Math.min(opt1, opt2);
        opt1 = Math.max(0, opt1);

        return opt1;
    }

    /**
     * The sequence number of this advert, if any. Mainly used in debug scenarios.
     *
     * @return The sequence number.
     */
    public int getSequence()
    {
        return mSequence;
    }

    /** @return  The SkipOffset in milliseconds of the linear creative. */
    public long getSkipOffset()
    {
        return mLinearCreative.getSkipOffset();
    }

    /**
     * Gets the {@code start} property for this advert.
     *
     * @return The start property for this advert.
     */
    public long getStart()
    {
        return mStartMillis;
    }

    /**
     * Get the tracking report of the linear creative for the given event type.
     * This is an internal method.
     *
     * @param eventName the name of the event that the client wished detailed tracking
     * information on.
     * @return a tracking report or null.
     */
    @Nullable
    TrackingReport getTrackingReportLinear(@NonNull String eventName)
    {
        return mLinearCreative.getTrackingReport(eventName);
    }

    /**
     * Get the tracking report of the nonlinear ads for the given event type.
     * This is an internal method.
     *
     * @param eventName the name of the event that the client wished detailed tracking
     * information on.
     * @return a tracking report or null.
     */
    @Nullable
    TrackingReport getTrackingReportNonLinear(@NonNull String eventName)
    {
        return mNonLinearAds.getTrackingReport(eventName);
    }

    /**
     * Get the tracking reports of both the linear creative and the nonlinear ads for the given
     * event type. For tracking of one kind only use {@link #getTrackingReportLinear(String)} and
     * {@link #getTrackingReportNonLinear(String)} instead.
     *
     * @param eventName the name of the event that the client wished detailed tracking
     * information on.
     * @return an unmodifiable, possibly empty list of tracking reports.
     */
    @NonNull
    List<TrackingReport> getTrackingReports(@NonNull String eventName)
    {
        // The linear report comes first, then the nonlinear one. Either is left out when it is
        // absent.
        List<TrackingReport> list = new ArrayList<>();
        TrackingReport report = mLinearCreative.getTrackingReport(eventName);

        if (report != null)
            list.add(report);

        report = mNonLinearAds.getTrackingReport(eventName);

        if (report != null)
            list.add(report);

        return Collections.unmodifiableList(list);
    }

    /**
     * Gets the unmodifiable tracking schedule. This is a map of millisecond positions (keys)
     * against the event names.
     * This is an internal method.
     *
     * @return The unmodifiable tracking schedule.
     */
    @NonNull
    Map<Integer, String> getTrackingSchedule()
    {
        return Collections.unmodifiableMap(mTrackingSchedule);
    }

    /**
     * An unmodifiable map of any viewability tracking for the advert.
     *
     * @return map.
     */
    @NonNull
    Map<String, TrackingReport> getViewableImpressions()
    {
        return Collections.unmodifiableMap(mViewableImpressions);
    }

    /**
     * An advert becomes active once it has been post parsed and inactive when it is marked so.
     *
     * @return boolean TRUE if this advert is active, otherwise false.
     */
    public boolean isActive()
    {
        return mActive;
    }

    public boolean isFiller()
    {
        return mFiller;
    }

    /**
     * Identifies if this advert is linear or nonlinear.
     *
     * @return true is nonlinear otherwise false.
     */
    public boolean isNonLinear()
    {
        return mNonLinear;
    }

    /**
     * Was this advert truncated by an early return?
     *
     * @return boolean
     */
    boolean isTruncated()
    {
        return mEarlyReturn;
    }

    /**
     * Multi-factored validation. A nonlinear advert is valid if it has no linear creative.
     * A linear advert is valid if it has a media identifier and a linear creative.
     *
     * @return a boolean result.
     */
    @Override
    public boolean isValid()
    {
        // A nonlinear advert must carry no linear creative. A linear advert needs both a creative
        // and a media identifier, and the media identifier is only set when the id split into
        // exactly two parts.
        if (mNonLinear)
            return (mLinearCreative == null);

        return ((!TextUtils.isEmpty(mMediaIdentifier)) && (mLinearCreative != null));
    }

    /**
     * Fire an error event.
     *
     * @param errorCode number.
     */
    @Override
    public void onErrorEvent(final int errorCode)
    {
        // Nothing is fired without a broker, and nothing is fired without error tracking (that
        // case logs no warning).
        if (mBroker == null)
            YoLog.w(Constant.getLogTag(), "Warning : AnalyticBroker is null - can't signal ErrorEvent");
        else if (mErrors != null)
        {
            // ERRORCODE is only updated for positive codes. For zero or a negative code, the
            // report fires with whatever ERRORCODE an earlier call left in place.
            if (errorCode > 0)
                addMacroSubstitution("ERRORCODE", Integer.toString(errorCode));

            mBroker.fireTrackingReport(mErrors);
        }
    }

    /**
     * Signal an impression for a nonlinear advert, which fires its impression tracking.
     */
    @Override
    public void onImpressionEvent()
    {
        if (mBroker == null)
        {
            YoLog.w(Constant.getLogTag(), "Warning : AnalyticBroker is null - can't signal ImpressionEvent");
        }
        else if (!mNonLinear)
        {
            YoLog.w(Constant.getLogTag(), "Warning : Advert is not nonlinear - can't signal ImpressionEvent");
        }
        else
        {
            // The stored impressions are not cleared, so a nonlinear impression can fire more than
            // once. A linear advert is refused above.
            TrackingReport report = getImpressions(false);

            if (report != null)
                mBroker.fireTrackingReport(report);
        }
    }

    /**
     * Signal a viewable event.
     *
     * @param viewable the type of the event to be signaled.
     */
    @Override
    public void onViewableEvent(@NonNull ViewableEvent viewable)
    {
        if (mBroker == null)
        {
            YoLog.w(Constant.getLogTag(), "Warning : AnalyticBroker is null - can't fire ViewableEvent");
        }
        else
        {
            // If an event has no mapped key or no stored report, nothing fires and nothing is
            // logged.
            String type = mViewableEventMap.get(viewable);
            TrackingReport t = mViewableImpressions.get(type);

            if (t != null)
                mBroker.fireTrackingReport(t);
        }
    }

    /**
     * Called once this advert has been parsed. Sets the broker, builds the tracking schedule
     * and marks the advert as active.
     *
     * @param broker a broker object.
     */
    void postParse(AnalyticBroker broker)
    {
        // The broker must be set first, because the verifications and the prefetch below use it.
        // It must not be null, since getSessionProperties is called on it.
        mBroker = broker;

        for (AdVerification v : mAdVerifications)
        {
            // Each verification event stores its payload under REASON. A null payload is stored as
            // the string "null".
            v.postParse(mBroker, (event) -> addMacroSubstitution("REASON", String.valueOf(event.getPayload())));
        }

        if (!mNonLinear)
        {
            // The order matters for collisions. "loaded" takes 0 and "start" moves to 1 ms. With a
            // 30000 ms duration, the quartiles land at 7500, 15000 and 22500, and "complete" lands
            // at 30000.
            addTrackingScheduleEntry("loaded", 0);
            addTrackingScheduleEntry("start", 0);
            addTrackingScheduleEntry("firstQuartile", 0.25);
            addTrackingScheduleEntry("midpoint", 0.5);
            addTrackingScheduleEntry("thirdQuartile", 0.75);
            addTrackingScheduleEntry("complete", 1);

            for (Map.Entry<String, TrackingReport> f : mLinearCreative.getTrackingMap().entrySet())
            {
                // Progress entries are added after the standard ones, so one that falls on an
                // occupied millisecond is moved after it. Entries with a negative proportion are
                // skipped.
                if (f.getKey().contains("progress"))
                {
                    double value = getProportion(f);

                    if (value >= 0)
                        addTrackingScheduleEntry(f.getKey(), value);
                }
            }
        }

        mNonLinearAds.postParse();

        // A nonlinear advert has no linear creative, so this step is skipped for it.
        if (mLinearCreative != null)
            mLinearCreative.initialiseInteractiveCreative(mNonLinearAds.getNonLinearCreatives());

        prefetchResources(mBroker.getSessionProperties());

        // The advert is marked active only once the schedule and prefetch are set up.
        mActive = true;
    }

    /**
     * Remove a position from the tracking schedule.
     * This is an internal method.
     *
     * @param position an index position
     */
    void removeFromTrackingSchedule(int position)
    {
        // The argument is a millisecond key of the schedule, not a list index. A key that is
        // absent is ignored.
        mTrackingSchedule.remove(position);
    }

    /**
     * Delete a previously added substitution from internal map of substitutions.
     *
     * @param substitutionKey the map entry to be removed.
     * @see AnalyticEventObserver
     */
    public void removeMacroSubstitution(@NonNull final String substitutionKey)
    {
        mMacroSubstitutions.remove(substitutionKey);
    }

    /**
     * Remove all the timing points from the tracking schedule.
     * This is an internal method.
     */
    void removeTrackingSchedule()
    {
        mTrackingSchedule.clear();
    }

    /**
     * Mark this advert as inactive.
     * This is an internal method.
     */
    void setInactive()
    {
        mActive = false;
    }

    /**
     * Sets the start time for the advert.
     * This is an internal method.
     *
     * @param offsetMillis The start time in milliseconds.
     */
    void setStart(long offsetMillis)
    {
        mStartMillis = offsetMillis;
    }

    @NonNull
    @Override
    public String toString()
    {
        // A filler advert prints only its duration.
        if (isFiller())
            return "\n" + "--- " + "Advert" + " ---" + "\n" + " - " + "Filler duration:" + getDuration() + "\n";
        else
        {
            StringBuilder impressions = new StringBuilder();

            impressions.append("\n").append("* Impression(s):");

            if (mImpressions != null)
            {
                for (String t : mImpressions.getTrackingUrls())
                {
                    impressions.append(CustomStringBuilder.toIndentedString("\n" + " - " + t));
                }
            }
            else
            {
                impressions.append("NONE");
            }

            StringBuilder viewableImpressions = new StringBuilder();

            viewableImpressions.append("\n").append("* Viewable Impression(s):");
            viewableImpressions.append(buildMapString(mViewableImpressions));

            StringBuilder adVerifications = new StringBuilder();

            adVerifications.append("\n").append("* Ad Verification(s):");
            adVerifications.append(CustomStringBuilder.toIndentedString(mAdVerifications));

            StringBuilder errors = new StringBuilder();

            errors.append("\n").append("* Error(s):");

            if (mErrors != null)
            {
                for (String t : mErrors.getTrackingUrls())
                {
                    errors.append(CustomStringBuilder.toIndentedString("\n" + " - " + t));
                }
            }
            else
            {
                errors.append("NONE");
            }

            StringBuilder sb = new StringBuilder();

            sb.append("\n").append("--- ").append("Advert").append(" ---").append("\n");

            sb.append(" ID:").append(mMediaIdentifier).append("(").append(mIdentifier).append(")");
            sb.append(" duration:").append(getDuration());
            sb.append(" sequence:").append(mSequence);
            sb.append(" adtype:").append(mAdType);
            sb.append(" isActive:").append(isActive());

            for (VASTProperty p : mProperties)
                sb.append("\n").append(CustomStringBuilder.toIndentedString(p));

            if (mExtensions != null)
            {
                sb.append("\n").append(" * Extensions:");
                sb.append("\n").append(CustomStringBuilder.toIndentedString(getExtensions()));
            }

            if (mWrapper != null)
            {
                sb.append("\n").append(" * Lineage -");
                sb.append("\n").append(CustomStringBuilder.toIndentedString(mWrapper));
            }

            sb.append(CustomStringBuilder.toIndentedString(impressions));
            sb.append(CustomStringBuilder.toIndentedString(viewableImpressions));
            sb.append(CustomStringBuilder.toIndentedString(adVerifications));
            sb.append(CustomStringBuilder.toIndentedString(errors));

            if (!mNonLinear)
                sb.append(CustomStringBuilder.toIndentedString(mLinearCreative));

            sb.append(CustomStringBuilder.toIndentedString(mNonLinearAds));
            sb.append(CustomStringBuilder.toIndentedString(mCompanionAds));

            return sb.toString();
        }
    }

    /**
     * The companion ads container of this advert.
     * This is an internal method.
     *
     * @return The companion ads container.
     */
    CompanionAds getCompanionAds()
    {
        return mCompanionAds;
    }
}
