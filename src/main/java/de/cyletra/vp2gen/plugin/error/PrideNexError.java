/*
 * Reports one of three PrideNexError.ErrorType values, kept unchanged from construction and shown
 * in toString; the class implements PluginError and adds nothing else.
 */
package de.cyletra.vp2gen.plugin.error;

import de.cyletra.vp2gen.plugin.PluginError;

public class PrideNexError implements PluginError {

    /**
     * The three values are the only kinds this error can carry, and the constructor does not
     * reject null.
     */
    public enum ErrorType {
        CLICKURL_MISSING,
        MEDIAFILE_URI_MISSING,
        DURATION_MISSING
    }

    private final ErrorType prideNexError;

    public PrideNexError(ErrorType prideNexError) {
        this.prideNexError = prideNexError;
    }

    @Override
    public String toString() {
        return "PrideNexError{" +
                "prideNexError=" + prideNexError +
                '}';
    }

}
