/*
 * Builds GetAppUpdateStateUseCase objects for Dagger from an application Context, an Environment,
 * a RemoteConfigRepository and a RemoteAppSettingsRepository. get() takes one value from each
 * provider and forwards all four to newInstance, which calls the constructor.
 */
package de.elletec.plus.functionality.core.app.update;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.app.update.abstractions.RemoteConfigRepository;
import de.elletec.plus.functionality.core.settings.abstractions.RemoteAppSettingsRepository;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GetAppUpdateStateUseCase_Factory implements Factory<GetAppUpdateStateUseCase> {
  /**
   * Supplies the application Context. The ApplicationContext qualifier metadata on the class tells
   * Hilt which Context binding is meant, rather than an activity context.
   */
  private Provider<Context> contextProvider;

  private Provider<Environment> environmentProvider;

  private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private Provider<RemoteAppSettingsRepository> remoteAppSettingsRepositoryProvider;

  @Override
  public GetAppUpdateStateUseCase get() {
    // Providers are read in constructor order, so reordering them here would pass the wrong
    // repository to the use case.
    return newInstance(contextProvider.get(), environmentProvider.get(), remoteConfigRepositoryProvider.get(), remoteAppSettingsRepositoryProvider.get());
  }

  public static GetAppUpdateStateUseCase newInstance(Context context, Environment environment,
      RemoteConfigRepository remoteConfigRepository,
      RemoteAppSettingsRepository remoteAppSettingsRepository) {
    return new GetAppUpdateStateUseCase(context, environment, remoteConfigRepository, remoteAppSettingsRepository);
  }
}
