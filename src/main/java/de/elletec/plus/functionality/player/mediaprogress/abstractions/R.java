package de.elletec.plus.functionality.player.mediaprogress.abstractions;

/** Automatically generated resource class. DO NOT MODIFY */
public final class R {
  private R() {
  }
}
