/*
 * Serializable record of a playback error, filled through its setters and flattened by getMap into
 * a string map of report parameters. getMap combines the stored device, app and user fields with
 * facts read from the attached video state, such as the video's class, source URL and elapsed
 * position. It also adds fixed values and device checks from Utils. Subclasses such as
 * PrimetimeError call super.getMap and overwrite single keys.
 */
package de.seltato.videoplayer.plugins.reporting;

import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.utils.Utils;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.Bumper;
import de.seltato.videoplayer.videos.ContentVideo;
import de.seltato.videoplayer.videos.Livestream;
import de.seltato.videoplayer.videos.Midroll;
import de.seltato.videoplayer.videos.Postroll;
import de.seltato.videoplayer.videos.Preroll;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class VideoError implements Serializable {

	/**
	 * Only MOBILE changes the nettype parameter; WLAN and an unset type both send WLAN.
	 */
	public enum ConnectionType {
		WLAN, MOBILE
	}
	
	private ConnectionType connectionType;
	private String appName;
	private String appVersion;
	private String osVersion;
	private String device;
	private String sessionId;
	private String userId;
	private int errorCode;
	private int errorDetails;
	private String offer;
	private boolean payStates;
	private int observedBitrate;
	private int indicatedBitrate;
	private String userAgent;
	private String videoId;
	private int originalErrorCode;
	protected VideoState videoState;
	protected boolean mIsLivestream = false;

	/**
	 * Values for the state parameter: start is the default, and the others name the kind of video
	 * attached.
	 */
	protected static final String STATE_STARTING = "start";
	protected static final String STATE_CONTENT = "content";
	protected static final String STATE_PREROLL = "pre";
	protected static final String STATE_MIDROLL = "mid";
	protected static final String STATE_POSTROLL = "post";
	protected static final String STATE_BUMPER = "trenner";
	private String model;
	private String libraryVersion;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getLibraryVersion() {
		return libraryVersion;
	}

	public void setLibraryVersion(String libraryVersion) {
		this.libraryVersion = libraryVersion;
	}	

	public VideoState getVideoState() {
		return videoState;
	}

	public void setVideoState(VideoState videoState) {
		this.videoState = videoState;
	}

	public ConnectionType getConnectionType() {
		return connectionType;
	}

	public void setConnectionType(ConnectionType connectionType) {
		this.connectionType = connectionType;
	}
	
	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
		// Setting the error code also overwrites originalErrorCode, so a differing original code
		// must be set after this call.
		originalErrorCode = errorCode;
	}

	public String getOffer() {
		return offer;
	}

	public void setOffer(String offer) {
		this.offer = offer;
	}

	public boolean isPayStates() {
		return payStates;
	}

	public void setPayStates(boolean payStates) {
		this.payStates = payStates;
	}

	public int getObservedBitrate() {
		return observedBitrate;
	}

	public void setObservedBitrate(int observedBitrate) {
		this.observedBitrate = observedBitrate;
	}

	public int getIndicatedBitrate() {
		return indicatedBitrate;
	}

	public void setIndicatedBitrate(int indicatedBitrate) {
		this.indicatedBitrate = indicatedBitrate;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public Map<String, String> getMap() {
		// Optional text fields are added only when non-null; the numeric codes, bitrates and fixed
		// keys are always present.
		Map<String, String> map = new HashMap<String, String>();

		if(getUserAgent() != null)
			map.put("useragent", getUserAgent());

		if(getUserId() != null)
			map.put("userid", getUserId());

		if(getSessionId() != null)
			map.put("sessionid", getSessionId());

		if(getDevice() != null)
			map.put("device", getDevice());

		if(getOsVersion() != null)
			map.put("osversion", getOsVersion());
		
		if(getAppVersion() != null)
			map.put("appversion", getAppVersion());
		
		if(getModel() != null)
			map.put("handyversion", getModel());
		
		if(getVideoId() != null) {
			map.put("contentid", getVideoId());			
		}

		if(getOffer() != null) {
			map.put("offer", getOffer());			
		}

		if (getAppName() != null){
			map.put("app", getAppName());
		}
		
		// Placeholder state, kept when no video is attached or when its class matches none of the
		// five checked types.
		map.put("state", STATE_STARTING);
		
		if (videoState != null) {
			AbstractVideo.VideoQuality quality = videoState.getQuality();
			AbstractVideo video = videoState.getVideo();
			if (video != null) {
				// Uses the regular source for the current quality, with no WidevineContent
				// handling, unlike TrackingEvent.
				String videoUrl = video.getSource(quality);
				if (videoUrl != null) {
					map.put("videourl", videoUrl);
				}
				
				// For content and livestreams, the video's own id replaces any contentid set from
				// videoId.
				if (video instanceof ContentVideo || video instanceof Livestream) {
					String contentId = video.getId();
					if (contentId != null) {
						map.put("contentid", contentId);						
					}				
				}
				
				// Every video that is not a Livestream is labelled progressive, ads included.
				map.put("streamingtype", video instanceof Livestream ? "streaming" : "progressive");
				
				// The first matching class wins, so a video matching more than one type gets the
				// earlier state.
				if (video instanceof ContentVideo){
					map.put("state", STATE_CONTENT);
				}else if (video instanceof Preroll){
					map.put("state", STATE_PREROLL);
				} else if (video instanceof Postroll){
					map.put("state", STATE_POSTROLL);
				} else if (video instanceof Midroll){
					map.put("state", STATE_MIDROLL);
				} else if (video instanceof Bumper){
					map.put("state", STATE_BUMPER);				
				}
				
				// Position is added only when a video is attached.
				map.put("position", String.valueOf(videoState.getElapsedSeconds()));
			}
		}
		map.put("nettype", getConnectionType() != null && getConnectionType().equals(ConnectionType.MOBILE) ? "3G" : "WLAN");
		map.put("errorcode", String.valueOf(getErrorCode()));
		// errordetails carries the integer detail code; PrimetimeError replaces it with text.
		map.put("errordetails", String.valueOf(getErrorDetails()));
		map.put("observed", String.valueOf(getObservedBitrate()));
		map.put("indicated", String.valueOf(getIndicatedBitrate()));
		// Device type and debug level are computed from Utils on each call.
		map.put("devicetype", Utils.isTablet(Utils.getApplicationContext()) ? "tablet" : "phone");
		map.put("debuglevel", Utils.isDebuggable() ? "3" : "0");
		
		// islivestream follows the attached video's class and is yes only for a Livestream.
		AbstractVideo video = videoState != null ? videoState.getVideo() : null;
		if (video instanceof  Livestream) {
			map.put("islivestream", "yes");
		} else {
			map.put("islivestream", "no");			
		}

		// Player and library versions are fixed strings here; PrimetimeError overwrites
		// libversion.
		map.put("playerversion", "5.3.1");
		map.put("libversion", "-");
		
		if(video != null) {
			// pay is 1 only for PAY pricing and is left out when no video is attached.
			map.put("pay", video.getPricing().equals(AbstractVideo.Pricing.PAY) ? "1" : "0");		
		}
		// These are fixed DRM defaults; PrimetimeError sets isdrm to 1.
		map.put("isdrm", "0");
		map.put("drmtype", "primetime");
		
		return map;
	}

	/**
	 * Starts equal to errorCode through setErrorCode and differs only when its own setter is
	 * called afterwards.
	 */
	public int getOriginalErrorCode() {
		return originalErrorCode;
	}

	public void setOriginalErrorCode(int originalErrorCode) {
		this.originalErrorCode = originalErrorCode;
	}

	public int getErrorDetails() {
		return errorDetails;
	}

	public void setErrorDetails(int errorDetails) {
		this.errorDetails = errorDetails;
	}

	/**
	 * @return the mIsLivestream
	 */
	public boolean ismIsLivestream() {
		return mIsLivestream;
	}

	/**
	 * This setter and setmIsLivestream both write the same flag.
	 */
	public void setIsLivestream(boolean isLivestream) {
		this.mIsLivestream = isLivestream;
	}

	/**
	 * @param mIsLivestream the mIsLivestream to set
	 */
	public void setmIsLivestream(boolean mIsLivestream) {
		this.mIsLivestream = mIsLivestream;
	}

}
