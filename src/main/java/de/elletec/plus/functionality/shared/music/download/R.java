package de.elletec.plus.functionality.shared.music.download;

public final class R {
  private R() {
  }
}
