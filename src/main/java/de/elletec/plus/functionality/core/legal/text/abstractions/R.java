package de.elletec.plus.functionality.core.legal.text.abstractions;

public final class R {
  private R() {
  }
}
