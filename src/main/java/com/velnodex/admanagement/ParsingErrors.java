package com.velnodex.admanagement;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * This class provides a definition of possible errors which may be
 * reported while parsing.
 */
public class ParsingErrors extends SessionErrors<ParsingErrors.Error>
{
    /**
     * This class provides the definition of an error object.
     */
    public static class Error extends SessionErrors.Error
    {
        private final String mErrorDetail;
        private final String mMessage;

        public String getErrorDetail()
        {
            return mErrorDetail;
        }

        public String getMessage()
        {
            return mMessage;
        }

        @Override
        public String toJsonString() {
            // Entries are inserted in a fixed order: timestamp, message, detail.
            JSONObject json = new JSONObject(new LinkedHashMap<String, Object>() {
                {
                    put("utcTimestamp", getUtcTimestamp());
                    put("message", getMessage());
                    put("errorDetail", getErrorDetail());
                }
            });
            return json.toString();
        }

        public Error(String breakId, String errorDetail)
        {
            // The public form uses the detail as the message too. Only the detail gets the break
            // id prefix.
            this(breakId, errorDetail, errorDetail);
        }

        Error(String breakId, String message, String errorDetail)
        {
            mMessage = message;
            // A null or empty break id shows as "none". Break "b1" with detail "Invalid duration"
            // gives "(Break Id: b1) Invalid duration", while the message stays unprefixed.
            mErrorDetail = "(Break Id: " + ((breakId == null || breakId.isEmpty()) ? "none" : breakId)
                + ") " + errorDetail;
        }
    }

    /**
     * Error message for an incorrect VAST version
     */
    public static final String INCORRECT_VAST_VERSION = "Incorrect VAST version";

    /**
     * Error message for XML that is not well-formed
     */
    public static final String BAD_XML = "XML is not well-formed";

    /**
     * Error message for a document that is not VMAP
     */
    public static final String NO_VMAP = "Document is not VMAP";

    /**
     * Error message for an invalid Velnodex mediaId
     */
    public static final String INVALID_MEDIAID = "Velnodex media Id not found";

    /**
     * General error message for an invalid time value
     */
    public static final String INVALID_START_TIME = "Invalid start time";

    /**
     * Error message for an invalid tracking event URL
     */
    public static final String INVALID_TRACKING_URL = "Invalid tracking URL";
    /**
     * Error message for an invalid duration
     */
    public final static String INVALID_DURATION = "Invalid duration";

    /**
     * AdBreak without any Advertising or Tracking
     *
     */
    public static final String EMPTY_ADBREAK = "No adverts or tracking";


   /**
    * Missing Linear Creative
    *
    */
   public static final String MISSING_LINEARCREATIVE = "Missing Linear Creative";
}
