package de.elletec.plus.functionality.podcast.entities;

public final class R {
  private R() {}
}
