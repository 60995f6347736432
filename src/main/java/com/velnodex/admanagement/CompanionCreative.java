package com.velnodex.admanagement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnodex.admanagement.Resource.ResourceType;
import com.velnodex.admanagement.util.CustomStringBuilder;
import com.velnodex.admanagement.util.YoLog;

import java.util.Collections;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A {@link CompanionCreative} contains information associated with a companion Ad.
 */
public final class CompanionCreative extends Creative {

    /**
     * The map of companion creative resources.
     */
    private final Map<ResourceType, Resource> mResources = new EnumMap<>(ResourceType.class);

    /**
     * The list of companion properties.
     */
    private final List<VASTProperty> mProperties;

    /**
     * The local companion extensions.
     */
    private final XmlNode mCompanionLocalExtensions;

    /**
     * The video clicks.
     */
    private final VideoClicks mVideoClicks;

    /**
     * The alternative text.
     */
    private final String mAltText;

    /**
     * The visible state.
     */
    private boolean mVisible;

    /**
     * The map of tracking event types and tracking reports.
     */
    private final Map<String, TrackingReport> mTrackingMap;

    /**
     * The session broker.
     */
    private final AnalyticBroker mBroker;

    /**
     * Initialises a new instance of {@link CompanionCreative}.
     *
     * @param data the {@link AnalyticParser.CreativeData mData}.
     * @param videoClicks the {@link VideoClicks}.
     * @param resources the {@link List}&lt;{@link Resource}&gt; mResources list.
     * @param trackingMap the {@link Map}&lt;{@link String},{@link TrackingReport}&gt;.
     * @param broker the {@link AnalyticBroker}.
     */
    CompanionCreative(
        final AnalyticParser.CreativeData data,
        final VideoClicks videoClicks,
        final List<Resource> resources,
        final Map<String, TrackingReport> trackingMap,
        @NonNull final AnalyticBroker broker)
    {
        // data and resources must be non-null because both are read without a check. When two
        // resources share a ResourceType, the later one replaces the earlier one in the EnumMap.
        super(data);

        // <CompanionClicks>
        mVideoClicks = (videoClicks != null) ? videoClicks : new VideoClicks();

        // <CompanionAttributes> and <AltText>
        mProperties = (data.mProperties != null) ? data.mProperties : Collections.emptyList();
        // The alt text is stored as given, with no default, unlike the properties list and
        // tracking map above.
        mAltText    = data.mAltText;

        // <Resources>
        for (final Resource resource : resources)
            mResources.put(resource.getResourceType(), resource);

        // <TrackingEvents>
        mTrackingMap = (trackingMap != null) ? trackingMap : Collections.emptyMap();

        // <Extensions>
        mCompanionLocalExtensions = data.mCompanionExtensions;

        // Every tracking report this companion fires goes through this broker, with this creative
        // passed as the source.
        mBroker = broker;
    }

    /**
     * Returns the alternative text.
     *
     * @return the alternative text.
     */
    @NonNull
    public String getAltText() {
        return mAltText;
    }

    /**
     * Returns the HyperText Transfer Protocol (HTTP) URL that the consumer
     * program should open when the companion creative is selected.
     *
     * @return the HyperText Transfer Protocol (HTTP) URL.
     */
    @NonNull
    public String getClickThroughUrl() {
        return mVideoClicks.getClickThroughUrl();
    }

    /**
     * Returns the list of click tracking URLs.
     *
     * @return the list of click tracking URLs.
     */
    List<String> getClickTrackingUrls() {
        return mVideoClicks.getClickTrackingUrls();
    }

    /**
     * Returns the companion local extensions.
     *
     * @return the companion local extensions.
     */
    XmlNode getCompanionLocalExtensions() { return mCompanionLocalExtensions; }

    /**
     * Returns an immutable list of companion properties.
     *
     * The properties should be interpreted as follows:
     *  <ul>
     *  <li><pre>mProperty.getName()</pre> returns the property name, for example <pre>width</pre>.</li>
     *  <li><pre>mProperty.getValue()</pre> returns the property value, for example <pre>300</pre>.</li>
     *  </ul>
     *
     * @return the immutable list of companion properties.
     */
    @NonNull
    public List<VASTProperty> getProperties() {
        // This is a read-only view, so callers cannot change the properties through it, but later
        // changes to the backing list still show.
        return Collections.unmodifiableList(mProperties);
    }

    /**
     * Returns the named property for the creative.
     *
     * The property should be interpreted as follows:
     *  <ul>
     *  <li><pre>mProperty.getName()</pre> returns the property name, for example <pre>width</pre>.</li>
     *  <li><pre>mProperty.getValue()</pre> returns the property value, for example <pre>300</pre>.</li>
     *  </ul>
     *
     * @param name the property name, for example <pre>width</pre>.
     * @return the {@link VASTProperty} object or {@code null} if
     *         no property has that name.
     */
    @Nullable
    public VASTProperty getProperty(final String name) {
        // The first property with a matching name wins, and the match is case-sensitive. Each
        // property must have a non-null name.
        for (final VASTProperty property : mProperties)
            if (property.getName().equals(name))
                return property;

        return null;
    }

    /**
     * Returns the creative resource for the specified
     * {@link ResourceType}.
     *
     * @param resourceType the {@link ResourceType}.
     * @return the {@link Resource} or {@code null} if there is none of that type.
     */
    @Nullable
    public Resource getResource(final ResourceType resourceType) {
        return mResources.get(resourceType);
    }

    /**
     * Return the resource map.
     * @return the resource map.
     */
    @NonNull
    public Map<ResourceType, Resource> getResources() {
        return Collections.unmodifiableMap(mResources);
    }

    /**
     * Returns the trackingMap map.
     *
     * @return the trackingMap map.
     */
    Map<String, TrackingReport> getTrackingMap() { return mTrackingMap; }

    /**
     * Determines whether the properties required for companion initialisation are valid.
     * @return {@code true} if valid, {@code false} otherwise.
     */
    @Override
    public boolean isValid() {
        // A companion is valid if it has a width, a height and at least one resource, or if it has
        // any tracking event at all. For example, no size, no resources and a creativeView entry
        // still counts as valid.
        return ((CreativeUtils.isValidSize(mProperties)) && (mResources.size() > 0)) || (!mTrackingMap.isEmpty());
    }

    /**
     * Returns the visible state.
     *
     * @return the visible state.
     */
    public boolean isVisible() { return mVisible; }

    /**
     * Callback on companion creative click-through.
     * <p>
     * Fires the click-through tracking event.
     */
    @Override
    public void onClickThrough() {
        // Clicks are only tracked while the companion is visible. A click on a hidden companion is
        // logged and dropped.
        if (!isVisible()) {
            YoLog.w(Constant.getLogTag(), "Companion is not visible");
            return;
        }

        // <CompanionClickTracking>
        final TrackingReport clickTrackingReport =
            CreativeUtils.getClickTrackingReport(
                mVideoClicks.getClickTrackingUrls(),
                "CompanionClickTracking");
        // The report is null when there are no click-tracking URLs, so nothing is fired in that
        // case.
        if (clickTrackingReport != null) mBroker.fireTrackingReport(clickTrackingReport, this);
    }

    /**
     * Companions fire only creativeView and click tracking, so named events are ignored.
     */
    @Override
    public void onTrackingEvent(@NonNull final String name) {}

    /**
     * Prefetches all companion resources.
     */
    void prefetchResources(final int resourcesLimit) {
        // Every resource gets the same limit, unchanged.
        CreativeUtils.prefetch(mResources, resourcesLimit);
    }

    /**
     * Sets the visible state. Fires the creativeView tracking event when
     * state has changed from not visible to visible.
     *
     * @param visible the visible state.
     */
    @Override
    public void setVisible(final boolean visible) {
        // Only a change of state does anything. For example, the calls true, true, false, true
        // fire creativeView twice.
        if (mVisible != visible) {
            mVisible = visible;
            // <creativeView>
            if (mVisible) {
                // The lookup uses the exact, case-sensitive key "creativeView".
                final TrackingReport trackingReport = mTrackingMap.get("creativeView");
                if (trackingReport != null) mBroker.fireTrackingReport(trackingReport, this);
            }
        }
    }

    @NonNull
    @Override
    public String toString() {
        // The output order is properties, alt text, clicks, resources, then the base class fields.
        final StringBuilder builder = new StringBuilder();
        builder.append("\n--- Companion ---\n");
        for (final VASTProperty property : mProperties)
            builder.append("\n").append(CustomStringBuilder.toIndentedString(property));
        builder.append(CustomStringBuilder.toIndentedString("\nAlt Text: " + mAltText));
        builder.append(CustomStringBuilder.toIndentedString(mVideoClicks));
        for (final Map.Entry<ResourceType, Resource> resource : mResources.entrySet())
            builder.append(CustomStringBuilder.toIndentedString(resource.getValue()));

        builder.append(super.toString());

        return builder.toString();
    }
}
