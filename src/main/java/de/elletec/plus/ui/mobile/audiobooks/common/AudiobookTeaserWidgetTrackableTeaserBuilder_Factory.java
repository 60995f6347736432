/*
 * Dagger factory for AudiobookTeaserWidgetTrackableTeaserBuilder, whose constructor takes no
 * arguments; get delegates to newInstance.
 */
package de.elletec.plus.ui.mobile.audiobooks.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is only recorded as metadata; get still constructs a new builder on every call, so
 * reuse depends on whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudiobookTeaserWidgetTrackableTeaserBuilder_Factory implements Factory<AudiobookTeaserWidgetTrackableTeaserBuilder> {
  @Override
  public AudiobookTeaserWidgetTrackableTeaserBuilder get() {
    return newInstance();
  }

  public static AudiobookTeaserWidgetTrackableTeaserBuilder newInstance() {
    return new AudiobookTeaserWidgetTrackableTeaserBuilder();
  }

  private static final class InstanceHolder {
    static final AudiobookTeaserWidgetTrackableTeaserBuilder_Factory INSTANCE = new AudiobookTeaserWidgetTrackableTeaserBuilder_Factory();
  }
}
