/*
 * Supplies the AppDatabase to the dependency graph by passing a Context from its provider to
 * RoomModule.provideAppDatabase. create wraps a module and a Context provider; get then pulls a
 * Context and calls the static provideAppDatabase, which turns a null database into an exception.
 */
package de.elletec.plus.framework.ds.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.AppDatabase;

/**
 * Singleton scope and the application-context qualifier are only recorded here as metadata: get
 * itself keeps no instance, so every call reaches the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RoomModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private RoomModule module;

  private Provider<Context> provider;

  private RoomModule_ProvideAppDatabaseFactory(RoomModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RoomModule_ProvideAppDatabaseFactory create(RoomModule module,
      Provider<Context> provider) {
    return new RoomModule_ProvideAppDatabaseFactory(module, provider);
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, provider.get());
  }

  public static AppDatabase provideAppDatabase(RoomModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}
