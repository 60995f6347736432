package de.elletec.plus.functionality.shared.core.errorlogger.entities;

public final class R {
  private R() {}
}
