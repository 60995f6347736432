package de.cyletra.vp2gen.exeption;

/**
 * Thrown by a plugin builder when a required part of the configuration is missing.
 */
public class InvalidPluginConfigurationException extends Exception {

   public InvalidPluginConfigurationException(String message) {
      super(message);
   }
}
