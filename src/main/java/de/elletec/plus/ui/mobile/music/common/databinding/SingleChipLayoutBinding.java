/*
 * Exposes a Material Chip as a view binding's root through getRoot; no inflate or bind method is
 * declared.
 */
package de.elletec.plus.ui.mobile.music.common.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class SingleChipLayoutBinding implements ViewBinding {
    @NonNull
    private Chip rootView;

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }
}
