/*
 * Offers only getRoot, which returns null: the class has no bind, inflate or field-setting
 * constructor.
 */
package de.elletec.plus.ui.mobile.music.selectartist.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Stub binding; its root is never assigned.
 */
public final class ProgressButtonLayoutBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
