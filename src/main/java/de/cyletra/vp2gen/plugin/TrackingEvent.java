/*
 * Holds the fields of one tracking request and turns them into a String-to-String parameter map
 * through getMap. Setters fill in an event code or a heartbeat, an optional offer, the device
 * type, the user status and the player State. getMap reads those, plus the current video's id,
 * tracking tags, path, start type and pay status from the State. The three enums map choices to
 * the integer codes written into the map.
 */
package de.cyletra.vp2gen.plugin;

import de.cyletra.vp2gen.model.AbstractVideo;
import de.cyletra.vp2gen.model.meta.State;
import de.cyletra.vp2gen.util.VideoPlayerUtils;

import java.util.HashMap;
import java.util.Map;

public class TrackingEvent {

    /**
     * Sent as videoservice unless replaced through the package-private setter.
     */
    private String videoService = "vl09";
    private int event;
    /**
     * Sent as value whenever no heartbeat is set, and stays "0" unless a caller changes it.
     */
    private String eventValue = "0";
    private DeviceType deviceType;
    private UserStatus userStatus;
    /**
     * When non-null, getMap sends it as beat and leaves out event and value.
     */
    private String heartbeat;
    private State videoState;
    private String offer;

    //region Getter/Setter

    public String getHeartbeat() {
        return heartbeat;
    }

    public void setHeartbeat(String heartbeat) {
        this.heartbeat = heartbeat;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public State getVideoState() {
        return videoState;
    }

    public void setVideoState(State videoState) {
        this.videoState = videoState;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public String getEventValue() {
        return eventValue;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public String getVideoService() {
        return videoService;
    }

    void setVideoService(String videoService) {
        this.videoService = videoService;
    }

    void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Private getters read only by getMap.
     */
    private DeviceType getDisplay() {
        return deviceType;
    }

    void setUserStatus(UserStatus userStatus) {
        this.userStatus = userStatus;
    }

    private UserStatus getStatus() {
        return userStatus;
    }

    //endregion

    protected Map<String, String> getMap() {
        Map<String, String> eventMap = new HashMap<>();

        // Example: heartbeat "30" gives beat=30 and no event key, while a null heartbeat with
        // event 4 gives event=4 and value=0 by default.
        if (getHeartbeat() != null) {
            eventMap.put("beat", getHeartbeat());
        } else {
            eventMap.put("event", String.valueOf(getEvent()));
            eventMap.put("value", getEventValue());
        }

        if (getOffer() != null) {
            eventMap.put("angebot", getOffer());
        }

        // Enum fields are written as their numeric code, so DeviceType.TABLET gives display=3.
        if (getDisplay() != null) {
            eventMap.put("display", String.valueOf(getDisplay().getValue()));
        }

        if (getStatus() != null) {
            eventMap.put("status", String.valueOf(getStatus().getValue()));
        }

        eventMap.put("videoservice", getVideoService());

        AbstractVideo video = getVideoState().getPlayerState().getVideoSequence().getVideo();
        // A sequence without a video leaves out all five video keys.
        if (video != null) {
            eventMap.put("videoid", video.getId());
            eventMap.put("ivw", video.getTrackingInfo().getIvwTag());
            eventMap.put("videourl", video.getUri().getPath());
            eventMap.put("starttype", String.valueOf(video.getTrackingInfo().getStartType().getValue()));
            eventMap.put("paystatus", String.valueOf(video.getTrackingInfo().getPayStatus().getValue()));
        }

        if (getOffer() != null) {
            eventMap.put("angebot", getOffer());
        }

        // Generated again on every call, so each map gets its own rnd entry.
        eventMap.put("rnd", VideoPlayerUtils.INSTANCE.generateCacheBuster(10));

        return eventMap;
    }

    public enum UserStatus {
        DEFAULT(0),
        STANDARD_USER(1),
        PLUS_USER(2),
        FREE(3),
        TRIAL(4),
        PLUS(5),
        VOUCHER(6),
        WHITELISTED(7);

        private final int value;

        UserStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes are not contiguous: DeviceType skips 1.
     */
    public enum DeviceType {
        DEFAULT(0),
        PHONE(2),
        TABLET(3),
        SMART_TV(4),
        UNKNOWN(5);

        private final int value;

        DeviceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * event is a plain int, so these codes go in through getValue(); passing END.getValue() to
     * setEvent sends event=4.
     */
    public enum EventType {
        CLIPQUAL(2),
        NOWQUAL(3),
        END(4),
        QUAL(5);

        private int value;

        EventType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
