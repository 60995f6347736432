/*
 * Creates MediaConsumptionTicker objects for Dagger, reading the Logger from its provider at each
 * get() call and passing it to the ticker's constructor.
 */
package de.elletec.plus.functionality.tracking.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

/**
 * The empty scope annotation marks this binding as unscoped, and nothing in this class reuses a
 * ticker between get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MediaConsumptionTicker_Factory implements Factory<MediaConsumptionTicker> {
  private final Provider<Logger> loggerProvider;

  public MediaConsumptionTicker_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MediaConsumptionTicker get() {
    return newInstance(loggerProvider.get());
  }

  public static MediaConsumptionTicker newInstance(Logger logger) {
    return new MediaConsumptionTicker(logger);
  }
}
