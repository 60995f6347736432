/*
 * Dagger factory for MusicFullscreenAudioPlayerProvider, which needs no dependencies: get
 * delegates to the static newInstance, so every call builds a new provider through its no-argument
 * constructor, with no scope recorded here.
 */
package de.elletec.plus.ui.mobile.music.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MusicFullscreenAudioPlayerProvider_Factory implements Factory<MusicFullscreenAudioPlayerProvider> {
  @Override
  public MusicFullscreenAudioPlayerProvider get() {
    return newInstance();
  }

  public static MusicFullscreenAudioPlayerProvider newInstance() {
    return new MusicFullscreenAudioPlayerProvider();
  }

  private static final class InstanceHolder {
    static final MusicFullscreenAudioPlayerProvider_Factory INSTANCE = new MusicFullscreenAudioPlayerProvider_Factory();
  }
}
