package de.elletec.plus.functionality.core.app.update.entities;

public final class R {

  /**
   * prevent instantiating
   */
  private R(){}

}
