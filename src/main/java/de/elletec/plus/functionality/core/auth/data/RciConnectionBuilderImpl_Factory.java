/*
 * Creates RciConnectionBuilderImpl objects from the current Environment. Either the constructor or
 * create stores an environment provider, and get resolves it and forwards it to newInstance.
 */
package de.elletec.plus.functionality.core.auth.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RciConnectionBuilderImpl_Factory implements Factory<RciConnectionBuilderImpl> {
  /**
   * This field is final and set once in the constructor, so a factory always reads the same
   * provider, but the Environment itself is fetched again on each get.
   */
  private final Provider<Environment> environmentProvider;

  public RciConnectionBuilderImpl_Factory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public RciConnectionBuilderImpl get() {
    return newInstance(environmentProvider.get());
  }

  public static RciConnectionBuilderImpl_Factory create(
      Provider<Environment> environmentProvider) {
    return new RciConnectionBuilderImpl_Factory(environmentProvider);
  }

  public static RciConnectionBuilderImpl newInstance(Environment environment) {
    return new RciConnectionBuilderImpl(environment);
  }
}
