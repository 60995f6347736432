package de.elletec.plus.ui.mobile.common.dialogs.youthprotection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component; the Hilt base fragment
 * casts its component to this type.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = YouthProtectionNoteDialogFragment.class
)
public interface YouthProtectionNoteDialogFragment_GeneratedInjector {
  /**
   * Injects the members into the given {@link YouthProtectionNoteDialogFragment}.
   */
  void injectYouthProtectionNoteDialogFragment(YouthProtectionNoteDialogFragment youthProtectionNoteDialogFragment);
}
