package de.seltato.videoplayer.exceptions;

/**
 * Thrown when a plugin the player needs is missing.
 */
public class VideoPlayerPluginException extends VideoPlayerException {
    public VideoPlayerPluginException(String message) {
        super(message);
    }
}
