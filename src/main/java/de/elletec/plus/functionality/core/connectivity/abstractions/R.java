package de.elletec.plus.functionality.core.connectivity.abstractions;

public final class R {
  private R() {
  }
}
