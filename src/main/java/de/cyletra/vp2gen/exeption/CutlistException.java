package de.cyletra.vp2gen.exeption;

/**
 * Simple exception for Cutlist
 */
public class CutlistException extends RuntimeException {

   /**
    * Unchecked, so callers need not declare or catch it.
    */
   public CutlistException(String message) {
      super(message);
   }
}
