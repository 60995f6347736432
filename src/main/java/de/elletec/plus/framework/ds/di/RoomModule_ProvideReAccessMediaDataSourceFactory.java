/*
 * Binds ReAccessMediaDatasourceImpl to the ReAccessMediaDatasource interface. The constructor
 * stores a module and an implementation provider; get resolves the implementation and passes it
 * through the static provideReAccessMediaDataSource to RoomModule.provideReAccessMediaDatasource.
 */
package de.elletec.plus.framework.ds.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.reaccess.ReAccessMediaDatasourceImpl;
import de.elletec.plus.interactor.datasources.ReAccessMediaDatasource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvideReAccessMediaDataSourceFactory implements Factory<ReAccessMediaDatasource> {
  private RoomModule module;

  private Provider<ReAccessMediaDatasourceImpl> provider;

  /**
   * Only stores the references; the implementation is not resolved until get is called.
   */
  public RoomModule_ProvideReAccessMediaDataSourceFactory(RoomModule module,
      Provider<ReAccessMediaDatasourceImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ReAccessMediaDatasource get() {
    return provideReAccessMediaDataSource(module, provider.get());
  }

  /**
   * checkNotNullFromProvides rejects a null from the module with a NullPointerException.
   */
  public static ReAccessMediaDatasource provideReAccessMediaDataSource(RoomModule instance,
      ReAccessMediaDatasourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideReAccessMediaDatasource(impl));
  }
}
