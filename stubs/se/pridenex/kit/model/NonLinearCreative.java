// Stand-in for the ad SDK se.pridenex.kit (not served; the tree holds only its http requestor and tracker):
// an overlay creative.
package se.pridenex.kit.model;

public class NonLinearCreative extends Creative {
    public NonLinearCreative(String id) {
        super(id);
    }
}
