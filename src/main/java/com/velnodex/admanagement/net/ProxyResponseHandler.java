/*
 * Turns a successful proxied response into a parsed playlist. A JSON content type marks the
 * response ERR_FALLBACK_URL and yields null. Otherwise the body is parsed as HLS if it looks like
 * an HLS manifest, or else as DASH. The payload is kept for getPlaylistDetails and its raw text
 * replaces the response body.
 */
package com.velnodex.admanagement.net;

import androidx.annotation.NonNull;

import com.velnodex.admanagement.Constant;
import com.velnodex.admanagement.internal.DashManifestParser;
import com.velnodex.admanagement.internal.HlsManifestParser;
import com.velnodex.admanagement.internal.JSONParser;
import com.velnodex.admanagement.internal.PlaylistPayload;
import com.velnodex.admanagement.util.YoLog;

public final class ProxyResponseHandler implements ResponseHandler {

    /**
     * Result of the latest handleResponse call; null after a JSON response or a failed parse.
     */
    private PlaylistPayload mPayload;

    public PlaylistPayload getPlaylistDetails() {
        return this.mPayload;
    }

    @Override
    public HttpResponse handleResponse(@NonNull HttpRequest request, @NonNull HttpResponse response) {
        String contentStr = new String( response.getContent() );
        PlaylistPayload payload = null;
        if ( JSONParser.isJSON(response.getContentType()) ) {
            response.setErrorCode( Constant.ResponseErrorCode.ERR_FALLBACK_URL );
        }
        else if ( HlsManifestParser.isHlsManifest( contentStr ) ) {
            YoLog.d( 2, Constant.getLogTag(), "Processing HLS master playlist: " + request.getUrl() );
            payload = HlsManifestParser.parse( contentStr );
        }
        else {
            YoLog.d( 2, Constant.getLogTag(), "Processing DASH manifest: " + request.getUrl() );
            payload = DashManifestParser.parse( contentStr.getBytes() );
        }
        // Assigned even when null, so a failed call does not leave an older playlist visible.
        mPayload = payload;

        if ( payload != null ) {
            response.setContent( payload.getRaw().getBytes() );
            return response;
        }

        // Null tells the caller the response could not become a playlist.
        return null;
    }
}
