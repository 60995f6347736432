/*
 * Wraps a single view that has no children to resolve, so the binding only keeps the root. bind
 * rejects a null view with a NullPointerException whose message is "rootView"; for any other view
 * it succeeds.
 */
package de.elletec.plus.ui.mobile.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MultiPurposeHeightFillerBinding implements ViewBinding {

    private final View rootView;

    private MultiPurposeHeightFillerBinding(@NonNull View view) {
        this.rootView = view;
    }

    @NonNull
    public static MultiPurposeHeightFillerBinding bind(@NonNull View viewArg) {
        View view = viewArg;
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        return new MultiPurposeHeightFillerBinding(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
