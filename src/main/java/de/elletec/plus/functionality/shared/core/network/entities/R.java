package de.elletec.plus.functionality.shared.core.network.entities;

public final class R {
  private R() {}
}
