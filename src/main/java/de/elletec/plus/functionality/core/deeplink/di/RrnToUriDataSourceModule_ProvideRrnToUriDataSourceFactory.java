/*
 * Supplies the RrnToUriDataSource interface by delegating to the module's
 * provideRrnToUriDataSource method rather than to a constructor, so the module decides which
 * implementation is returned. get resolves the logger and Context providers and passes them,
 * together with the stored module instance, to the static helper. The qualifier metadata records
 * that an ApplicationContext-qualified binding is among the dependencies.
 */
package de.elletec.plus.functionality.core.deeplink.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.deeplink.RrnToUriDataSource;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RrnToUriDataSourceModule_ProvideRrnToUriDataSourceFactory implements Factory<RrnToUriDataSource> {
  private RrnToUriDataSourceModule module;

  private Provider<Logger> loggerProvider;

  private Provider<Context> contextProvider;

  @Override
  public RrnToUriDataSource get() {
    return provideRrnToUriDataSource(module, loggerProvider.get(), contextProvider.get());
  }

  public static RrnToUriDataSource provideRrnToUriDataSource(RrnToUriDataSourceModule instance,
      Logger logger, Context context) {
    // A null result from the module method is rejected here with an exception instead of being
    // returned, so get never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideRrnToUriDataSource(logger, context));
  }
}
