package com.velnodex.admanagement;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Class containing the errors produced while sending tracking calls.
 *
 */
public class TrackingErrors extends SessionErrors<TrackingErrors.Error> {

    /**
     * Representation of the error produced while trying to send a tracking call.
     */
    public static class Error extends SessionErrors.Error {
        private final String url;
        private final int errorCode;
        private final String event;
        private final String adbreakIdentifier;
        private final String mediaIdentifier;

        /**
         * Package-private, so instances are created only inside this package. Every field is fixed
         * once set.
         */
        Error(String url, int errorCode, String event, String adbreakIdentifier, String mediaIdentifier) {
            this.url = url;
            this.errorCode = errorCode;
            this.event = event;
            this.adbreakIdentifier = adbreakIdentifier;
            this.mediaIdentifier = mediaIdentifier;
        }

        /**
         * Returns the ad break identifier
         *
         * @return the ad break identifier
         */
        public String getAdbreakIdentifier() {
            return adbreakIdentifier;
        }


        /**
         * Returns the error code
         *
         * @return the error code
         */
        public int getErrorCode() {
            return errorCode;
        }


        /**
         * Returns the event type
         *
         * @return the event type
         */
        public String getEvent() {
            return event;
        }


        /**
         * Returns the media identifier for the current content
         *
         * @return the media identifier
         */
        public String getMediaIdentifier() {
            return mediaIdentifier;
        }


        /**
         * Returns the tracking url
         *
         * @return the tracking url
         */
        public String getUrl() {
            return url;
        }


        @Override
        public String toJsonString() {
            // A LinkedHashMap keeps keys in the order they are put, so the map handed to
            // JSONObject lists them in the order written below.
            Map<String, String> json = new LinkedHashMap<>();
            json.put("adbreakIdentifier", getAdbreakIdentifier());
            // The code is stored as text, so every value in this map is a string.
            json.put("errorCode", Integer.toString(getErrorCode()));
            json.put("event", getEvent());
            json.put("mediaIdentifier", getMediaIdentifier());
            json.put("trackingUrl", getUrl());
            json.put("utcTimestamp", getUtcTimestamp());
            return new JSONObject(json).toString();
        }
    }
}
