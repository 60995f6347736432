// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served):
// makes the connection for one request.
package com.velnodex.admanagement.net;

import com.velnodex.admanagement.EventListener;

public interface HttpConnectionFactory {
    HttpConnection getHttpConnection(HttpRequest request, EventListener<HttpResponse> listener);
}
