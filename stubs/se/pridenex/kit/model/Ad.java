// Stand-in for the ad SDK se.pridenex.kit (not served; the tree holds only its http requestor and tracker):
// one ad of a response, with its creatives and tracking URIs.
package se.pridenex.kit.model;

import java.util.ArrayList;
import java.util.HashMap;
import se.pridenex.kit.tracker.Trackable;
import java.util.List;
import java.util.Map;

public class Ad implements Trackable {
    private String id;
    private String type;
    private String variant;
    private Map<String, List<String>> trackingEvents = new HashMap<>();
    private final List<Creative> creatives = new ArrayList<>();

    public Ad() {
    }

    public Ad(String id, String type, String variant) {
        this.id = id;
        this.type = type;
        this.variant = variant;
    }

    @Override
    public String getUniqueId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getVariant() {
        return variant;
    }

    @Override
    public Map<String, List<String>> getTrackingEvents() {
        return trackingEvents;
    }

    public List<Creative> getCreatives() {
        return creatives;
    }

    public void addCreative(Creative creative) {
        creative.parent = this;
        creatives.add(creative);
    }

    @Override
    public String toString() {
        return "Ad{id=" + id + ", type=" + type + ", variant=" + variant + "}";
    }
}
