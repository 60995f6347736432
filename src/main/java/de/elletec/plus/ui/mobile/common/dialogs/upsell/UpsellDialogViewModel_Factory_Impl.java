/*
 * Adapts UpsellDialogViewModel_Factory to the UpsellDialogViewModel.Factory interface by
 * forwarding each create call unchanged to the delegate's get.
 */
package de.elletec.plus.ui.mobile.common.dialogs.upsell;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.ui.common.upselldialog.UpsellDialogTexts;

@DaggerGenerated
public final class UpsellDialogViewModel_Factory_Impl implements UpsellDialogViewModel.Factory {
  private UpsellDialogViewModel_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can wrap a factory this way.
   */
  UpsellDialogViewModel_Factory_Impl(UpsellDialogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpsellDialogViewModel create(String positionId, UpsellDialogTexts texts, Integer iconRes,
      boolean dropProfile) {
    return delegateFactory.get(positionId, texts, iconRes, dropProfile);
  }
}
