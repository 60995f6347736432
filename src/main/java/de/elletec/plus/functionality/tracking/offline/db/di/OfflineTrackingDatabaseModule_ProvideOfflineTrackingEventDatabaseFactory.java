/*
 * Supplies the OfflineTrackingDatabase to Dagger by passing an Android Context to
 * OfflineTrackingDatabaseModule.provideDatabase. get() resolves the Context, delegates to the
 * static method, and rejects a null database from the module.
 */
package de.elletec.plus.functionality.tracking.offline.db.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.offline.db.OfflineTrackingDatabase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineTrackingDatabaseModule_ProvideOfflineTrackingEventDatabaseFactory implements Factory<OfflineTrackingDatabase> {
  private final OfflineTrackingDatabaseModule module;

  private final Provider<Context> contextProvider;

  public OfflineTrackingDatabaseModule_ProvideOfflineTrackingEventDatabaseFactory(
      OfflineTrackingDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OfflineTrackingDatabase get() {
    // Nothing is cached here, so each get() builds through the module again unless an outer scope
    // wraps this factory.
    return provideOfflineTrackingEventDatabase(module, contextProvider.get());
  }

  public static OfflineTrackingDatabase provideOfflineTrackingEventDatabase(
      OfflineTrackingDatabaseModule instance, Context context) {
    // A null return from provideDatabase becomes a NullPointerException here, not a null database
    // handed to the DAO factory.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
