package de.seltato.reporting.exception;

/**
 * Thrown when two custom dimensions of one hit take the same position.
 */
public class CustomDimensionException extends RuntimeException {
    public CustomDimensionException(String message) {
        super(message);
    }
}
