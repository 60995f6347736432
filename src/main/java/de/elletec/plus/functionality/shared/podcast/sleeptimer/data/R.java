package de.elletec.plus.functionality.shared.podcast.sleeptimer.data;

public final class R {
  private R() {}
}
