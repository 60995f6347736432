// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served):
// sees each request the local proxy serves.
package com.velnodex.admanagement.net;

public interface RequestHandler {
    void handleRequest(HttpRequest request);
}
