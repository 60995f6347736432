/*
 * Builds EnableBrazeSdkHandler from six dependencies: the auth state provider, the Braze
 * repository, the profiles repository, the advertising-info repository, an Android Context and a
 * coroutine dispatcher. get() reads one value from each provider and passes them, in constructor
 * order, to newInstance, which calls the constructor. The scope metadata marks the binding as a
 * singleton. No qualifier is recorded, so the dispatcher comes from the unqualified
 * CoroutineDispatcher binding.
 */
package de.elletec.plus.functionality.core.braze;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.abstractions.AuthStateProvider;
import de.elletec.plus.functionality.core.braze.abstractions.BrazeRepository;
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository;
import de.elletec.plus.interactor.repositories.AdvertisingInfoRepository;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnableBrazeSdkHandler_Factory implements Factory<EnableBrazeSdkHandler> {
  private Provider<AuthStateProvider> authStateProviderProvider;

  private Provider<BrazeRepository> brazeRepositoryProvider;

  private Provider<ProfilesRepository> profilesRepositoryProvider;

  private Provider<AdvertisingInfoRepository> advertisingInfoRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public EnableBrazeSdkHandler get() {
    // Java evaluates these provider calls left to right, so a dependency built on demand is
    // created before the ones after it.
    return newInstance(authStateProviderProvider.get(), brazeRepositoryProvider.get(), profilesRepositoryProvider.get(), advertisingInfoRepositoryProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  // All six arguments are passed by position, so their order must match the constructor's
  // parameter order.
  public static EnableBrazeSdkHandler newInstance(AuthStateProvider authStateProvider,
      BrazeRepository brazeRepository, ProfilesRepository profilesRepository,
      AdvertisingInfoRepository advertisingInfoRepository, Context context,
      CoroutineDispatcher dispatcher) {
    return new EnableBrazeSdkHandler(authStateProvider, brazeRepository, profilesRepository, advertisingInfoRepository, context, dispatcher);
  }
}
