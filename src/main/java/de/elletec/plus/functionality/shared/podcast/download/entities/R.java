package de.elletec.plus.functionality.shared.podcast.download.entities;

public final class R {
  private R() {}
}
