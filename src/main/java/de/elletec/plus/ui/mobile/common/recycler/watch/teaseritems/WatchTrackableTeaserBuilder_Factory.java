/*
 * Supplies WatchTrackableTeaserBuilder objects to Dagger; the builder takes no dependencies, so
 * get just forwards to newInstance.
 */
package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchTrackableTeaserBuilder_Factory implements Factory<WatchTrackableTeaserBuilder> {
  @Override
  public WatchTrackableTeaserBuilder get() {
    return newInstance();
  }

  /**
   * Constructs a new builder on every call, and needs no factory object to do so.
   */
  public static WatchTrackableTeaserBuilder newInstance() {
    return new WatchTrackableTeaserBuilder();
  }

  private static final class InstanceHolder {
    static final WatchTrackableTeaserBuilder_Factory INSTANCE = new WatchTrackableTeaserBuilder_Factory();
  }
}
