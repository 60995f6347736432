/*
 * Creates AudiobookChapterListBinder objects for Dagger: get() delegates to newInstance(), which
 * calls the no-argument constructor. Each call therefore builds a new object, and any reuse is
 * left to the component that holds this factory.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.binder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudiobookChapterListBinder_Factory implements Factory<AudiobookChapterListBinder> {
  @Override
  public AudiobookChapterListBinder get() {
    return newInstance();
  }

  public static AudiobookChapterListBinder newInstance() {
    return new AudiobookChapterListBinder();
  }

  private static final class InstanceHolder {
    static final AudiobookChapterListBinder_Factory INSTANCE = new AudiobookChapterListBinder_Factory();
  }
}
