/*
 * Produces NotificationRepositoryImpl from a CoreGraphQlDataSource and a LocalProfileDataSource.
 * get() reads the two provider fields, core first, and hands the values to newInstance, which
 * invokes the constructor.
 */
package de.elletec.plus.framework.repositories.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource;
import de.elletec.plus.functionality.shared.core.graphql.api.CoreGraphQlDataSource;

/**
 * The Singleton scope is recorded as metadata only.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private Provider<CoreGraphQlDataSource> coreSourceProvider;

  private Provider<LocalProfileDataSource> localProfileSourceProvider;

  @Override
  public NotificationRepositoryImpl get() {
    return newInstance(coreSourceProvider.get(), localProfileSourceProvider.get());
  }

  /**
   * Static path for building the repository when both data sources are already at hand, bypassing
   * the providers.
   */
  public static NotificationRepositoryImpl newInstance(CoreGraphQlDataSource coreSource,
      LocalProfileDataSource localProfileSource) {
    return new NotificationRepositoryImpl(coreSource, localProfileSource);
  }
}
