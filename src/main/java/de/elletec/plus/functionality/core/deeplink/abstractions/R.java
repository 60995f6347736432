package de.elletec.plus.functionality.core.deeplink.abstractions;

public final class R {
  private R() {
  }
}
