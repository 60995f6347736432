package de.seltato.videoplayer.exceptions;

/**
 * Thrown when the video fragment got no playlist (or no arguments).
 */
public class InvalidPlaylistException extends VideoPlayerException {
    public InvalidPlaylistException(String message) {
        super(message);
    }
}
