/*
 * Creates OfflineTrackingEventMapper instances for Dagger through its no-argument constructor,
 * needing no other dependencies.
 */
package de.elletec.plus.functionality.tracking.offline.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is recorded as metadata only; get() itself still builds a new mapper on
 * every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineTrackingEventMapper_Factory implements Factory<OfflineTrackingEventMapper> {
  @Override
  public OfflineTrackingEventMapper get() {
    return newInstance();
  }

  public static OfflineTrackingEventMapper newInstance() {
    return new OfflineTrackingEventMapper();
  }

  // Java initializes this holder class, and so creates the shared factory, only on first access to
  // INSTANCE.
  private static final class InstanceHolder {
    static final OfflineTrackingEventMapper_Factory INSTANCE = new OfflineTrackingEventMapper_Factory();
  }
}
