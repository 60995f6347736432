package de.elletec.plus.functionality.core.auth.abstractions;

public final class R {
  private R() {}
}
