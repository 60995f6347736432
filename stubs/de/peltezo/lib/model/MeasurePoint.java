// Stand-in for the survey SDK de.peltezo.lib (its internals are not served): one answer of the user to an
// invitation, as the service sends it.
package de.peltezo.lib.model;

public class MeasurePoint {
    public final String type;
    public final long timestamp;

    public MeasurePoint(String type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }
}
