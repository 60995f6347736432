package de.elletec.plus.functionality.player.deezer.entities;

public final class R {
  private R() {
  }
}
