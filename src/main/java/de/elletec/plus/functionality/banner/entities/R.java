package de.elletec.plus.functionality.banner.entities;

public final class R {
  private R() {
  }
}
