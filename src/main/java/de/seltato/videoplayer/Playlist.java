/*
 * Keeps two independent collections of videos. One is a schedule keyed by a progress second, where
 * the player can check for a video to insert at that position. The other is an ordered sequence
 * with a current-video cursor that getNextVideo steps through. The first video added to the
 * sequence becomes the current one. Scheduled videos never enter the sequence, do not move the
 * cursor, and do not count toward isEmpty.
 */
package de.seltato.videoplayer;

import de.seltato.utils.RTLiLog;
import de.seltato.videoplayer.utils.Utils;
import de.seltato.videoplayer.videos.AbstractVideo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Playlist implements Serializable {
	private static final long serialVersionUID = -768282604921458622L;
	/**
	 * Holds one video per second, so putting a second video at an occupied key replaces the first.
	 */
	private Map<Integer, AbstractVideo> videoSchedule = new HashMap<Integer, AbstractVideo>();
	private LinkedList<AbstractVideo> videoSequence = new LinkedList<AbstractVideo>();
	
	private AbstractVideo currentVideo;

	public void add(AbstractVideo video) {
		videoSequence.add(video);
		if (currentVideo == null) {
			currentVideo = video;
		}
	}

	/**
	 * Touches only the schedule, and currentVideo stays unchanged.
	 */
	public void add(AbstractVideo video, int startSeconds) {
		videoSchedule.put(startSeconds, video);
	}
	
	public boolean hasVideo(int progressInSeconds) {
		return videoSchedule.containsKey(progressInSeconds);
	}

	public AbstractVideo getVideo(int progressInSeconds) {
		return videoSchedule.get(progressInSeconds);
	}
	
	/**
	 * Finds the position with indexOf, which compares by equals. Example: with 3 videos and the
	 * current one at index 2, nextVideoIndex is 3, which is greater than size-1 (2), so the method
	 * returns null. If the current video is absent, indexOf gives -1, so the first element is
	 * returned when the list is non-empty.
	 */
	public AbstractVideo getNextVideo() {
		int nextVideoIndex = videoSequence.indexOf(currentVideo) + 1;
		if (videoSequence.size() - 1 < nextVideoIndex) {
			return null;
		} else {
			return videoSequence.get(nextVideoIndex);
		}
	}
	
	
	public AbstractVideo getCurrentVideo() {
		return currentVideo;
	}
	
	public void setCurrentVideo(AbstractVideo currentVideo) {
		this.currentVideo = currentVideo;
	}

	/**
	 * Returns a copy, so callers cannot change the schedule through the returned map.
	 */
	public Map<Integer, AbstractVideo> getScheduledVideos() {
		Map<Integer, AbstractVideo> returnMap = new HashMap<Integer, AbstractVideo>();
		returnMap.putAll(videoSchedule);
		return returnMap;
	}

	/**
	 * Stores the given map itself, so later changes the caller makes to it affect this playlist.
	 */
	public void setVideoSchedule(Map<Integer, AbstractVideo> videoSchedule) {
		this.videoSchedule = videoSchedule;
	}
	
	/**
	 * If the video at oldIndex does not exist, nothing happens. If newIndex is already occupied,
	 * that video is overwritten.
	 */
	public void moveScheduledVideo(int oldIndex, int newIndex) {
		AbstractVideo video = videoSchedule.remove(oldIndex);
		if (video != null) {
			add(video, newIndex);
		}
	}

	/**
	 * If playlistAfterThis is not in the sequence, indexOf returns -1, and LinkedList.add throws
	 * IndexOutOfBoundsException. In addAfter, the same case yields index 0, so the video is
	 * inserted at the front.
	 */
	public void addBefore(AbstractVideo playlistAddBeforeVideo, AbstractVideo playlistAfterThis) {
		videoSequence.add(videoSequence.indexOf(playlistAfterThis), playlistAddBeforeVideo);
	}

	public void addAfter(AbstractVideo playlistAddAfterVideo, AbstractVideo playlistBeforeThis) {
		videoSequence.add(videoSequence.indexOf(playlistBeforeThis) + 1, playlistAddAfterVideo);
	}

	public AbstractVideo removeScheduledVideo(int index) {
		return videoSchedule.remove(index);
	}

	public void dumpScheduledVideos(String tag) {
		for (Map.Entry<Integer, AbstractVideo> entry : getScheduledVideos().entrySet()) {
			RTLiLog.d(tag, "playlist item at " + Utils.getDebugTimeString(entry.getKey()));
		}
	}

	public boolean isEmpty() {
		return videoSequence.isEmpty();
	}

	/**
	 * Returns the internal list rather than a copy, so changes to it alter the sequence directly.
	 */
	public List<AbstractVideo> getVideoSequenceList() {
		return videoSequence;
	}

	public void clear() {
		currentVideo = null;
		videoSchedule.clear();
		videoSequence.clear();
	}

}
