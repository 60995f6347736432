/*
 * Supplies SynchronizedLineToLyricsTextLineMapper through its no-argument constructor; get and
 * newInstance both return a new mapper on every call, so callers share nothing.
 */
package de.elletec.plus.ui.mobile.music.player.lyrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SynchronizedLineToLyricsTextLineMapper_Factory implements Factory<SynchronizedLineToLyricsTextLineMapper> {
  @Override
  public SynchronizedLineToLyricsTextLineMapper get() {
    return newInstance();
  }

  public static SynchronizedLineToLyricsTextLineMapper newInstance() {
    return new SynchronizedLineToLyricsTextLineMapper();
  }

  /**
   * Lazily holds one factory instance; the factory keeps no state, so one instance can serve every
   * request.
   */
  private static final class InstanceHolder {
    static final SynchronizedLineToLyricsTextLineMapper_Factory INSTANCE = new SynchronizedLineToLyricsTextLineMapper_Factory();
  }
}
