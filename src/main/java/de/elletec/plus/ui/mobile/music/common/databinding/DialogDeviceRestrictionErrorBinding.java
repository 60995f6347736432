/*
 * Binds the device-restriction error dialog layout. Its root ConstraintLayout doubles as
 * rootContainer and holds a required clDialogContent child. inflate inflates unattached, adds the
 * root to the parent only on request, and hands the root to bind. bind throws NullPointerException
 * naming the resource when clDialogContent is not found.
 */
package de.elletec.plus.ui.mobile.music.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.music.common.R;

public final class DialogDeviceRestrictionErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDialogContent;

    /**
     * Refers to the same view as rootView.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    private DialogDeviceRestrictionErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDialogContent, @NonNull ConstraintLayout rootContainer) {
        this.rootView = rootView;
        this.clDialogContent = clDialogContent;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflated root gets no layout parameters from a parent.
     */
    @NonNull
    public static DialogDeviceRestrictionErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeviceRestrictionErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_device_restriction_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeviceRestrictionErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of another type fails with
            // ClassCastException before the missing-view check runs.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.clDialogContent;
            ConstraintLayout clDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (clDialogContent == null) {
                break missingId;
            }

            return new DialogDeviceRestrictionErrorBinding((ConstraintLayout) rootView, clDialogContent,
                    rootContainer);
        }
        // Reached only through the break; here id is always R.id.clDialogContent, the sole
        // required lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
