/*
 * Supplies DeeplinkUriMappingUseCase objects that depend only on the app Environment.
 */
package de.elletec.plus.functionality.core.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeeplinkUriMappingUseCase_Factory implements Factory<DeeplinkUriMappingUseCase> {
  private Provider<Environment> environmentProvider;

  @Override
  public DeeplinkUriMappingUseCase get() {
    // Resolves the Environment at call time and builds a new use case through newInstance, with no
    // caching in this class.
    return newInstance(environmentProvider.get());
  }

  public static DeeplinkUriMappingUseCase newInstance(Environment environment) {
    return new DeeplinkUriMappingUseCase(environment);
  }
}
