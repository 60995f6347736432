// Stand-in for the ad SDK se.pridenex.kit (not served; the tree holds only its http requestor and tracker):
// anything the tracker can track.
package se.pridenex.kit.tracker;

import java.util.List;
import java.util.Map;

public interface Trackable {
    String getUniqueId();

    Map<String, List<String>> getTrackingEvents();
}
