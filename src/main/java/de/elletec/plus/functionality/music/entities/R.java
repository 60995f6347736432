package de.elletec.plus.functionality.music.entities;

public final class R {
  private R() {}
}
