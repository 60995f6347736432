package de.cyletra.vp2gen.exeption;

/**
 * Simple exception for media types that the player can't play
 */
public class UnsupportedMediaException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public UnsupportedMediaException(String message) {
        super(message);
    }
}
