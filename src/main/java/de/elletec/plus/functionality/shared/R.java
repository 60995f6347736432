package de.elletec.plus.functionality.shared;

public final class R {

  private R() {
  }
}
