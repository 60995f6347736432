/*
 * Creates LocalPodcastOfflineDataSourceImpl around a single OfflinePodcastDao. create wraps the
 * dao provider in a new factory. Each get() fetches the dao afresh and passes it to newInstance,
 * which calls the constructor.
 */
package de.elletec.plus.framework.ds.room.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is metadata only; this class caches no instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalPodcastOfflineDataSourceImpl_Factory implements Factory<LocalPodcastOfflineDataSourceImpl> {
  private Provider<OfflinePodcastDao> daoProvider;

  private LocalPodcastOfflineDataSourceImpl_Factory(Provider<OfflinePodcastDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static LocalPodcastOfflineDataSourceImpl_Factory create(
      Provider<OfflinePodcastDao> daoProvider) {
    return new LocalPodcastOfflineDataSourceImpl_Factory(daoProvider);
  }

  @Override
  public LocalPodcastOfflineDataSourceImpl get() {
    return newInstance(daoProvider.get());
  }

  public static LocalPodcastOfflineDataSourceImpl newInstance(OfflinePodcastDao dao) {
    return new LocalPodcastOfflineDataSourceImpl(dao);
  }
}
