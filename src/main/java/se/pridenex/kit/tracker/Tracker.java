/*
 * Decides which tracking URIs to request for ads and creatives, and sends each one through
 * HttpRequestor as a separate asynchronous request with a random query parameter appended. The
 * public reportError and track methods check their arguments, then consult one per-instance list
 * of block keys built from a trackable's uniqueId: the uniqueId alone silences the whole
 * trackable, and the uniqueId with an event name appended caps that one event. A capped event
 * fires once, while a repeat impression, acceptInvitation or creativeView is sent again under a
 * separate code key. Unknown events and failed requests go to the optional OnInfoListener instead
 * of being thrown.
 */
package se.pridenex.kit.tracker;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import se.pridenex.kit.http.HttpRequestor;
import se.pridenex.kit.model.Ad;
import se.pridenex.kit.model.Companion;
import se.pridenex.kit.model.Creative;
import se.pridenex.kit.model.NonLinearCreative;
import se.pridenex.kit.reflect.ReflectHelper;

/**
 * This class is for tracking Ad and Creative.
 *
 * <ul>
 * <li>report an error on {@link Ad} by {@link #reportError(Ad, String)},
 * the same with {@link Creative} by {@link #reportError(Creative, String)}
 * <li>track on {@link Ad} by {@link #track(Ad, String)},
 * the same with {@link Creative} by {@link #track(Creative, String)}
 *
 * </ul>
 */
public class Tracker {
    /**
     * The public event names are the keys looked up in the tracking-event maps of Ad and Creative.
     * The private numeric strings are further map keys, used only for repeat sends and for the
     * interaction follow-up event.
     */
    public final static String AD_TRACKING_EVENT_ERROR = "error";
    public final static String AD_TRACKING_EVENT_IMPRESSION = "impression";
    private final static String AD_TRACKING_EVENT_IMPRESSION_CODE = "3";
    private final static String CREATIVE_TRACKING_EVENT_ACCEPT_INVITATION_CODE = "4";
    private final static String CREATIVE_TRACKING_EVENT_CREATIVE_VIEW_CODE = "91";
    private final static String CREATIVE_TRACKING_EVENT_INTERACTION = "10";

    public final static String CREATIVE_TRACKING_EVENT_CLOSE = "close";
    public final static String CREATIVE_TRACKING_EVENT_CREATIVE_VIEW = "creativeView";

    public final static String CREATIVE_TRACKING_EVENT_ACCEPT_INVITATION = "acceptInvitation";
    public final static String CREATIVE_TRACKING_EVENT_CLICK_THROUGH = "clickThrough";

    public final static String CREATIVE_TRACKING_EVENT_COMPLETE = "complete";
    public final static String CREATIVE_TRACKING_EVENT_EXPAND = "expand";
    public final static String CREATIVE_TRACKING_EVENT_COLLAPSE = "collapse";
    public final static String CREATIVE_TRACKING_EVENT_FIRST_QUARTILE = "firstQuartile";
    public final static String CREATIVE_TRACKING_EVENT_FULLSCREEN = "fullscreen";
    public final static String CREATIVE_TRACKING_EVENT_MIDPOINT = "midpoint";
    public final static String CREATIVE_TRACKING_EVENT_MUTE = "mute";
    public final static String CREATIVE_TRACKING_EVENT_PAUSE = "pause";
    public final static String CREATIVE_TRACKING_EVENT_RESUME = "resume";
    public final static String CREATIVE_TRACKING_EVENT_REWIND = "rewind";
    public final static String CREATIVE_TRACKING_EVENT_START = "start";
    public final static String CREATIVE_TRACKING_EVENT_THIRD_QUARTILE = "thirdQuartile";
    public final static String CREATIVE_TRACKING_EVENT_UNMUTE = "unmute";

    public final static String AD_ERROR_AD_TYPE_NOT_SUPPORTED = "adTypeNotSupported";

    public final static String CREATIVE_ERROR_INVALID_ASSET = "invalidAsset";
    public final static String CREATIVE_ERROR_INVALID_ASSET_URI = "invalidAssetUri";

    public final static String TRACKER_INFO_INVALID_TRACKING_EVENT = "invalidTrackingEvent";
    public final static String TRACKER_INFO_TRACKING_REQUEST_FAILED = "trackingRequestFailed";

    /**
     * infoCode is TRACKER_INFO_INVALID_TRACKING_EVENT or TRACKER_INFO_TRACKING_REQUEST_FAILED. A
     * failed request is reported after the call returns, on the main thread. An invalid event or a
     * malformed URL is reported synchronously on the calling thread.
     */
    public interface OnInfoListener {
        void onInfo(String infoCode, String infoMessage);
    }

    /**
     * Events that may fire only once per ad. After the first send, the ad's uniqueId plus the
     * event name is added to blocked. The creative overload also blocks these events on the parent
     * ad, so every creative of that ad shares the cap.
     */
    private static final HashSet<String> AD_CAPPED_EVENTS = new HashSet<String>() {
        {
            add(AD_TRACKING_EVENT_IMPRESSION);
            add(AD_TRACKING_EVENT_ERROR);
            add(CREATIVE_TRACKING_EVENT_ACCEPT_INVITATION);
            add(CREATIVE_TRACKING_EVENT_COMPLETE);
            add(CREATIVE_TRACKING_EVENT_THIRD_QUARTILE);
            add(CREATIVE_TRACKING_EVENT_MIDPOINT);
            add(CREATIVE_TRACKING_EVENT_FIRST_QUARTILE);
            add(CREATIVE_TRACKING_EVENT_START);
            add(CREATIVE_TRACKING_EVENT_INTERACTION);
        }
    };

    /**
     * Capped per creative rather than per ad, so each creative of an ad can send its own
     * creativeView once.
     */
    private static final HashSet<String> CREATIVE_CAPPED_EVENTS = new HashSet<String>() {
        {
            add(CREATIVE_TRACKING_EVENT_CREATIVE_VIEW);
        }
    };

    /**
     * Each user interaction that passes the caps also triggers the interaction code event on the
     * same creative. That event is in AD_CAPPED_EVENTS, so it is sent at most once per ad.
     */
    private static final HashSet<String> INTERACTION_EVENTS = new HashSet<String>() {
        {
            add(CREATIVE_TRACKING_EVENT_ACCEPT_INVITATION);
            add(CREATIVE_TRACKING_EVENT_CLICK_THROUGH);
            add(CREATIVE_TRACKING_EVENT_CLOSE);
            add(CREATIVE_TRACKING_EVENT_COLLAPSE);
            add(CREATIVE_TRACKING_EVENT_EXPAND);
            add(CREATIVE_TRACKING_EVENT_FULLSCREEN);
            add(CREATIVE_TRACKING_EVENT_MUTE);
            add(CREATIVE_TRACKING_EVENT_PAUSE);
            add(CREATIVE_TRACKING_EVENT_RESUME);
            add(CREATIVE_TRACKING_EVENT_REWIND);
            add(CREATIVE_TRACKING_EVENT_UNMUTE);
        }
    };


    private HttpRequestor httpRequestor;
    private OnInfoListener onInfoListener;
    /**
     * A uniqueId alone blocks every event of that trackable, and a uniqueId followed by an event
     * name caps that one event. Entries are only ever added, so blocks last as long as this
     * Tracker, and each lookup scans the list.
     */
    private LinkedList<String> blocked;

    public Tracker() {
        blocked = new LinkedList<String>();
        httpRequestor = new HttpRequestor();
    }

    /**
     * May be null or replaced at any time; callOnInfo reads the current value when a notice is
     * raised, including in later request-failure callbacks.
     */
    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    /**
     * This method is to report an ad playback error
     *
     * @param ad     the ad that contains the error to be reported
     * @param error  error type name, the valid types are:
     *               {@link #AD_ERROR_AD_TYPE_NOT_SUPPORTED}
     * @throws IllegalArgumentException if the error type is an unknown error
     */
    public void reportError(Ad ad, String error) throws IllegalArgumentException {
        if (ad == null) {
            throw new IllegalArgumentException("ad cannot be set to null.");
        }
        if (ad.getUniqueId() == null) {
            throw new IllegalArgumentException("ad's property uniqueId is set to null");
        }
        if (error == null) {
            throw new IllegalArgumentException("error cannot be set to null.");
        }
        // The error URIs are sent only the first time. Blocking the ad afterwards also stops every
        // later track call on it, including further impressions.
        if (error.equals(AD_ERROR_AD_TYPE_NOT_SUPPORTED)) {
            if (!isTrackableBlocked(ad)) {
                track(ad, AD_TRACKING_EVENT_ERROR);
                blockTrackable(ad);
            }
        } else {
            throw new IllegalArgumentException("Unknown ad error: " + error + ".");
        }
    }

    /**
     * This method is to report an creative playback error
     *
     * @param creative    the creative that contains the error to be reported
     * @param error  error type name, the valid types are:
     *               {@link #CREATIVE_ERROR_INVALID_ASSET}
     *               {@link #CREATIVE_ERROR_INVALID_ASSET_URI}
     * @throws IllegalArgumentException if the error type is an unknown error
     */
    public void reportError(Creative creative, String error) throws IllegalArgumentException {
        if (creative == null) {
            throw new IllegalArgumentException("creative cannot be set to null.");
        }
        if (creative.getUniqueId() == null) {
            throw new IllegalArgumentException("ad's property uniqueId cannot be set to null.");
        }
        if (error == null) {
            throw new IllegalArgumentException("error cannot be set to null.");
        }
        if (error.equals(CREATIVE_ERROR_INVALID_ASSET) || error.equals(CREATIVE_ERROR_INVALID_ASSET_URI)) {
            Ad ad = creative.getParent();
            // A failing companion only silences itself: no error URI is sent, and the parent ad
            // and its other creatives keep tracking.
            if (creative instanceof Companion) {
                blockTrackable(creative);
            } else {
                // For any other creative, the error is sent only while the ad is unblocked and no
                // impression has gone out. Impression is capped, so its key in blocked shows it
                // was sent. The whole ad is blocked afterwards.
                if (!isTrackableBlocked(ad) && !isEventBlocked(ad, AD_TRACKING_EVENT_IMPRESSION)) {
                    // The error is tracked on an inventory-type ad built from this ad's tracking
                    // events, so the parent ad's error URIs are the ones requested.
                    track(createInventory(ad), AD_TRACKING_EVENT_ERROR);
                    blockTrackable(ad);
                }
            }
        } else {
            throw new IllegalArgumentException("Unknown creative error: " + error + ".");
        }
    }

    /**
     * This method is to report tracking event by type to track the ad from the specified moment
     * during the ad's playback.
     *
     * @param ad the ad that receives tracking operation
     * @param trackingEvent tracking event name, the valid types are {@link #AD_TRACKING_EVENT_ERROR}
     *                      and {@link #AD_TRACKING_EVENT_IMPRESSION}.
     * @throws IllegalArgumentException if the ad, its uniqueId or the tracking event is set to null
     */
    public void track(Ad ad, String trackingEvent) throws IllegalArgumentException {
        if (ad == null) {
            throw new IllegalArgumentException("ad cannot be set to null.");
        }
        if (ad.getUniqueId() == null) {
            throw new IllegalArgumentException("ad's property uniqueId cannot be set to null.");
        }
        if (trackingEvent == null) {
            throw new IllegalArgumentException("trackingEvent cannot be set to null.");
        }
        // A blocked ad is ignored silently: no URIs are requested and no info callback is made.
        if (!isTrackableBlocked(ad)) {
            Map<String, List<String>> trackingEvents = ad.getTrackingEvents();
            // Only events present as keys in the ad's own map are handled. Any other event is
            // reported as TRACKER_INFO_INVALID_TRACKING_EVENT, even if its name is one of the
            // public constants.
            if (trackingEvents.containsKey(trackingEvent)) {
                // An inventory ad's impression is sent to its error URIs, and then the ad is
                // blocked. Example: for an inventory ad whose map has both keys, track(ad,
                // impression) requests the error list, and every later call on that ad does
                // nothing. getType must not return null here.
                if (ad.getType().equals("inventory") && trackingEvent.equals(AD_TRACKING_EVENT_IMPRESSION)) {
                    trackUris(trackingEvents, AD_TRACKING_EVENT_ERROR);
                    blockTrackable(ad);
                } else {
                    if (!isEventBlocked(ad, trackingEvent)) {
                        trackUris(trackingEvents, trackingEvent);
                        // Capping follows the send, so the first call goes out and a second call
                        // for the same ad reaches the else branch below.
                        if (AD_CAPPED_EVENTS.contains(trackingEvent)) {
                            blockEvent(ad, trackingEvent);
                        }
                    } else if (trackingEvent.equals(AD_TRACKING_EVENT_IMPRESSION)) {
                        trackUris(trackingEvents, AD_TRACKING_EVENT_IMPRESSION_CODE);
                    }
                }
            } else {
                callOnInfo(TRACKER_INFO_INVALID_TRACKING_EVENT, "ad isn't compatible with trackingEvent (" + trackingEvent + ").");
            }
        }
    }

    /**
     * This method is to Report tracking event by type to track the creative from the specified moment
     * during the creative's playback.
     *
     * @param creative the creative that receives tracking operation
     * @param trackingEvent  tracking event name, the valid event types are:
     *                       {@link #CREATIVE_TRACKING_EVENT_START}
     *                       {@link #CREATIVE_TRACKING_EVENT_FIRST_QUARTILE}
     *                       {@link #CREATIVE_TRACKING_EVENT_MIDPOINT}
     *                       {@link #CREATIVE_TRACKING_EVENT_THIRD_QUARTILE}
     *                       {@link #CREATIVE_TRACKING_EVENT_COMPLETE}
     *                       {@link #CREATIVE_TRACKING_EVENT_PAUSE}
     *                       {@link #CREATIVE_TRACKING_EVENT_RESUME}
     *                       {@link #CREATIVE_TRACKING_EVENT_REWIND}
     *                       {@link #CREATIVE_TRACKING_EVENT_EXPAND}
     *                       {@link #CREATIVE_TRACKING_EVENT_COLLAPSE}
     *                       {@link #CREATIVE_TRACKING_EVENT_CLOSE}
     *                       {@link #CREATIVE_TRACKING_EVENT_FULLSCREEN}
     *                       {@link #CREATIVE_TRACKING_EVENT_CREATIVE_VIEW}
     *                       {@link #CREATIVE_TRACKING_EVENT_MUTE}
     *                       {@link #CREATIVE_TRACKING_EVENT_UNMUTE}
     *                       {@link #CREATIVE_TRACKING_EVENT_CLICK_THROUGH}
     *                       {@link #CREATIVE_TRACKING_EVENT_ACCEPT_INVITATION}
     * @throws IllegalArgumentException if the creative, its uniqueId or the tracking event is set to null
     */
    public void track(Creative creative, String trackingEvent) throws IllegalArgumentException {
        if (creative == null) {
            throw new IllegalArgumentException("creative cannot be set to null.");
        }
        if (creative.getUniqueId() == null) {
            throw new IllegalArgumentException("ad's property uniqueId cannot be set to null.");
        }
        if (trackingEvent == null) {
            throw new IllegalArgumentException("trackingEvent cannot be set to null.");
        }

        // The event must exist in the creative's own map, not the ad's. Otherwise onInfo is called
        // and nothing else happens, even when the creative or ad is blocked.
        if (creative.getTrackingEvents().containsKey(trackingEvent)) {
            Ad ad = creative.getParent();
            // Both the parent ad and this creative must be unblocked. A companion blocked by
            // reportError is skipped here, while its sibling creatives go on.
            if (!isTrackableBlocked(ad) && !isTrackableBlocked(creative)) {

                // Progress events first fill in the steps before them by recursion, then send
                // their own URIs. Example: the first track(c, midpoint) calls track(c,
                // firstQuartile), which calls track(c, start); start is sent and capped, then
                // firstQuartile, then midpoint. Steps already capped on the ad send nothing. A
                // step missing from the creative's map raises an info notice and ends the chain
                // below it, but the current event is still sent.
                if (trackingEvent.equals(CREATIVE_TRACKING_EVENT_COMPLETE)) {
                    track(creative, CREATIVE_TRACKING_EVENT_THIRD_QUARTILE);
                } else if (trackingEvent.equals(CREATIVE_TRACKING_EVENT_THIRD_QUARTILE)) {
                    track(creative, CREATIVE_TRACKING_EVENT_MIDPOINT);
                } else if (trackingEvent.equals(CREATIVE_TRACKING_EVENT_MIDPOINT)) {
                    track(creative, CREATIVE_TRACKING_EVENT_FIRST_QUARTILE);
                } else if (trackingEvent.equals(CREATIVE_TRACKING_EVENT_FIRST_QUARTILE)) {
                    track(creative, CREATIVE_TRACKING_EVENT_START);
                }
                // This test comes before the cap check, so a companion or non-linear clickThrough
                // neither sends URIs nor counts as an interaction.
                if (trackingEvent.equals(CREATIVE_TRACKING_EVENT_CLICK_THROUGH) && (creative instanceof Companion || creative instanceof NonLinearCreative)) {
                    // clickThrough is not tracked for companions and non-linear creatives.
                } else if (!(isEventBlocked(ad, trackingEvent) || isEventBlocked(creative, trackingEvent))) {

                    if (AD_CAPPED_EVENTS.contains(trackingEvent)) {
                        blockEvent(ad, trackingEvent);
                    }

                    if (CREATIVE_CAPPED_EVENTS.contains(trackingEvent)) {
                        blockEvent(creative, trackingEvent);
                    }

                    // The interaction code event is tracked before this event's own URIs and needs
                    // that code key in the creative's map. Without the key, every interaction that
                    // reaches this point raises an invalid-event notice, because nothing gets
                    // blocked.
                    if (INTERACTION_EVENTS.contains(trackingEvent)) {
                        track(creative, CREATIVE_TRACKING_EVENT_INTERACTION);
                    }

                    trackUris(creative.getTrackingEvents(), trackingEvent);
                } else if (trackingEvent.equals(CREATIVE_TRACKING_EVENT_ACCEPT_INVITATION)) {
                    trackUris(creative.getTrackingEvents(), CREATIVE_TRACKING_EVENT_ACCEPT_INVITATION_CODE);
                } else if (trackingEvent.equals(CREATIVE_TRACKING_EVENT_CREATIVE_VIEW)) {
                    trackUris(creative.getTrackingEvents(), CREATIVE_TRACKING_EVENT_CREATIVE_VIEW_CODE);
                }
            }
        } else {
            callOnInfo(TRACKER_INFO_INVALID_TRACKING_EVENT, "creative isn't compatible with trackingEvent (" + trackingEvent + ").");
        }
    }

    /**
     * A trackable counts as blocked as a whole when its uniqueId with no event suffix is in the
     * list.
     */
    private boolean isTrackableBlocked(Trackable trackable) {
        return isEventBlocked(trackable, "");
    }

    private boolean isEventBlocked(Trackable trackable, String trackingEvent) {
        return blocked.contains(trackable.getUniqueId() + trackingEvent);
    }

    /**
     * Both block methods check before adding, so each key appears at most once in the list.
     */
    private void blockTrackable(Trackable trackable) {
        if (!isTrackableBlocked(trackable)) {
            blocked.add(trackable.getUniqueId() + "");
        }
    }

    private void blockEvent(Trackable trackable, String trackingEvent) {
        if (!isEventBlocked(trackable, trackingEvent)) {
            blocked.add(trackable.getUniqueId() + trackingEvent);
        }
    }

    /*
     *  Builds an ad of type inventory that carries the given ad's tracking events.
     */
    private Ad createInventory(Ad ad) {
        // Fields are written by name through ReflectHelper. The type value inventory is what
        // track(Ad, ...) tests for, and the tracking map comes from the given ad.
        Ad inventory = new Ad();
        ReflectHelper.setPrivateField(inventory, "id", "0");
        ReflectHelper.setPrivateField(inventory, "type", "inventory");
        ReflectHelper.setPrivateField(inventory, "trackingEvents", ad.getTrackingEvents());
        return inventory;
    }

    private String addRndToUri(String uri) {
        return uri.concat("&rnd=".concat((new Long(new Random().nextLong())).toString()));
    }

    /**
     * An event with no list is skipped silently. Each listed URI gets its own request, so one bad
     * entry does not stop the others.
     */
    private void trackUris(Map<String, List<String>> trackingEvents, final String trackingEvent) {
        List<String> uris = trackingEvents.get(trackingEvent);
        if (uris == null) {
            return;
        }
        for (final String uri : uris) {
            // Only non-empty http and https URIs are requested; any other entry raises a
            // TRACKER_INFO_TRACKING_REQUEST_FAILED notice instead.
            if(!uri.equals("") && (uri.startsWith("http://") || uri.startsWith("https://"))){
                // Response bodies are ignored on success. A failure is reported through callOnInfo
                // with the URI as it was before the rnd suffix was added.
                httpRequestor.httpRequest(addRndToUri(uri), new HttpRequestor.HttpRequestListener() {
                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onFail(String errorCode, String errorMessage) {
                        callOnInfo(TRACKER_INFO_TRACKING_REQUEST_FAILED, "Tracking '" + trackingEvent + "' failed, url:" + uri + ", reason: " + errorMessage);
                    }
                });
            }else{
                callOnInfo(TRACKER_INFO_TRACKING_REQUEST_FAILED, "A URI that ad carries for " + trackingEvent + " is an empty string which is not supported by Karbon Integration Toolkit.");
            }

        }
    }

    /**
     * Notices are dropped when no listener is set.
     */
    private void callOnInfo(String infoCode, String infoMessage) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(infoCode, infoMessage);
        }
    }
}
