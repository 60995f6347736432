package de.elletec.plus.functionality.tracking.consent.entities;

public final class R {
  private R() { }
}
