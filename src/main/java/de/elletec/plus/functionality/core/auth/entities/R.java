package de.elletec.plus.functionality.core.auth.entities;

public final class R {
  private R() {}
}
