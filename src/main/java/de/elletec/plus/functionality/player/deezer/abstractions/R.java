package de.elletec.plus.functionality.player.deezer.abstractions;

public final class R {
  private R() {
  }
}
