/*
 * Creates GetNotificationCoverSizeUseCase objects for injection: get() pulls an Android Context
 * from contextProvider, and newInstance passes it to the use case constructor.
 */
package de.elletec.plus.functionality.player.mediaplayer.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetNotificationCoverSizeUseCase_Factory implements Factory<GetNotificationCoverSizeUseCase> {
  private Provider<Context> contextProvider;

  @Override
  public GetNotificationCoverSizeUseCase get() {
    // The Context is fetched anew on each get(), and each call builds a separate use case object
    // around it.
    return newInstance(contextProvider.get());
  }

  public static GetNotificationCoverSizeUseCase newInstance(Context context) {
    return new GetNotificationCoverSizeUseCase(context);
  }
}
