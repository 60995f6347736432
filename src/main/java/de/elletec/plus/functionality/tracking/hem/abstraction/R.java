package de.elletec.plus.functionality.tracking.hem.abstraction;

public final class R {
  private R() {}
}
