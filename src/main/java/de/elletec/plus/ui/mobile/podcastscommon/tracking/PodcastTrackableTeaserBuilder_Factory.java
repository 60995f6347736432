/*
 * Dagger factory for PodcastTrackableTeaserBuilder, which takes no dependencies, so get and
 * newInstance both construct a fresh builder on every call.
 */
package de.elletec.plus.ui.mobile.podcastscommon.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PodcastTrackableTeaserBuilder_Factory implements Factory<PodcastTrackableTeaserBuilder> {
  @Override
  public PodcastTrackableTeaserBuilder get() {
    return newInstance();
  }

  public static PodcastTrackableTeaserBuilder newInstance() {
    return new PodcastTrackableTeaserBuilder();
  }

  /**
   * Holds one factory instance, created the first time InstanceHolder is initialized, under the
   * JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    static final PodcastTrackableTeaserBuilder_Factory INSTANCE = new PodcastTrackableTeaserBuilder_Factory();
  }
}
