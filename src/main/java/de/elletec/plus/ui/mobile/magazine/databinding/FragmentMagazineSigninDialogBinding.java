/*
 * Binds the sign-in dialog layout, whose ConstraintLayout root holds cancel and sign-in buttons, a
 * content container, and title and message texts. inflate creates the tree and hands its root to
 * bind. bind resolves the two buttons, takes the root itself as dialogContainer, then resolves the
 * remaining children. It throws a NullPointerException naming the first ID it cannot find.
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

public final class FragmentMagazineSigninDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCancelDialog;

    @NonNull
    public final MaterialButton btnSignIn;

    /**
     * Refers to the root view, the same instance getRoot returns, not to a child found by ID.
     */
    @NonNull
    public final ConstraintLayout dialogContainer;

    @NonNull
    public final ConstraintLayout clDialogContent;

    @NonNull
    public final MaterialTextView tvMessage;

    @NonNull
    public final MaterialTextView tvTitle;

    private FragmentMagazineSigninDialogBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull MaterialButton btnCancelDialog,
                                                @NonNull MaterialButton btnSignIn,
                                                @NonNull ConstraintLayout dialogContainer,
                                                @NonNull ConstraintLayout clDialogContent,
                                                @NonNull MaterialTextView tvMessage,
                                                @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancelDialog = btnCancelDialog;
        this.btnSignIn = btnSignIn;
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
    public static FragmentMagazineSigninDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMagazineSigninDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. attachToRoot stays false because inflate
        // would otherwise return the parent rather than the dialog root that bind needs.
        View root = inflater.inflate(R.layout.fragment_magazine_signin_dialog, parent, false);
        if (attachToParent) {
            // Callers asking to attach must pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMagazineSigninDialogBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its ID, so a break leaves id on the view that was missing and
        // the message below names it.
        missingId:
        {
            id = R.id.btnCancelDialog;
            MaterialButton btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelDialog == null) {
                break missingId;
            }

            id = R.id.btnSignIn;
            MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSignIn == null) {
                break missingId;
            }

            // Cast from the root because findChildViewById searches only descendants. If the root
            // is not a ConstraintLayout, this throws ClassCastException instead of the
            // missing-view error.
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

            // The root appears twice in this call, as rootView and as dialogContainer.
            return new FragmentMagazineSigninDialogBinding(dialogContainer, btnCancelDialog, btnSignIn,
                    dialogContainer, clDialogContent, tvMessage, tvTitle);
        }
        // getResourceName turns the int id into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
