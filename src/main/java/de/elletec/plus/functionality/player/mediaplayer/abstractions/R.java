package de.elletec.plus.functionality.player.mediaplayer.abstractions;

public final class R {

  private R() {}
}
