// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served):
// receives the events of an EventSource.
package com.velnodex.admanagement;

public interface EventListener<P> {
    void handle(Event<P> event);
}
