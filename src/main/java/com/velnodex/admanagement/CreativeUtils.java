package com.velnodex.admanagement;

import android.text.TextUtils;

import com.velnodex.admanagement.Resource.ResourceType;

import java.util.List;
import java.util.Map;

public class CreativeUtils {
    private CreativeUtils() {}

    /**
     * Returns null, rather than an empty report, when there are no URLs, so callers can skip
     * firing. The list itself must be non-null.
     */
    static TrackingReport getClickTrackingReport(final List<String> clickTrackingUrls, final String reportTitle)
    {
        return (!clickTrackingUrls.isEmpty()) ? new TrackingReport(reportTitle, clickTrackingUrls) : null;
    }

    /**
     * Check that the required width and height values exist and set.
     * @param properties list of properties for the creative.
     * @return {@code true} if valid, {@code false} otherwise.
     */
    static boolean isValidSize(final List<VASTProperty> properties) {
        // Only presence is checked and values are never parsed, so "0" or "abc" still count. A
        // later duplicate replaces an earlier one.
        VASTProperty width = null, height = null;

        for (final VASTProperty property : properties) {
            if (("width".equals(property.getName())     && !TextUtils.isEmpty(property.getValue())))   { width = property; }
            else if (("height".equals(property.getName()) && !TextUtils.isEmpty(property.getValue()))) { height = property; }
        }

        // Validate sizes
        return (width != null && height != null);
    }

    /**
     * Every resource receives the same limit, unchanged.
     */
    static void prefetch(final Map<ResourceType, Resource> resources, final int resourcesLimit) {
        for (final Map.Entry<ResourceType, Resource> resourceEntry : resources.entrySet()) {
            final Resource resource = resourceEntry.getValue();
            resource.prefetch(resourcesLimit);
        }
    }
}
