/*
 * Supplies MPTrackableTeaserBuilder objects to Dagger. The builder takes no dependencies, so get
 * and newInstance both just call its no-argument constructor and return a new builder on each
 * call.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MPTrackableTeaserBuilder_Factory implements Factory<MPTrackableTeaserBuilder> {
  @Override
  public MPTrackableTeaserBuilder get() {
    return newInstance();
  }

  public static MPTrackableTeaserBuilder newInstance() {
    return new MPTrackableTeaserBuilder();
  }

  /**
   * Holds one shared factory, which the JVM creates lazily when this nested class is first
   * accessed.
   */
  private static final class InstanceHolder {
    static final MPTrackableTeaserBuilder_Factory INSTANCE = new MPTrackableTeaserBuilder_Factory();
  }
}
