package de.elletec.plus.functionality.audiobooks.entities;

public final class R {
  private R() {
  }
}
