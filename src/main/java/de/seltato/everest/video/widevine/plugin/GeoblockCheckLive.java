/*
 * Player plugin that, on execute, sends an asynchronous GET to the configured URL through OkHttp
 * and routes the answer to the listener. A 403 response has its body turned into a block message
 * for onGeoblocked, and any other status has its body turned into an int state code for
 * onGeoblockCheckResult, together with the player state passed to execute. Transport failures are
 * recorded as a GeoblockingError instead of reaching the listener. The Builder supplies url,
 * client, listener and parser, and none of them is checked for null. finished() runs right after
 * enqueueing, and terminate cancels the pending call.
 */
package de.seltato.everest.video.widevine.plugin;

import de.cyletra.vp2gen.core.CutlistController;
import de.cyletra.vp2gen.core.exo2.ExoPlayer;
import de.cyletra.vp2gen.model.meta.State;
import de.cyletra.vp2gen.plugin.AbstractPlugin;
import de.cyletra.vp2gen.plugin.error.GeoblockingError;
import de.seltato.everest.interfaces.GeoblockLiveListener;

import java.io.IOException;

import java.net.HttpURLConnection;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A geoblock check for live videos.
 */
public class GeoblockCheckLive extends AbstractPlugin {

    private final String url;
    private final OkHttpClient httpClient;
    private final GeoblockLiveListener listener;
    private final GeoblockResponseParser responseParser;

    /**
     * The call most recently started by execute, kept so terminate can cancel it; it stays null
     * until execute runs.
     */
    private Call activeCall;

    /**
     * Turns a raw response body into either a block message (403 case) or an int state code (every
     * other status); the plugin does no parsing of its own.
     */
    public interface GeoblockResponseParser {

        String parseBlockMessage(String response);

        int parseStateCode(String response);
    }

    private GeoblockCheckLive(Builder builder) {
        url = builder.url;
        httpClient = builder.httpClient;
        listener = builder.listener;
        responseParser = builder.responseParser;
    }

    @Override
    public void execute(ExoPlayer videoPlayer, CutlistController cutlistController, final State state) {
        Request request = new Request.Builder()
            .url(url)
            .get()
            .build();

        activeCall = httpClient.newCall(request);

        try {
            activeCall.enqueue(new Callback() {

                @Override
                public void onFailure(final Call call, final IOException exception) {
                    recordError(new GeoblockingError(exception.getMessage()));
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {

                    // Only status 403 counts as blocked; every other status, including 5xx, goes
                    // down the state-code path.
                    if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                        // User is blocked
                        String blockMessage = responseParser.parseBlockMessage(response.body().string());
                        // A null message from the parser means this response produces no listener
                        // callback at all.
                        if(blockMessage != null) {
                            notifyGeoblocked(blockMessage);
                        }
                    } else {
                        // string() reads the whole body, and the parsed code is handed on
                        // unchanged with the state captured from execute.
                        final int fskState = responseParser.parseStateCode(response.body().string());
                        listener.onGeoblockCheckResult(state, fskState);
                    }
                }
            });
        } finally {
            // This runs as soon as enqueue returns, so the plugin reports itself finished before
            // the response or failure arrives.
            finished();
        }
    }

    @Override
    public void terminate() {
        super.terminate();

        // terminate can come before any execute, when no call exists yet.
        if (activeCall != null) {
            activeCall.cancel();
        }
        finished();
    }

    private void notifyGeoblocked(String blockMessage) {
        listener.onGeoblocked(blockMessage);
    }

    /**
     * Any setter left uncalled leaves its field null, and build passes that null to the plugin
     * unchanged.
     */
    public static class Builder {

        private String url;
        private OkHttpClient httpClient;
        private GeoblockLiveListener listener;
        private GeoblockResponseParser responseParser;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setHttpClient(OkHttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        public Builder setListener(GeoblockLiveListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setResponseParser(GeoblockResponseParser responseParser) {
            this.responseParser = responseParser;
            return this;
        }

        public GeoblockCheckLive build() {
            return new GeoblockCheckLive(this);
        }
    }
}
