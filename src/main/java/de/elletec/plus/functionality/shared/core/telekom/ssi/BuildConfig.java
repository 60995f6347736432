package de.elletec.plus.functionality.shared.core.telekom.ssi;

public final class BuildConfig {
  public BuildConfig() {
  }
}
