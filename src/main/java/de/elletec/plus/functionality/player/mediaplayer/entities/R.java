package de.elletec.plus.functionality.player.mediaplayer.entities;

/** Automatically generated resource class. DO NOT MODIFY */
public final class R {
  private R() {
  }
}
