// Stand-in for the ad SDK se.pridenex.kit (not served; the tree holds only its http requestor and tracker):
// a companion banner creative.
package se.pridenex.kit.model;

public class Companion extends Creative {
    public Companion(String id) {
        super(id);
    }
}
