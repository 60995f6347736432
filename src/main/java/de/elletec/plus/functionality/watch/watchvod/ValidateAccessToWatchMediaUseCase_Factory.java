/*
 * Dagger factory for ValidateAccessToWatchMediaUseCase, which gathers five collaborators: the
 * verified access token use case, auth state, GetAirtimeUseCase, the media access permission check
 * and the PIN requirement check. get() resolves each provider once per call and forwards the five
 * results to newInstance. The airtime use case comes from whatever binding backs
 * airtimeUseCaseProvider. Nothing is cached here, so each get() builds a new use case.
 */
package de.elletec.plus.functionality.watch.watchvod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase;
import de.elletec.plus.functionality.core.youthprotection.IsPinCodeRequiredUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.GetAccessPermissionForMediaUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateAccessToWatchMediaUseCase_Factory implements Factory<ValidateAccessToWatchMediaUseCase> {
  private Provider<GetVerifiedAccessTokenUseCase> verifiedAccessTokenUseCaseProvider;

  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  /**
   * This is the one dependency taken from this package itself rather than from the core or shared
   * packages.
   */
  private Provider<GetAirtimeUseCase> airtimeUseCaseProvider;

  private Provider<GetAccessPermissionForMediaUseCase> accessPermissionForMediaUseCaseProvider;

  private Provider<IsPinCodeRequiredUseCase> pinCodeRequiredUseCaseProvider;

  @Override
  public ValidateAccessToWatchMediaUseCase get() {
    // The five providers are resolved in constructor order: verified token, auth state, airtime,
    // media permission, then PIN requirement.
    return newInstance(verifiedAccessTokenUseCaseProvider.get(), authStateUseCaseProvider.get(), airtimeUseCaseProvider.get(), accessPermissionForMediaUseCaseProvider.get(), pinCodeRequiredUseCaseProvider.get());
  }

  /**
   * Static, so tests or other code can build the use case from explicit instances, passed in the
   * same order as the constructor.
   */
  public static ValidateAccessToWatchMediaUseCase newInstance(
      GetVerifiedAccessTokenUseCase verifiedAccessTokenUseCase,
      GetAuthStateUseCase authStateUseCase, GetAirtimeUseCase airtimeUseCase,
      GetAccessPermissionForMediaUseCase accessPermissionForMediaUseCase,
      IsPinCodeRequiredUseCase pinCodeRequiredUseCase) {
    return new ValidateAccessToWatchMediaUseCase(verifiedAccessTokenUseCase, authStateUseCase, airtimeUseCase, accessPermissionForMediaUseCase, pinCodeRequiredUseCase);
  }
}
