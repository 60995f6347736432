/*
 * Implements ViewBinding by returning the private ConstraintLayout field rootView from getRoot.
 */
package de.elletec.plus.ui.mobile.audiobooks.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemAudiobookChapterBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
