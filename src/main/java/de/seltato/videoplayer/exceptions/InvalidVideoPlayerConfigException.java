package de.seltato.videoplayer.exceptions;

/**
 * Thrown when the video fragment got no player configuration (or no arguments).
 */
public class InvalidVideoPlayerConfigException extends VideoPlayerException {
    public InvalidVideoPlayerConfigException(String message) {
        super(message);
    }
}
