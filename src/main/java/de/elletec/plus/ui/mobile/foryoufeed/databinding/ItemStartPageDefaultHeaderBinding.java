/*
 * Exposes a stored ConstraintLayout through the ViewBinding getRoot contract and references no
 * child views.
 */
package de.elletec.plus.ui.mobile.foryoufeed.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemStartPageDefaultHeaderBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
