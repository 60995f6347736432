/*
 * Unchecked exception that carries only a message and adds no behaviour.
 */
package de.cyletra.vp2gen.exeption;

public class UnsupportedPlayerException extends RuntimeException {

   public UnsupportedPlayerException(String message) {
      super(message);
   }

}
