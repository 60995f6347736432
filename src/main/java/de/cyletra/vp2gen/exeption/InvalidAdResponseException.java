package de.cyletra.vp2gen.exeption;

/**
 * Simple exception for invalid ad responses
 */
public class InvalidAdResponseException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public InvalidAdResponseException(String message) {
        super(message);
    }

}
