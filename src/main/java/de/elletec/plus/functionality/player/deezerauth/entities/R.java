package de.elletec.plus.functionality.player.deezerauth.entities;

public final class R {
  private R() {  }
}
