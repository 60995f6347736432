/*
 * Supplies OfflineTrackingEventDao instances to Dagger by asking OfflineTrackingDatabaseModule to
 * build a DAO from an OfflineTrackingDatabase. Each get() first pulls the database from its
 * provider, then passes the module and that database to the static provide method, which rejects a
 * null result from the module.
 */
package de.elletec.plus.functionality.tracking.offline.db.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.offline.db.OfflineTrackingDatabase;
import de.elletec.plus.functionality.tracking.offline.db.model.OfflineTrackingEventDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineTrackingDatabaseModule_ProvideOfflineTrackingEventDaoFactory implements Factory<OfflineTrackingEventDao> {
  private final OfflineTrackingDatabaseModule module;

  private final Provider<OfflineTrackingDatabase> databaseProvider;

  public OfflineTrackingDatabaseModule_ProvideOfflineTrackingEventDaoFactory(
      OfflineTrackingDatabaseModule module, Provider<OfflineTrackingDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OfflineTrackingEventDao get() {
    // The database provider is asked again on every call, so whether one database is shared
    // depends on that provider, not on this factory.
    return provideOfflineTrackingEventDao(module, databaseProvider.get());
  }

  public static OfflineTrackingEventDao provideOfflineTrackingEventDao(
      OfflineTrackingDatabaseModule instance, OfflineTrackingDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if provideEventDao returns null, so
    // no null DAO leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideEventDao(database));
  }
}
