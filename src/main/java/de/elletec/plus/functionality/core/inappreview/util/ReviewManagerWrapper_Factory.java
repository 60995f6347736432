/*
 * Produces ReviewManagerWrapper objects by combining a Play Core ReviewManager with a Logger, both
 * pulled from providers when get() is invoked. A new wrapper is built on every call, and this
 * factory keeps no instance of its own.
 */
package de.elletec.plus.functionality.core.inappreview.util;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewManagerWrapper_Factory implements Factory<ReviewManagerWrapper> {
  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<Logger> loggerProvider;

  public ReviewManagerWrapper_Factory(Provider<ReviewManager> reviewManagerProvider,
      Provider<Logger> loggerProvider) {
    this.reviewManagerProvider = reviewManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ReviewManagerWrapper get() {
    // The ReviewManager is requested before the Logger, following argument order.
    return newInstance(reviewManagerProvider.get(), loggerProvider.get());
  }

  public static ReviewManagerWrapper newInstance(ReviewManager reviewManager, Logger logger) {
    return new ReviewManagerWrapper(reviewManager, logger);
  }
}
