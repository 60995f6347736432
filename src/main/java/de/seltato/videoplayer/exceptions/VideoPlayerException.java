package de.seltato.videoplayer.exceptions;

/**
 * Base of the player's own errors.
 */
public class VideoPlayerException extends RuntimeException {
    public VideoPlayerException(String message) {
        super(message);
    }
}
