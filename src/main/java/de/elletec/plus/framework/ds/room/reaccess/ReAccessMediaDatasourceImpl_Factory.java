/*
 * Produces ReAccessMediaDatasourceImpl from an AppDatabase, a ProfilesRepository and a coroutine
 * dispatcher. get() reads the three provider fields and delegates to the static newInstance, which
 * runs the constructor with the values in that same order.
 */
package de.elletec.plus.framework.ds.room.reaccess;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.AppDatabase;
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReAccessMediaDatasourceImpl_Factory implements Factory<ReAccessMediaDatasourceImpl> {
  private Provider<AppDatabase> databaseProvider;

  private Provider<ProfilesRepository> repositoryProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public ReAccessMediaDatasourceImpl get() {
    // Each call builds a new object; the Singleton scope declared above is not applied inside this
    // method.
    return newInstance(databaseProvider.get(), repositoryProvider.get(), dispatcherProvider.get());
  }

  public static ReAccessMediaDatasourceImpl newInstance(AppDatabase database,
      ProfilesRepository repository, CoroutineDispatcher dispatcher) {
    return new ReAccessMediaDatasourceImpl(database, repository, dispatcher);
  }
}
