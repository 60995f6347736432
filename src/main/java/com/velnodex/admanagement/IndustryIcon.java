package com.velnodex.admanagement;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnodex.admanagement.Resource.ResourceType;
import com.velnodex.admanagement.util.CustomStringBuilder;

import java.util.Collections;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * An {@link IndustryIcon} contains information for the presentation of industry icons.
 */
public final class IndustryIcon implements XmlValidation, CreativeEventHandler {

    /**
     * The list of industry icon properties.
     */
    private final List<VASTProperty> mProperties;


    /**
     * The industry icon resources.
     */
    private final Map<ResourceType, Resource> mResources = new EnumMap<>(ResourceType.class);

    /**
     * The click-through properties.
     */
    private final VideoClicks mVideoClicks;

    /**
     * The click fallback images.
     */
    private final List<IconClickFallbackImage> mClickFallbackImages;

    /**
     * The visible state.
     */
    private boolean mVisible;

    // The session broker.
    private final AnalyticBroker mBroker;

    /**
     * Initialises a new instance of {@link IndustryIcon}.
     *
     * @param properties the {@link List}&lt;{@link VASTProperty}&gt;.
     * @param resources the {@link List}&lt;{@link Resource}&gt.
     * @param videoClicks the {@link VideoClicks}.
     * @param clickFallbackImages the {@link List}&lt;{@link IconClickFallbackImage}&gt;.
     * @param broker the {@link AnalyticBroker} session broking.
     */
    IndustryIcon(
        final List<VASTProperty> properties,
        final List<Resource> resources,
        final VideoClicks videoClicks,
        final List<IconClickFallbackImage> clickFallbackImages,
        @NonNull final AnalyticBroker broker)
    {
        // Null arguments are replaced with empty defaults here. Unlike in CompanionCreative, a
        // null resources list is accepted.
        mProperties = (properties != null) ? properties : Collections.emptyList();
        mVideoClicks = (videoClicks != null) ? videoClicks : new VideoClicks();
        mClickFallbackImages = clickFallbackImages != null ? clickFallbackImages : Collections.emptyList();

        mBroker = broker;
        // When two resources share a ResourceType, the later one replaces the earlier one.
        if (resources != null) for (final Resource resource : resources) mResources.put(resource.getResourceType(), resource);
    }

    /**
     * Returns the click fallback images
     *
     * @return the click fallback images.
     */
    @NonNull
    public List<IconClickFallbackImage> getClickFallbackImages() {
        return Collections.unmodifiableList(mClickFallbackImages);
    }

    /**
     * Returns the HTTP URL to which the user should be taken when clicking on the industry icon.
     *
     * @return the HyperText Transfer Protocol (HTTP) URL that the consumer
     * program should open when the industry icon is selected.
     */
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
     * Returns an immutable list of industry icon properties.
     *
     * The properties should be interpreted as follows:
     *  <ul>
     *  <li><pre>mProperty.getName()</pre> returns the property name, for example <pre>width</pre>.</li>
     *  <li><pre>mProperty.getValue()</pre> returns the property value, for example <pre>300</pre>.</li>
     *  </ul>
     *
     * @return the immutable list of industry icon properties.
     */
    @NonNull
    public List<VASTProperty> getProperties() {
        return Collections.unmodifiableList(mProperties);
    }

    /**
     * Returns the named icon property.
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
        for (final VASTProperty property : mProperties)
            if (property.getName().equals(name))
                return property;

        return null;
    }

    /**
     * Returns the icon resource for the specified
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
     * Returns the view tracking URLs.
     * @return the view tracking URLs.
     */
    List<String> getViewTrackingUrls() {
        // The view tracking URLs are kept in the custom clicks of VideoClicks, and setVisible
        // fires them.
        return mVideoClicks.getCustomClicks();
    }

    /**
     * Determines whether the properties required for icon initialisation are valid.
     *
     * @return <b>True</b> if valid, <b>false</b> otherwise.
     */
    @Override
    public boolean isValid() {
        // Five attributes are required, each with a non-empty value: program, width, height,
        // xPosition and yPosition. A repeated name replaces the earlier match.
        boolean isValidSize = false;
        VASTProperty width = null
            , height = null, program = null, xPosition = null, yPosition = null;

        for (final VASTProperty property : mProperties) {
            // Each property can fill at most one slot, chosen by the first name it equals.
            if      (("program".equals(property.getName())   && !TextUtils.isEmpty(property.getValue()))) { program = property; }
            else if (("width".equals(property.getName())     && !TextUtils.isEmpty(property.getValue()))) { width = property; }
            else if (("height".equals(property.getName())    && !TextUtils.isEmpty(property.getValue()))) { height = property; }
            else if (("xPosition".equals(property.getName()) && !TextUtils.isEmpty(property.getValue()))) { xPosition = property; }
            else if (("yPosition".equals(property.getName()) && !TextUtils.isEmpty(property.getValue()))) { yPosition = property; }
        }

        isValidSize = (width != null && height != null);

        // At least one resource is also required. For example, a full set of attributes with no
        // resource is invalid.
        return (isValidSize
            && program != null
            && xPosition != null
            && yPosition != null
            && (mResources.size() > 0));
    }

    /**
     * Return the visibility state of the creative.
     *
     * @return the visibility state.
     */
    public boolean isVisible() { return mVisible; }

    /**
     * Callback when an icon is clicked by the client.
     * <p>
     * Fires the click-through tracking event.
     */
    @Override
    public void onClickThrough() {
        // A click on a hidden icon is dropped silently, without a log entry.
        if (!isVisible()) return;

        // <IconClickTracking>
        final List<String> clickTrackingUrls = mVideoClicks.getClickTrackingUrls();
        // getClickTrackingReport also returns null for an empty list, so this check and the null
        // check below overlap.
        if (!clickTrackingUrls.isEmpty()) {
            final TrackingReport clickTrackingReport =
                CreativeUtils.getClickTrackingReport(clickTrackingUrls, "IconClickTracking");
            if (clickTrackingReport != null) mBroker.fireTrackingReport(clickTrackingReport, this);
        }
    }

    /**
     * Icons fire only view and click tracking, so named events are ignored.
     */
    @Override
    public void onTrackingEvent(@NonNull final String name) {}

    /**
     * Sets the visibility state. Fires the icons view tracking event when
     * visibility has changed from not visible to visible.
     *
     * @param visibility the visibility state.
     */
    @Override
    public void setVisible(final boolean visibility) {
        // A new IconViewTracking report is built on each change from hidden to visible, so each
        // such change fires once.
        if (mVisible != visibility) {
            mVisible = visibility;
            // <IconViewTracking>
            if (mVisible && !mVideoClicks.getCustomClicks().isEmpty()) {
                final TrackingReport trackingReport = new TrackingReport("IconViewTracking", mVideoClicks.getCustomClicks());
                mBroker.fireTrackingReport(trackingReport, this);
            }
        }
    }

    /**
     * Returns an AdManagement based string representation of the object.
     *
     * @return the AdManagement based string representation.
     */
    @NonNull
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();

        // The click details come first, then properties, resources and fallback images.
        builder.append(mVideoClicks.toString());

        if (!mProperties.isEmpty())
            builder.append("\nIcon Properties: ");

        for (final VASTProperty property : mProperties)
            builder.append("\n").append(CustomStringBuilder.toIndentedString(property));

        if (!mResources.isEmpty())
            builder.append("\nIcon Resource(s): ");

        for (final Map.Entry<ResourceType, Resource> resource : mResources.entrySet())
            builder.append(CustomStringBuilder.toIndentedString(resource.getValue()));

        if (!mClickFallbackImages.isEmpty())
            builder.append("\nIcon Click Fallback Images: ");

        for (final IconClickFallbackImage clickFallbackImage : mClickFallbackImages)
            builder.append("\n").append(CustomStringBuilder.toIndentedString(clickFallbackImage));

        return builder.toString();
    }
}
