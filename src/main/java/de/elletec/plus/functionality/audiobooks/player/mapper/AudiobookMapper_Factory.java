/*
 * Supplies AudiobookMapper objects to Dagger. get() and newInstance() each build a fresh mapper
 * with no dependencies, and the empty scope metadata leaves the binding unscoped.
 */
package de.elletec.plus.functionality.audiobooks.player.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobookMapper_Factory implements Factory<AudiobookMapper> {
  @Override
  public AudiobookMapper get() {
    return newInstance();
  }

  public static AudiobookMapper newInstance() {
    return new AudiobookMapper();
  }

  /**
   * Lazily created holder for one stateless factory instance.
   */
  private static final class InstanceHolder {
    static final AudiobookMapper_Factory INSTANCE = new AudiobookMapper_Factory();
  }
}
