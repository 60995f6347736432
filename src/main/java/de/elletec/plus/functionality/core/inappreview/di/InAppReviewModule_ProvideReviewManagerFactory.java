/*
 * Supplies the Play Core ReviewManager by calling InAppReviewModule.provideReviewManager with a
 * Context taken from the provider each time get() runs. The class-level qualifier metadata marks
 * that Context as the application context.
 */
package de.elletec.plus.functionality.core.inappreview.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class InAppReviewModule_ProvideReviewManagerFactory implements Factory<ReviewManager> {
  private final InAppReviewModule module;

  private final Provider<Context> contextProvider;

  public InAppReviewModule_ProvideReviewManagerFactory(InAppReviewModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    return provideReviewManager(module, contextProvider.get());
  }

  public static ReviewManager provideReviewManager(InAppReviewModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null ReviewManager is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewManager(context));
  }
}
