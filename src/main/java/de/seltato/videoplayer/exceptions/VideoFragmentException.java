package de.seltato.videoplayer.exceptions;

/**
 * Thrown when the video fragment cannot set up its views.
 */
public class VideoFragmentException extends VideoPlayerException {
    public VideoFragmentException(String message) {
        super(message);
    }
}
