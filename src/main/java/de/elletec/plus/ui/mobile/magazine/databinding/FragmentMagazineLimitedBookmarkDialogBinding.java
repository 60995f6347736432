/*
 * Binds the limited bookmark dialog layout: a ConstraintLayout root containing a clear button, a
 * content container, and title and message texts. bind looks up each required child in order and
 * uses the root itself as dialogContainer. It throws a NullPointerException naming the first
 * missing ID. inflate only creates the tree and hands its root to bind.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.magazine.R;

public final class FragmentMagazineLimitedBookmarkDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnClear;

    /**
     * Not a child view: bind fills it with the root, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout dialogContainer;

    @NonNull
    public final ConstraintLayout clDialogContent;

    @NonNull
    public final MaterialTextView tvMessage;

    @NonNull
    public final MaterialTextView tvTitle;

    private FragmentMagazineLimitedBookmarkDialogBinding(@NonNull ConstraintLayout rootView,
                                                         @NonNull MaterialButton btnClear,
                                                         @NonNull ConstraintLayout dialogContainer,
                                                         @NonNull ConstraintLayout clDialogContent,
                                                         @NonNull MaterialTextView tvMessage,
                                                         @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.dialogContainer = dialogContainer;
        this.clDialogContent = clDialogContent;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMagazineLimitedBookmarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMagazineLimitedBookmarkDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects. addView
        // below does the attach when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_magazine_limited_bookmark_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMagazineLimitedBookmarkDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnClear;
            MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            // The root is cast rather than searched for, since findChildViewById skips rootView. A
            // different root type throws ClassCastException before the remaining lookups.
            ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

            id = R.id.clDialogContent;
            ConstraintLayout clDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (clDialogContent == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // dialogContainer is passed twice, once as the private rootView and once as the public
            // field of the same name, so both refer to the inflated root.
            return new FragmentMagazineLimitedBookmarkDialogBinding(dialogContainer, btnClear, dialogContainer,
                    clDialogContent, tvMessage, tvTitle);
        }
        // Reached only by a break, with id naming the view that was not found. For example, it
        // holds R.id.tvMessage when btnClear and clDialogContent were present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
