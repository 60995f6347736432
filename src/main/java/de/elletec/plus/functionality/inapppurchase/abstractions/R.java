package de.elletec.plus.functionality.inapppurchase.abstractions;

public final class R {
  private R() { }
}
