/*
 * Wraps a ConstraintLayout as a binding with no child views; ItemTrackDetailsBinding creates it
 * from its viewExplicit child.
 */
package de.elletec.plus.ui.mobile.music.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewItemExplicitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ViewItemExplicitBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemExplicitBinding bind(@NonNull View rootView) {
        // Fails at once with the parameter name instead of storing null, since getRoot promises a
        // non-null view. A view of another type fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewItemExplicitBinding((ConstraintLayout) rootView);
    }
}
