package de.elletec.plus.functionality.player.mediaprogress.data;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public BuildConfig() {}
}
