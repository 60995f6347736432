/*
 * Fills the receiver's appAuthRegistrationResultObserver field. injectMembers reads one observer
 * from the provider and passes it to the static setter, which writes the field directly on the
 * given instance.
 */
package de.elletec.plus.functionality.core.auth.data.observer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppAuthLocalBroadcastReceiver_MembersInjector implements MembersInjector<AppAuthLocalBroadcastReceiver> {
  private Provider<AppAuthRegistrationResultObserver> appAuthRegistrationResultObserver;

  @Override
  public void injectMembers(AppAuthLocalBroadcastReceiver instance) {
    // get() runs once for each injected receiver; whether the observer is shared depends on how
    // its binding is scoped.
    injectAppAuthRegistrationResultObserver(instance, appAuthRegistrationResultObserver.get());
  }

  // Writes the field without going through a setter, so the field must stay reachable from this
  // package. Neither argument is null-checked.
  public static void injectAppAuthRegistrationResultObserver(
      AppAuthLocalBroadcastReceiver instance,
      AppAuthRegistrationResultObserver registrationResultObserver) {
    instance.appAuthRegistrationResultObserver = registrationResultObserver;
  }
}
