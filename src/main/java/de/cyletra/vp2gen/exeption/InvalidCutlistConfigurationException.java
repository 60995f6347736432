package de.cyletra.vp2gen.exeption;

/**
 * Thrown when a Cutlist is set up against its rules (a second content video, an ad of the wrong type).
 */
public class InvalidCutlistConfigurationException extends RuntimeException {

   public InvalidCutlistConfigurationException(String message) {
      super(message);
   }
}
