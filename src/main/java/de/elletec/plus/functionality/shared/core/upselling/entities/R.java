package de.elletec.plus.functionality.shared.core.upselling.entities;

public final class R {
  private R() {}
}
