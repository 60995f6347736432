/*
 * Holds one message string and shows it in the toString output; the class implements PluginError
 * and has no other behavior.
 */
package de.cyletra.vp2gen.plugin.error;

import de.cyletra.vp2gen.plugin.PluginError;

public class GeoblockingError implements PluginError {

    private final String message;

    public GeoblockingError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "GeoblockingError{" +
                "message='" + message + '\'' +
                '}';
    }
}
