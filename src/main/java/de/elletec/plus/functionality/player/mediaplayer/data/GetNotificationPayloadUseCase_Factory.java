/*
 * Builds GetNotificationPayloadUseCase from the two platform-specific payload use cases: get()
 * resolves the CBC one and the Deezer one from their providers, and newInstance passes them in
 * that order to the constructor.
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
public final class GetNotificationPayloadUseCase_Factory implements Factory<GetNotificationPayloadUseCase> {
  private Provider<GetCbcNotificationPayloadUseCase> cbcPayloadUseCaseProvider;

  private Provider<GetDeezerNotificationPayloadUseCase> deezerPayloadUseCaseProvider;

  @Override
  public GetNotificationPayloadUseCase get() {
    // The CBC use case comes first and the Deezer one second, matching newInstance's parameter
    // order.
    return newInstance(cbcPayloadUseCaseProvider.get(), deezerPayloadUseCaseProvider.get());
  }

  public static GetNotificationPayloadUseCase newInstance(
      GetCbcNotificationPayloadUseCase cbcPayloadUseCase,
      GetDeezerNotificationPayloadUseCase deezerPayloadUseCase) {
    return new GetNotificationPayloadUseCase(cbcPayloadUseCase, deezerPayloadUseCase);
  }
}
