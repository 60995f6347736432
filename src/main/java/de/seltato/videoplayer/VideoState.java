/*
 * Holds one snapshot of playback: a video, a position in milliseconds, a quality and a playing
 * flag, plus an open payload map for extra values. Equality and hashing cover the four playback
 * fields but ignore the payload. isPlaying is not set by the constructor, so it starts false until
 * setPlaying is called.
 */
package de.seltato.videoplayer;

import de.seltato.videoplayer.videos.AbstractVideo;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a single video state, e.g. the currently playing video, the current progress and whether the video is playing
 */
public class VideoState {
	/**
	 * Names a key meant for the payload map.
	 */
	public static final String CURRENT_MIDROLL_CHECK_POSITION = "CURRENT_MIDROLL_CHECK_POSITION";
	
	
	private AbstractVideo video;
	/**
	 * Holds milliseconds, which getElapsedSeconds converts to seconds by dividing by 1000.
	 */
	private int currentPositon;
	private AbstractVideo.VideoQuality currentQuality;
	private boolean isPlaying;

	/**
	 * Is mutable and shared through getPayload, and it is excluded from equals and hashCode.
	 */
	private Map<String, Object> payload = new HashMap<String, Object>();

	public VideoState(AbstractVideo video, int currentPositon, AbstractVideo.VideoQuality currentQuality) {
		super();
		this.video = video;
		this.currentPositon = currentPositon;
		this.currentQuality = currentQuality;
	}

	public AbstractVideo getVideo() {
		return video;
	}

	public int getCurrentPositon() {
		return currentPositon;
	}
	public int getElapsedSeconds() {
		// Integer division truncates, so a position of 2999 gives 2 seconds.
		return currentPositon / 1000;
	}

	public boolean isPlaying() {
		return isPlaying;
	}

	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}

	public AbstractVideo.VideoQuality getQuality() {
		return currentQuality;
	}

	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		
		VideoState that = (VideoState) o;
		
		if (currentPositon != that.currentPositon) return false;
		if (isPlaying != that.isPlaying) return false;
		// Compares quality by reference, while hashCode uses currentQuality.hashCode().
		if (currentQuality != that.currentQuality) return false;
		if (video != null ? !video.equals(that.video) : that.video != null) return false;
		
		return true;
	}

	@Override
	public int hashCode() {
		// Combines the same four fields that equals compares, using the usual 31 multiplier, so
		// equal states give equal hashes.
		int result = video != null ? video.hashCode() : 0;
		result = 31 * result + currentPositon;
		result = 31 * result + (currentQuality != null ? currentQuality.hashCode() : 0);
		result = 31 * result + (isPlaying ? 1 : 0);
		return result;
	}

	public Map<String, Object> getPayload() {
		return payload;
	}

}
