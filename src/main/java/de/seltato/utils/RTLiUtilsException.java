package de.seltato.utils;

/**
 * Thrown by the library's helpers when their input cannot be handled (a date that does not fit its pattern, a
 * message that cannot be hashed ...).
 */
public class RTLiUtilsException extends Exception {

    public RTLiUtilsException(String message) {
        super(message);
    }

    public RTLiUtilsException(String message, Throwable cause) {
        super(message, cause);
    }
}
