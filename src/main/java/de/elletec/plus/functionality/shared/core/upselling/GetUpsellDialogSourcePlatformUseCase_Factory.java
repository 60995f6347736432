/*
 * Builds GetUpsellDialogSourcePlatformUseCase for Dagger from a Context and a
 * GetTelekomPartnerTokenStateUseCase, each taken from its provider on every get(). The qualifier
 * metadata records that the Context is Hilt's application context rather than an activity context.
 * With no scope recorded, each get() constructs a new use case.
 */
package de.elletec.plus.functionality.shared.core.upselling;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.telekom.ssi.GetTelekomPartnerTokenStateUseCase;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GetUpsellDialogSourcePlatformUseCase_Factory implements Factory<GetUpsellDialogSourcePlatformUseCase> {
  private Provider<Context> contextProvider;

  private Provider<GetTelekomPartnerTokenStateUseCase> partnerTokenStateUseCaseProvider;

  @Override
  public GetUpsellDialogSourcePlatformUseCase get() {
    return newInstance(contextProvider.get(), partnerTokenStateUseCaseProvider.get());
  }

  /**
   * Static path that builds the use case from dependencies the caller already holds.
   */
  public static GetUpsellDialogSourcePlatformUseCase newInstance(Context context,
      GetTelekomPartnerTokenStateUseCase partnerTokenStateUseCase) {
    return new GetUpsellDialogSourcePlatformUseCase(context, partnerTokenStateUseCase);
  }
}
