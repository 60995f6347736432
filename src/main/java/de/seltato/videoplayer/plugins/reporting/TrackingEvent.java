/*
 * Holds the values of one tracking report and flattens them into request parameters. Reporting
 * plugins fill it through the setters, and callReport in the base plugin adds the service, client
 * and offer. getMap then turns the fields into a string map; a non-null heartbeat switches the map
 * from event and value to beat. Pay status is read from the attached video state on each call
 * rather than stored.
 */
package de.seltato.videoplayer.plugins.reporting;

import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.enums.HeartbeatDisplayEnum;
import de.seltato.videoplayer.enums.HeartbeatStatusEnum;
import de.seltato.videoplayer.utils.Utils;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.WidevineContent;

import java.util.HashMap;
import java.util.Map;

/**
 * TrackingEvent - Encapsulates the tracking values for the IVW and reporting system.
 *
 */
public class TrackingEvent {
	/**
	 * Event ids and pay status ids are separate numbering schemes, so the same number, such as 2,
	 * appears in both.
	 */
	public static final int EVENT_CLIPQUAL = 2;
	public static final int EVENT_NOWQUAL = 3;
	
	public static final int EVENT_PAYSTATUS_DEFAULT = 0;
	public static final int EVENT_PAYSTATUS_FREE_PREVIEW = 1;
	public static final int EVENT_PAYSTATUS_FREE_JUSTMISSED = 2;
	public static final int EVENT_PAYSTATUS_FREE_ARCHIVE = 3;
	public static final int EVENT_PAYSTATUS_PAY_PREVIEW = 4;
	public static final int EVENT_PAYSTATUS_PAY_JUSTMISSED = 5;
	public static final int EVENT_PAYSTATUS_PAY_ARCHIVE = 6;
	public static final int EVENT_PAYSTATUS_FREE_TRAILER_ADS = 7;
	public static final int EVENT_PAYSTATUS_FREE_TRAILER_NOADS = 8;
	/**
	 * Alias of the no-ads trailer status, so both names send 8.
	 */
	public static final int EVENT_PAYSTATUS_FREE_TRAILER = EVENT_PAYSTATUS_FREE_TRAILER_NOADS;
	
	public static final String VIDEOSERVICE_DEFAULT = "vl09";
	public static final String VIDEOSERVICE_CLIPFISH = "clipfish";
	public static final String VIDEOSERVICE_NOW = "now";
	public static final int EVENT_END = 4;
	public static final int EVENT_QUAL = 5;
	
	private int event;
	/**
	 * This default is used unless callReport sets the configured service.
	 */
	private String videoService = VIDEOSERVICE_DEFAULT;
	private String offer;
	private String heartbeat;
	/**
	 * Sent as value with every non-heartbeat event, and stays "0" unless setEventValue changes it.
	 */
	private String eventValue = "0";
	private VideoState videoState;
	private int startType = 0;
	private String clientId;
	private HeartbeatDisplayEnum display;
	private HeartbeatStatusEnum status;
	
	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getHeartbeat() {
		return heartbeat;
	}

	public void setHeartbeat(String heartbeat) {
		this.heartbeat = heartbeat;
	}
	
	public int getStartType() {
		return startType;
	}

	public void setStartType(int startType) {
		this.startType = startType;
	}

	public String getOffer() {
		return offer;
	}

	public void setOffer(String offer) {
		this.offer = offer;
	}
	

	public VideoState getVideoState() {
		return videoState;
	}

	public void setVideoState(VideoState videoState) {
		this.videoState = videoState;
	}
	
	/**
	 * getEvent - returns the numeric event id
	 * @return int - returns the number to tell what kind of event it is
	 */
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
	
	public int getPayStatus() {
		// Without a state or a video, the default status 0 is reported.
		if (videoState == null || videoState.getVideo() == null) {
			return EVENT_PAYSTATUS_DEFAULT;
		} else {
			return videoState.getVideo().getPayStatus();
		}
	}
	
	public String getVideoService() {
		return videoService;
	}

	public void setVideoService(String videoService) {
		this.videoService = videoService;
	}

	public Map<String, String> getMap() {
		// A HashMap gives no fixed key order, so the order of parameters in the request may vary
		// between reports.
		Map<String, String> map = new HashMap<String, String>();
		
		if (getClientId() != null) {
			map.put("clientid", getClientId());
		}
		if (getHeartbeat() != null) {
			map.put("beat", getHeartbeat());
		} else {
			map.put("event", String.valueOf(getEvent()));
			map.put("value", getEventValue());
		}
		
		if (getOffer() != null) {
			map.put("angebot", getOffer());
		}
		
		// Display and status are sent as the numeric values of their enums and are left out when
		// unset.
		if (getDisplay() != null) {
			map.put("display", String.valueOf(getDisplay().getValue()));
		}
		if (getStatus() != null) {
			map.put("status", String.valueOf(getStatus().getValue()));			
		}
		
		// Written unconditionally, unlike most other keys.
		map.put("videoservice", getVideoService());
		if (getVideoState() != null) {
			AbstractVideo video = getVideoState().getVideo();
            AbstractVideo.VideoQuality quality = getVideoState().getQuality();
			if(video != null) {
				map.put("videoid", video.getId());
				map.put("ivw", video.getIvwTag());	
                
				if (quality != null) {
                    // WidevineContent reports its initial source instead of the regular source for
                    // the same quality.
                    String videoUrlWithProtocol = video instanceof WidevineContent
                            ? ((WidevineContent) video).getInitialSource(quality)
                            : video.getSource(quality);
					// strips the protocol and host, keeping the path without query
					String videoUrlWithoutProtocol = videoUrlWithProtocol == null ? "" : videoUrlWithProtocol.replaceFirst("//", "");
					int slashIndex = videoUrlWithoutProtocol.indexOf('/');
					String relativeUrl = slashIndex == -1 ? null : videoUrlWithoutProtocol.substring(slashIndex);
					if (relativeUrl != null) {
						int questionMarkIndex = relativeUrl.indexOf("?");
						map.put("videourl", relativeUrl.substring(0, questionMarkIndex == -1 ? relativeUrl.length() : questionMarkIndex));						
					}
				}
			}
		}
		
		// The start type is sent with every report and is 0 unless a plugin set it.
		map.put("starttype", String.
				valueOf(this.getStartType()));
		
		map.put("paystatus", String.valueOf(getPayStatus()));
		
		if (getOffer() != null) {
			map.put("angebot", getOffer());	
		}
		
		// A new rnd value from Utils is added each time the map is built.
		map.put("rnd", Utils.generateCacheBuster(20));
		
		return map;
	}

	public void setDisplay(HeartbeatDisplayEnum display) {
		this.display = display;
	}

	public HeartbeatDisplayEnum getDisplay() {
		return display;
	}

	public void setStatus(HeartbeatStatusEnum status) {
		this.status = status;
	}

	public HeartbeatStatusEnum getStatus() {
		return status;
	}
	
}
