/*
 * Supplies LoginCountDownTimer by delegating to
 * LoginCountdownTimerModule.provideLoginCountDownTimer. No scope is recorded, so each get() calls
 * the module method again.
 */
package de.elletec.plus.functionality.core.auth.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.abstractions.LoginCountDownTimer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginCountdownTimerModule_ProvideLoginCountDownTimerFactory implements Factory<LoginCountDownTimer> {
  private final LoginCountdownTimerModule module;

  public LoginCountdownTimerModule_ProvideLoginCountDownTimerFactory(
      LoginCountdownTimerModule module) {
    this.module = module;
  }

  @Override
  public LoginCountDownTimer get() {
    return proxyProvideLoginCountDownTimer(module);
  }

  public static LoginCountDownTimer proxyProvideLoginCountDownTimer(
      LoginCountdownTimerModule instance) {
    // checkNotNullFromProvides throws when the provides method returns null, so a null timer never
    // reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginCountDownTimer());
  }
}
