/*
 * Binds the podcast sorting bottom-sheet layout to typed fields: a ConstraintLayout root holding
 * an apply button, a sort-order group with newest and oldest options, a sort label and an included
 * divider. Callers get an instance from inflate or inflateAndAttach, which inflate the layout and
 * then call bind, or they call bind directly on a view that is already inflated. bind looks up
 * every child by ID and either returns a binding with all fields set or throws naming the first ID
 * it could not find.
 */
package de.elletec.plus.ui.mobile.podcasts.databinding;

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

import de.elletec.plus.ui.mobile.common.checkradio.CheckRadioButton;
import de.elletec.plus.ui.mobile.common.checkradio.CheckRadioButtonGroup;
import de.elletec.plus.ui.mobile.common.databinding.ViewDividerBinding;
import de.elletec.plus.ui.mobile.podcasts.R;

public final class BottomSheetPodcastsSortingBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to ConstraintLayout. getRoot returns this instance.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton btnApplyFilter;

    /**
     * Set from the child with ID crbgSortOrder, so the field name and the layout ID differ.
     */
    @NonNull
    public final CheckRadioButtonGroup sortOrderGroup;

    @NonNull
    public final CheckRadioButton rbSortNewest;

    @NonNull
    public final CheckRadioButton rbSortOldest;

    @NonNull
    public final MaterialTextView tvSort;

    /**
     * Built by ViewDividerBinding.bind on the child found under viewDivider. That nested bind runs
     * only after every other lookup here has succeeded.
     */
    @NonNull
    public final ViewDividerBinding viewDivider;

    private BottomSheetPodcastsSortingBinding(@NonNull final ConstraintLayout constraintLayout, @NonNull final MaterialButton materialButton, @NonNull final CheckRadioButtonGroup checkRadioButtonGroup, @NonNull final CheckRadioButton checkRadioButton, @NonNull final CheckRadioButton checkRadioButton2, @NonNull final MaterialTextView materialTextView, @NonNull final ViewDividerBinding viewDividerBinding) {
        this.rootLayout = constraintLayout;
        this.btnApplyFilter = materialButton;
        this.sortOrderGroup = checkRadioButtonGroup;
        this.rbSortNewest = checkRadioButton;
        this.rbSortOldest = checkRadioButton2;
        this.tvSort = materialTextView;
        this.viewDivider = viewDividerBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static BottomSheetPodcastsSortingBinding bind(@NonNull final View view) {
        // id is overwritten before each required lookup, so the throw at the end names the lookup
        // that failed. For example, if btnApplyFilter is found and crbgSortOrder is not, id still
        // holds crbgSortOrder when control falls out of the nested ifs. If both rbSortNewest and
        // tvSort are missing, only rbSortNewest is reported, because the checks stop at the first
        // null.
        int id = R.id.btnApplyFilter;
        final MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = R.id.crbgSortOrder;
            final CheckRadioButtonGroup checkRadioButtonGroup = (CheckRadioButtonGroup)ViewBindings.findChildViewById(view, id);
            if (checkRadioButtonGroup != null) {
                id = R.id.rbSortNewest;
                final CheckRadioButton checkRadioButton = (CheckRadioButton)ViewBindings.findChildViewById(view, id);
                if (checkRadioButton != null) {
                    id = R.id.rbSortOldest;
                    final CheckRadioButton checkRadioButton2 = (CheckRadioButton)ViewBindings.findChildViewById(view, id);
                    if (checkRadioButton2 != null) {
                        id = R.id.tvSort;
                        final MaterialTextView materialTextView = (MaterialTextView)ViewBindings.findChildViewById(view, id);
                        if (materialTextView != null) {
                            id = R.id.viewDivider;
                            final View viewById = ViewBindings.findChildViewById(view, id);
                            if (viewById != null) {
                                // Casting the root to ConstraintLayout throws ClassCastException
                                // if the layout's root element is some other class. That happens
                                // even though every child was found.
                                return new BottomSheetPodcastsSortingBinding((ConstraintLayout)view, materialButton, checkRadioButtonGroup, checkRadioButton, checkRadioButton2, materialTextView, ViewDividerBinding.bind(viewById));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BottomSheetPodcastsSortingBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetPodcastsSortingBinding inflateAndAttach(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean andAttach) {
        // attachToRoot is false, so a non-null parent only supplies layout params. Attaching is
        // done by the explicit addView, which needs a non-null parent whenever andAttach is true.
        final View inflate = layoutInflater.inflate(R.layout.bottom_sheet_podcasts_sorting, parent, false);
        if (andAttach) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
