package de.cyletra.vp2gen.exeption;

/**
 * Simple exception for invalid layouts received by layout provider
 */
public class InvalidLayoutException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public InvalidLayoutException(String message) {
        super(message);
    }

}
