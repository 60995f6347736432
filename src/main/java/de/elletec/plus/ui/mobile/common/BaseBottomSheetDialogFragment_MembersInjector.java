package de.elletec.plus.ui.mobile.common;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@QualifierMetadata
@DaggerGenerated
public final class BaseBottomSheetDialogFragment_MembersInjector<B extends ViewBinding> implements MembersInjector<BaseBottomSheetDialogFragment<B>> {
  public static <B extends ViewBinding> void injectLogger(
      BaseBottomSheetDialogFragment<B> instance, Logger logger) {
    instance.logger = logger;
  }

  public static <B extends ViewBinding> void injectNavigationHandler(
      BaseBottomSheetDialogFragment<B> instance, NavigationHandler navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }
}
