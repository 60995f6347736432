package de.elletec.plus.ui.mobile.magazine.sections.discover.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.adapter.BindableItemAdapter;
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel.MagazineDiscoverViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class MagazineDiscoverFragment_MembersInjector implements MembersInjector<MagazineDiscoverFragment> {
  public static void injectViewModelFactory(MagazineDiscoverFragment instance,
      MagazineDiscoverViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBrazeHandler(MagazineDiscoverFragment instance,
      BrazeInAppMessageHandler brazeHandler) {
    instance.brazeHandler = brazeHandler;
  }

  public static void injectItemAdapter(MagazineDiscoverFragment instance,
      BindableItemAdapter itemAdapter) {
    instance.itemAdapter = itemAdapter;
  }

  /**
   * Both adapter fields have the same type and carry no qualifier. Whether they share an instance
   * depends on the binding's scope.
   */
  public static void injectOtherItemAdapter(MagazineDiscoverFragment instance,
      BindableItemAdapter otherItemAdapter) {
    instance.otherItemAdapter = otherItemAdapter;
  }
}
