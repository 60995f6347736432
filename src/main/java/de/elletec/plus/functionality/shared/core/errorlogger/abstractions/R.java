package de.elletec.plus.functionality.shared.core.errorlogger.abstractions;

public final class R {
  private R() {}
}
