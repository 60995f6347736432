/*
 * Fills the verifyAuthStateUseCase field of an already-built VerifyAuthStateInitializer.
 * injectMembers() takes one use case from the stored provider and hands it to the static
 * injectAuthState(), which does the assignment; the static method can also be used on its own by a
 * caller that already holds the use case.
 */
package de.elletec.plus.startup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import de.elletec.plus.functionality.core.auth.VerifyAuthStateUseCase;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyAuthStateInitializer_MembersInjector implements MembersInjector<VerifyAuthStateInitializer> {
  private final Provider<VerifyAuthStateUseCase> verifyAuthStateUseCaseProvider;

  public VerifyAuthStateInitializer_MembersInjector(
      Provider<VerifyAuthStateUseCase> verifyAuthStateUseCaseProvider) {
    this.verifyAuthStateUseCaseProvider = verifyAuthStateUseCaseProvider;
  }

  @Override
  public void injectMembers(VerifyAuthStateInitializer instance) {
    // The provider is read on each call, so injecting two initializers asks it twice.
    injectAuthState(instance, verifyAuthStateUseCaseProvider.get());
  }
  /**
   * Injects the {@code verifyAuthStateUseCase} argument.
   *
   */
  public static void injectAuthState(VerifyAuthStateInitializer instance,
      VerifyAuthStateUseCase verifyAuthStateUseCase) {
    // Plain field write with no check, so a null argument is stored as null; the field cannot be
    // private for this to compile.
    instance.verifyAuthStateUseCase = verifyAuthStateUseCase;
  }
}
