/*
 * Holds analytics settings: a tracking id, an enabled flag that AgofWriter checks through
 * ReportingManager, a fixed slot count, and custom dimensions keyed by position that
 * AnalyticsEventWriter adds to each event hit it sends.
 */
package de.seltato.reporting.config;

import de.seltato.reporting.config.analytics.CustomDimension;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsConfig {

    private String trackingId;
    private boolean enabled;

    /**
     * The live map is returned by getCustomDimensions, so later changes show up in the next event
     * sent.
     */
    private Map<Integer,CustomDimension> customDimensions = new HashMap<Integer, CustomDimension>();
    private final int slotCount;

    public AnalyticsConfig(int slotCount) {
        this.slotCount = slotCount;
    }

    public int getSlotCount() {
        return slotCount;
    }

    /**
     * Positions start at 1, and setting an existing position replaces its dimension.
     */
    public void setCustomDimension(int position, CustomDimension dimension) {
        if(position < 1) {
            throw new RuntimeException("The position must be larger than 0");
        }
        customDimensions.put(position, dimension);
    }

    public Map<Integer, CustomDimension> getCustomDimensions() {
        return customDimensions;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
