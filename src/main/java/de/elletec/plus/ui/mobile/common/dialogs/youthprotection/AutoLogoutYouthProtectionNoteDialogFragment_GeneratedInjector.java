package de.elletec.plus.ui.mobile.common.dialogs.youthprotection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component; the Hilt base fragment
 * casts its component to this type to inject the fragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AutoLogoutYouthProtectionNoteDialogFragment.class
)
public interface AutoLogoutYouthProtectionNoteDialogFragment_GeneratedInjector {
  /**
   * Injects the members into the given {@link AutoLogoutYouthProtectionNoteDialogFragment}.
   */
  void injectAutoLogoutYouthProtectionNoteDialogFragment(AutoLogoutYouthProtectionNoteDialogFragment autoLogoutYouthProtectionNoteDialogFragment);
}
