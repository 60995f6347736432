package de.elletec.plus.functionality.player.deezerauth.abstractions;

public final class R {
  private R() {  }
}
