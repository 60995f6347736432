/*
 * Builds AppAuthRegistrationResultObserverImpl instances. get() takes a dispatcher from the
 * provider and hands it to newInstance, which calls the constructor. The scope metadata marks the
 * binding as a singleton, so the component caches the result; this factory itself creates a new
 * object on each get(). The qualifier metadata names IoDispatcher as the qualifier on the
 * dispatcher.
 */
package de.elletec.plus.functionality.core.auth.data.observer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.utils.core.dispatchers.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppAuthRegistrationResultObserverImpl_Factory implements Factory<AppAuthRegistrationResultObserverImpl> {
  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public AppAuthRegistrationResultObserverImpl get() {
    return newInstance(dispatcherProvider.get());
  }

  public static AppAuthRegistrationResultObserverImpl newInstance(
      CoroutineDispatcher dispatcher) {
    return new AppAuthRegistrationResultObserverImpl(dispatcher);
  }
}
