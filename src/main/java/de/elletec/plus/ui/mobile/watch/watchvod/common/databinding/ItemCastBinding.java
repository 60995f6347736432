/*
 * Binds the cast item layout: bind finds the actor-name and role-name text views inside a given
 * root, which must be a LinearLayout, and wraps them together with that root; inflate first builds
 * the layout and then binds it.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.watch.watchvod.common.R;

public final class ItemCastBinding implements ViewBinding {
    public final TextView actorNameView;
    public final TextView roleNameView;
    private final LinearLayout rootView;

    private ItemCastBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.actorNameView = textView;
        this.roleNameView = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemCastBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemCastBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Inflates without attaching and adds the view afterwards, so the returned root is the
        // item itself and not the parent; when attachToRoot is true, viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.item_cast, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemCastBinding bind(View rootView) {
        // id is updated before each lookup, so a missing view is reported by its own ID; for
        // example, if only the actor name exists, the exception names the role-name ID.
        int id = R.id.tvCastActorName;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.tvCastRoleName;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                return new ItemCastBinding((LinearLayout) rootView, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
