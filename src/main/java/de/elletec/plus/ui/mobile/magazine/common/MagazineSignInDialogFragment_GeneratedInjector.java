package de.elletec.plus.ui.mobile.magazine.common;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface MagazineSignInDialogFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields. injectIfNeeded calls this at most once per instance.
   */
  void inject(MagazineSignInDialogFragment magazineSignInDialogFragment);
}
