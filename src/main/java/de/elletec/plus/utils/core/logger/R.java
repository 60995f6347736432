package de.elletec.plus.utils.core.logger;

public final class R {
  private R() {
  }
}
