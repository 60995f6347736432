package de.elletec.plus.functionality.shared.core.upselling.abstractions;

public final class R {
  private R() {}
}
