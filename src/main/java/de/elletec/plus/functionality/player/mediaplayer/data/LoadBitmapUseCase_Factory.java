/*
 * Creates LoadBitmapUseCase objects for injection by passing the Context from contextProvider to
 * the constructor; the qualifier metadata marks that Context as the application context.
 */
package de.elletec.plus.functionality.player.mediaplayer.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LoadBitmapUseCase_Factory implements Factory<LoadBitmapUseCase> {
  private Provider<Context> contextProvider;

  @Override
  public LoadBitmapUseCase get() {
    // Each get() builds a new LoadBitmapUseCase.
    return newInstance(contextProvider.get());
  }

  public static LoadBitmapUseCase newInstance(Context context) {
    return new LoadBitmapUseCase(context);
  }
}
