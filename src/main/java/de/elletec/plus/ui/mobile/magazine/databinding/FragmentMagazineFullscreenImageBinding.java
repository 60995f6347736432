/*
 * Binds the fullscreen image layout, whose only required child is a ComposeView under a
 * ConstraintLayout root. inflate creates the tree and defers to bind. bind either returns a
 * binding with both views set or throws a NullPointerException carrying the resource name of the
 * missing ID.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.magazine.R;

public final class FragmentMagazineFullscreenImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView cvFullscreenImageScreen;

    private FragmentMagazineFullscreenImageBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull ComposeView cvFullscreenImageScreen) {
        this.rootView = rootView;
        this.cvFullscreenImageScreen = cvFullscreenImageScreen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMagazineFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMagazineFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, reaches bind. Attaching
        // then happens through addView when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_magazine_fullscreen_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMagazineFullscreenImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cvFullscreenImageScreen;
            ComposeView cvFullscreenImageScreen = ViewBindings.findChildViewById(rootView, id);
            if (cvFullscreenImageScreen == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new FragmentMagazineFullscreenImageBinding((ConstraintLayout) rootView, cvFullscreenImageScreen);
        }
        // Reached only through the break above, with id still set to cvFullscreenImageScreen.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
