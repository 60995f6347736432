package de.elletec.plus.functionality.player.mediaplayer.entities;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public BuildConfig() {}
}
