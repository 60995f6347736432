// Stand-in for part of the ad management SDK com.velnodex.admanagement (not served):
// the plain HttpConnection.
package com.velnodex.admanagement.net;

import com.velnodex.admanagement.EventListener;

class HttpConnectionFactoryImpl implements HttpConnectionFactory {
    @Override
    public HttpConnection getHttpConnection(HttpRequest request, EventListener<HttpResponse> listener) {
        return new HttpConnection(request, listener);
    }
}
