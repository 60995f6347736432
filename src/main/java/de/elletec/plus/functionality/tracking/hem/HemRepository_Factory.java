/*
 * Builds HemRepository from a HemDataSource and an Environment, taking both from providers on each
 * get(). The source arrives through the HemDataSource abstraction, so the binding for that type,
 * not this factory, decides which implementation backs the repository.
 */
package de.elletec.plus.functionality.tracking.hem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.tracking.hem.abstraction.HemDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HemRepository_Factory implements Factory<HemRepository> {
  private final Provider<HemDataSource> sourceProvider;

  private final Provider<Environment> environmentProvider;

  public HemRepository_Factory(Provider<HemDataSource> sourceProvider,
      Provider<Environment> environmentProvider) {
    this.sourceProvider = sourceProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public HemRepository get() {
    return newInstance(sourceProvider.get(), environmentProvider.get());
  }

  /**
   * Lets callers that already hold both values construct the repository without providers.
   */
  public static HemRepository newInstance(HemDataSource source, Environment environment) {
    return new HemRepository(source, environment);
  }
}
