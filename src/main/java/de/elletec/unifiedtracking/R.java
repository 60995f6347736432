package de.elletec.unifiedtracking;

public final class R {
  private R() {
  }
}
