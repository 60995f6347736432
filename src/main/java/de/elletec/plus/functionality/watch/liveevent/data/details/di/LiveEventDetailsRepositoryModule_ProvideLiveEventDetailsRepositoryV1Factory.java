/*
 * Supplies the V1 LiveEventDetailsRepository for Dagger by delegating to
 * provideLiveEventDetailsRepositoryV1 on the LiveEventDetailsRepositoryModule singleton. get()
 * resolves the GraphQL details data source from its provider and passes it to the static
 * provideRepositoryV1, which null-checks the module's result. The Named qualifier metadata keeps
 * this binding apart from the V2 binding of the same type.
 */
package de.elletec.plus.functionality.watch.liveevent.data.details.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.liveevent.abstraction.details.LiveEventDetailsRepository;
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.LiveEventDetailsGraphQlDataSource;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LiveEventDetailsRepositoryModule_ProvideLiveEventDetailsRepositoryV1Factory implements Factory<LiveEventDetailsRepository> {
  private final Provider<LiveEventDetailsGraphQlDataSource> sourceProvider;

  public LiveEventDetailsRepositoryModule_ProvideLiveEventDetailsRepositoryV1Factory(
      Provider<LiveEventDetailsGraphQlDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public LiveEventDetailsRepository get() {
    // The data source is fetched anew on each call; nothing is cached here.
    return provideRepositoryV1(sourceProvider.get());
  }

  public static LiveEventDetailsRepository provideRepositoryV1(
      LiveEventDetailsGraphQlDataSource source) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(LiveEventDetailsRepositoryModule.INSTANCE.provideLiveEventDetailsRepositoryV1(source));
  }
}
