package de.elletec.plus.ui.mobile.formatdetails;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.ui.mobile.formatdetails.viewmodel.FormatDetailsViewModel;
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.FormatDetailsViewModel_Factory;

@DaggerGenerated
public final class FormatDetailsViewModelAssistedFactory_Impl implements FormatDetailsViewModelAssistedFactory {
  private FormatDetailsViewModel_Factory factory;

  @Override
  public FormatDetailsViewModel create(FormatDetailsViewModel.Factory.Data data) {
    return factory.get(data);
  }
}
