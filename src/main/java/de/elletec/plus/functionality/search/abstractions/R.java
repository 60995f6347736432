package de.elletec.plus.functionality.search.abstractions;

public final class R {

  private R() {
  }
}
