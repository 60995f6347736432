/*
 * Builds DeviceRestrictionRepository on top of DeviceRestrictionDataSource. get() asks the source
 * provider for a data source and hands it to the repository's constructor.
 */
package de.elletec.plus.functionality.shared.devicerestricton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Only the Singleton scope is recorded, with no qualifiers. Each get() call creates its own
 * repository, and reuse across injections is up to whoever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeviceRestrictionRepository_Factory implements Factory<DeviceRestrictionRepository> {
  private Provider<DeviceRestrictionDataSource> sourceProvider;

  public DeviceRestrictionRepository_Factory(Provider<DeviceRestrictionDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static DeviceRestrictionRepository_Factory create(
      Provider<DeviceRestrictionDataSource> sourceProvider) {
    return new DeviceRestrictionRepository_Factory(sourceProvider);
  }

  @Override
  public DeviceRestrictionRepository get() {
    return newInstance(sourceProvider.get());
  }

  public static DeviceRestrictionRepository newInstance(DeviceRestrictionDataSource source) {
    return new DeviceRestrictionRepository(source);
  }
}
