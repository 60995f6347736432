/*
 * Builds GetCbcNotificationPayloadUseCase objects for dependency injection: get() asks the stored
 * provider for a LoadBitmapUseCase and hands it to newInstance, which calls the use case
 * constructor directly.
 */
package de.elletec.plus.functionality.player.mediaplayer.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetCbcNotificationPayloadUseCase_Factory implements Factory<GetCbcNotificationPayloadUseCase> {
  private Provider<LoadBitmapUseCase> loadBitmapUseCaseProvider;

  @Override
  public GetCbcNotificationPayloadUseCase get() {
    // The provider is queried on each call, and whatever object it returns is passed straight into
    // a new use case.
    return newInstance(loadBitmapUseCaseProvider.get());
  }

  public static GetCbcNotificationPayloadUseCase newInstance(LoadBitmapUseCase loadBitmapUseCase) {
    return new GetCbcNotificationPayloadUseCase(loadBitmapUseCase);
  }
}
