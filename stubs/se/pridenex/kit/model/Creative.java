// Stand-in for the ad SDK se.pridenex.kit (not served; the tree holds only its http requestor and tracker):
// a creative of an ad; its id is unique only within the ad.
package se.pridenex.kit.model;

import java.util.HashMap;
import se.pridenex.kit.tracker.Trackable;
import java.util.List;
import java.util.Map;

public abstract class Creative implements Trackable {
    Ad parent;
    private final String id;
    private final Map<String, List<String>> trackingEvents = new HashMap<>();

    protected Creative(String id) {
        this.id = id;
    }

    public Ad getParent() {
        return parent;
    }

    @Override
    public String getUniqueId() {
        return parent == null || id == null ? null : parent.getUniqueId() + "." + id;
    }

    @Override
    public Map<String, List<String>> getTrackingEvents() {
        return trackingEvents;
    }
}
