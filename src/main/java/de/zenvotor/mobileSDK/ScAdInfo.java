/*
 * Parses one ad event message, a JSON object with an "event" part and an "info" part, into ad
 * details read through getters, such as getType in ScAdSequencingController. The event type,
 * issuer and timestamp are required. Every info field falls back to -1 or null through optValue
 * when it is absent, null or unreadable. Type maps the raw event names in the message to
 * constants, and describe renders every field for logging, optionally marking the type in bold
 * tags.
 */
package de.zenvotor.mobileSDK;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Props wrapper around raw ad event data.
 *
 * @see ScListener
 */
public class ScAdInfo {

    private static final String logTag = ScAdInfo.class.getSimpleName();

    private Type type;
    private String issuer;

    /**
     * Raw timestamp
     */
    private Long timestamp;


    /**
     * Index of current clip
     * -1 means N/A
     *
     * @see ScAdInfo#getType()
     */
    private int currentClip;

    /**
     * Total count of clips
     * -1 means N/A
     *
     * @see ScAdInfo#getType()
     */
    private int totalClips;

    /**
     * Index of current commercial
     * -1 means N/A
     *
     * @see ScAdInfo#getType()
     */
    private int currentCommercial;

    /**
     * Total count of commercials
     * -1 means N/A
     *
     * @see ScAdInfo#getType()
     */
    private int totalCommercials;

    /**
     * Total duration of commercials
     * -1 means N/A
     *
     * @see ScAdInfo#getType()
     */
    private int totalCommercialsDuration;


    /**
     * Offset
     * -1 means N/A
     *
     */
    private int offset;

    /**
     * Variant of the ad request
     *
     * @see ScAdInfo#getType()
     */
    private Variant variant;

    /**
     * Duration of ad video
     * -1 means N/A
     *
     * @see ScAdInfo#getType()
     */
    private int duration;

    /**
     * Id of the ad.
     */
    private String adId;

    /**
     * Title of the ad
     */
    private String title;

    /**
     * vendor url of the ad.
     */
    private String vendorUrl;

    /**
     * List of wrapper tags
     */
    private List<Object> wrapperTags = new ArrayList<>();

    /**
     * Error code
     * -1 means N/A
     */
    private int errorCode;

    /**
     * cid and gid are read as strings, so a numeric value such as 7 becomes "7".
     */
    private String cid;

    private String gid;

    public Type getType() {
        return type;
    }

    public int getOffset() {
        return offset;
    }

    public Variant getVariant() {
        return variant;
    }

    public int getDuration() {
        return duration;
    }

    public String getAdId() {
        return adId;
    }


    @Override
    public String toString() {
        return describe(false);
    }

    /**
     * With highlightType true the type is wrapped in b tags, for example
     * type=<b>ON_AD_IMPRESSION</b>; unset fields print as null or -1.
     */
    public String describe(boolean highlightType) {
       return "ScAdInfo{" +
               (highlightType ? "type=<b>" + type + "</b>" : "type=" + type) +
               ", issuer='" + issuer + '\'' +
               ", timestamp=" + timestamp +
               ", currentClip=" + currentClip +
               ", totalClips=" + totalClips +
               ", currentCommercial=" + currentCommercial +
               ", totalCommercials=" + totalCommercials +
               ", totalCommercialsDuration=" + totalCommercialsDuration +
               ", offset=" + offset +
               ", variant=" + variant +
               ", duration=" + duration +
               ", adId='" + adId + '\'' +
               ", title='" + title + '\'' +
               ", vendorUrl='" + vendorUrl + '\'' +
               ", wrapperTags=" + wrapperTags +
               ", errorCode=" + errorCode +
               ", cid='" + cid + '\'' +
               ", gid='" + gid + '\'' +
               '}';
    }

    /**
     * Parsed from info.variant by exact constant name. Any other spelling makes Variant.valueOf
     * throw IllegalArgumentException, which the constructor's JSONException handler does not
     * catch.
     */
    public static enum Variant {
        OPENER,COMMERCIAL,BUMPER,SPONSORED,CLOSER
    }

    /**
     * Each constant carries the raw event name used in the JSON type field. Several differ from
     * the constant name: ON_AD_SCHEDULED arrives as AdLoaded.
     */
    public static enum Type {
        ON_AD_CLICKED("AdClickThru"),
        AD_COMPANIONS_DETECTED("AdCompanionsDetected"),
        ON_AD_ERROR("AdError"),
        ON_AD_FINISHED("AdStopped"),
        ON_AD_FIRST_QUARTILE("AdVideoFirstQuartile"),
        ON_AD_IMPRESSION("AdImpression"),
        ON_AD_LINEARITY_CHANGE("AdLinearChange"),
        ON_AD_MANIFEST_LOADED("AdTagParsed"),
        ON_AD_MID_POINT("AdVideoMidpoint"),
        ON_AD_PAUSED("AdPaused"),
        ON_AD_PLAYBACK_FINISHED("AdVideoComplete"),
        ON_AD_PLAYBACK_START("AdVideoStart"),
        ON_AD_PLAYING("AdPlaying"),
        ON_AD_SCHEDULED("AdLoaded"),
        ON_AD_SKIPPED("AdSkipped"),
        ON_AD_SLOT_COMPLETE("AdSlotComplete"),
        ON_AD_SLOT_FINISHED("AdSlotStopped"),
        ON_AD_SLOT_START("AdSlotStart"),
        ON_AD_SLOT_STARTED("AdSlotStarted"),
        ON_AD_STARTED("AdStarted"),
        ON_AD_THIRD_QUARTILE("AdVideoThirdQuartile");


        final String rawValue;

        Type(String rawValue) {
            this.rawValue = rawValue;
        }

        /**
         * Linear, case-sensitive scan over all constants. An unknown name throws
         * IllegalStateException, which escapes the constructor unwrapped because only
         * JSONException is caught there.
         */
        static Type fromRawValue(String rawValue){
            for (Type value: Type.values()){
                if(value.rawValue.equals(rawValue)){
                    return value;
                }
            }
            throw new IllegalStateException("Type with rawValue " + rawValue + " does not exist!");
        }
    }

    /**
     * Package-private; raw data is logged first when ScAdView.debugEnabled is set.
     */
    ScAdInfo(String rawData) throws JSONException {
        if(ScAdView.debugEnabled) {
            Log.d(logTag, "rawData="+rawData);
        }
        try {
            JSONObject data = new JSONObject(rawData);
            // getJSONObject throws when event or info is missing, and the handler below rethrows
            // it with the raw data in the message.
            JSONObject event = data.getJSONObject("event");

            // Unlike the info fields, type, issuer and timestamp have no defaults.
            type = Type.fromRawValue(event.getString("type"));
            issuer = event.getString("issuer");
            timestamp = event.getLong("timestamp");


            JSONObject info = data.getJSONObject("info");
            // Integer defaults are read through optInt, so a fractional value like 12.7 gives 12
            // and a non-numeric string gives -1.
            currentClip = optValue(info, "currentClip",-1);
            totalClips = optValue(info, "totalClips",-1);
            currentCommercial = optValue(info, "currentCommercial",-1);
            totalCommercials = optValue(info, "totalCommercials",-1);
            totalCommercialsDuration = optValue(info, "totalCommercialsDuration",-1);

            offset = optValue(info, "offset",-1);

            // isNull is also true for an absent key, so a missing variant yields null as well.
            variant = (!info.isNull("variant")) ? Variant.valueOf(info.getString("variant")) : null;

            duration = optValue(info, "duration",-1);
            // With a null default any JSON value is stringified, so adId 42 becomes "42".
            adId = optValue(info, "adId",null);
            title = optValue(info, "title",null);
            // The JSON key is vendorURL, with capital URL.
            vendorUrl = optValue(info, "vendorURL",null);
            errorCode = optValue(info, "errorCode",-1);
            cid = optValue(info, "cid",null);
            gid = optValue(info, "gid",null);

            // Elements are stored as raw JSON values, whether strings, numbers, objects or arrays,
            // in array order.
            if(!info.isNull("wrapperTags")) {
                JSONArray jArray = info.getJSONArray("wrapperTags");
                for (int i = 0; i < jArray.length(); i++) {
                    wrapperTags.add(jArray.get(i));
                }
            }
        } catch (JSONException e) {
            // Rewraps the error with the raw data in the message, keeping only the original
            // exception's text.
            throw new JSONException("Could not construct AdInfo for rawData="+rawData+", because of " + e);
        }
    }

    /**
     * Returns the default when the key is absent or null, or a number cannot be read. Numbers
     * become int and other values become String. A JSONException from get is printed and
     * also gives the default.
     */
    private <T> T optValue(JSONObject jsonObject, String key, T defaultValue){
        // A JSON null counts as absent: "title": null leaves title null, and "duration": null
        // leaves -1.
        if(jsonObject.has(key) && !jsonObject.isNull(key)){
            try {
                if (defaultValue instanceof Integer) {
                    return (T) Integer.valueOf(jsonObject.optInt(key, (Integer) defaultValue));
                }
                if (defaultValue == null || defaultValue instanceof String) {
                    return (T) jsonObject.get(key).toString();
                }
                // Reached only for defaults that are neither Integer nor String, and returns the
                // value unconverted.
                return (T) jsonObject.get(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }
}
