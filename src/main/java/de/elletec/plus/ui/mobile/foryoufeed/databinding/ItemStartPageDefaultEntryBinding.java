/*
 * getRoot returns the stored ImageView field; the class references no child views.
 */
package de.elletec.plus.ui.mobile.foryoufeed.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemStartPageDefaultEntryBinding implements ViewBinding {
    private ImageView rootView;

    @Override
    public ImageView getRoot() {
        return rootView;
    }
}
