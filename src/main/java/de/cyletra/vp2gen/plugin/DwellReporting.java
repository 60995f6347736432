/*
 * Reports dwell events by sending a GET request to a configured endpoint each time execute runs.
 * The query string comes from a TrackingEvent filled from the player config and the passed state.
 * The state's dwell time is mapped to an event type through EVENT_MAPPING, or to code 0 when it
 * matches no entry. The request is queued on the OkHttp client and its outcome is only logged, so
 * execute returns without waiting.
 */
package de.cyletra.vp2gen.plugin;

import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;

import de.cyletra.vp2gen.core.CutlistController;
import de.cyletra.vp2gen.core.exo2.ExoPlayer;
import de.cyletra.vp2gen.model.meta.PlayerConfig;
import de.cyletra.vp2gen.model.meta.State;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * The DwellReporting plugin
 */

public class DwellReporting extends AbstractPlugin {

   private static final String TAG = "DwellReporting";

   /**
    * Shared by all instances and filled again by each constructor; putting the same three keys
    * again leaves it unchanged.
    */
   private static final SparseArray<TrackingEvent.EventType> EVENT_MAPPING = new SparseArray<>();

   private final Uri endpoint;

   private final OkHttpClient httpClient;

   private final PlayerConfig config;

   private DwellReporting(Builder builder) {
      this.endpoint = builder.endpoint;
      this.httpClient = builder.httpClient;
      this.config = builder.config;

      // Only dwell times of exactly 15, 30 or 180 map to an event type; any other value yields
      // code 0.
      EVENT_MAPPING.put(15, TrackingEvent.EventType.CLIPQUAL);
      EVENT_MAPPING.put(30, TrackingEvent.EventType.QUAL);
      EVENT_MAPPING.put(180, TrackingEvent.EventType.NOWQUAL);

   }

   @Override
   public void execute(ExoPlayer videoPlayer, CutlistController cutlistController,
         final State state) {

      // Both endpoint and httpClient must be set through the builder, because both are
      // dereferenced on this path.
      final String uriLocation = appenUrlParams(endpoint.toString(), state);

      final Request.Builder requestBuilder = new Request.Builder().url(uriLocation).get();

      Log.d(TAG, "URL: " + uriLocation);

      // enqueue sends the request asynchronously, and both callbacks run on an OkHttp background
      // thread and only log.
      httpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            Log.d(TAG, e.getMessage());
         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            // The body is read in full as a string, only so that it can be logged.
            Log.d(TAG, response.body().string());
         }
      });
   }

   private String appenUrlParams(String uriLocation, final State state) {
      final StringBuilder url = new StringBuilder();

      // Every pair is followed by '&', so the result ends with one; for example, the endpoint
      // followed by ?a=1&b=2&.
      url.append("?");

      final Map<String, String> urlMap = getTrackingEvent(state).getMap();

      for (String key : urlMap.keySet()) {
         url.append(key);
         url.append("=");
         // Values are appended as they are, in the map's iteration order.
         url.append(urlMap.get(key));
         url.append("&");
      }

      uriLocation += url.toString();

      return uriLocation;
   }

   private TrackingEvent getTrackingEvent(final State state) {
      final TrackingEvent trackingEvent = new TrackingEvent();

      final TrackingEvent.EventType eventType = EVENT_MAPPING.get(state.getPlayerState().getDwellTime(), null);

      final int eventCode = eventType != null ? eventType.getValue() : 0;

      trackingEvent.setOffer(config.getAppName());
      trackingEvent.setVideoService(config.getVideoService());
      trackingEvent.setEvent(eventCode);
      trackingEvent.setVideoState(state);

      return trackingEvent;
   }


   /**
    * The constructor requires config, while endpoint and httpClient stay null unless their setters
    * are called.
    */
   public static class Builder {

      private Uri endpoint;

      private OkHttpClient httpClient;

      private final PlayerConfig config;

      public Builder(PlayerConfig config) {
         this.config = config;
      }

      public Builder setEndpoint(Uri endpoint) {
         this.endpoint = endpoint;
         return this;
      }

      public Builder setHttpClient(OkHttpClient httpClient) {
         this.httpClient = httpClient;
         return this;
      }

      @NotNull
      public DwellReporting build() {
         return new DwellReporting(this);
      }
   }
}
