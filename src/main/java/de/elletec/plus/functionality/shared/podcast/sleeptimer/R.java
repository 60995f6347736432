package de.elletec.plus.functionality.shared.podcast.sleeptimer;

public final class R {
  private R() {}
}
