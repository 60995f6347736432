package de.elletec.plus.functionality.tracking.consent.abstraction;

public final class R {
  private R() {}
}
