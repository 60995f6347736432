/*
 * Shows a title label and a dropdown icon, and on show() opens a SpinnerDialogFragment listing the
 * stored items. Callers set the items, title, selected position and selected item title first,
 * because show() reads them when building the fragment. The icon turns to 180 degrees while the
 * dialog is open and back to 0 on dismissal, when the label switches to the selected item title.
 * The fragment is kept in a field so that refresh() and the animated dismissal can reach it.
 */
package de.seltato.everest.view.dialog;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.seltato.everest.R;
import de.seltato.everest.interfaces.OnAnimationEndListener;

import java.util.ArrayList;

public class SpinnerDialogLayout extends RelativeLayout {
    @BindView(R.id.fragment_spinner_dialog_text)
    TextView titleTextView;
    @BindView(R.id.fragment_spinner_dialog_icon)
    ImageView iconImageView;
    private int selectedPosition;
    /**
     * title is only stored: it becomes the fragment's default item and reaches the label only
     * through updateTitle(), whereas setTitle(String) writes the label directly.
     */
    private String title, selectedItemTitle;
    private ArrayList<String> items;
    private SpinnerDialogFragment dialogFragment;

    public SpinnerDialogLayout(Context context) {
        super(context);
        initView();
    }

    public SpinnerDialogLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpinnerDialogLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SpinnerDialogLayout setSelectedPosition(int position) {
        selectedPosition = position;
        return this;
    }

    /**
     * Does nothing before the first show(), while no fragment exists.
     */
    public void refresh() {
        if (dialogFragment != null) {
            dialogFragment.getAdapter().notifyDataSetChanged();
        }
    }

    public void showDropdownIcon() {
        iconImageView.setImageResource(de.seltato.tvnow.R.drawable.ic_dropdown_small);
    }

    /**
     * Inflates into this layout before binding, so the bound views exist when ButterKnife looks
     * them up.
     */
    private void initView() {
        inflate(getContext(), de.seltato.tvnow.R.layout.widget_spinner_dialog_layout, this);
        ButterKnife.bind(this);
    }

    public void updateTitle() {
        titleTextView.setText(title);
    }

    public SpinnerDialogLayout setStoredTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Each call creates a new fragment and replaces the previous reference; the tag lets dismiss()
     * find it again through the FragmentManager.
     */
    public void show(FragmentManager fragmentManager, TouchPosition position, int fixedWidth) {
        iconImageView.animate().rotation(180).start();
        dialogFragment = SpinnerDialogFragment.Companion.newInstance(items);
        dialogFragment
                .setFixedWidth(fixedWidth)
                .setSelectedIndex(selectedPosition)
                .setDefaultItem(title)
                .setSelectedItem(selectedItemTitle)
                .setOnDismissListener(this::onDismissed)
                .setTouchPosition(position);
        dialogFragment.show(fragmentManager, "fragment_mosaic_spinner_dialog");
    }

    /**
     * Passed to the fragment as its dismiss listener; restores the icon and shows
     * selectedItemTitle, which is null if it was never set.
     */
    private void onDismissed() {
        iconImageView.animate().rotation(0).start();
        titleTextView.setText(selectedItemTitle);
    }

    public SpinnerDialogLayout setItems(ArrayList<String> items) {
        this.items = items;
        return this;
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    /**
     * Dismisses the current fragment with its animation and hands the listener on; show() must
     * have run first, as dialogFragment is otherwise null.
     */
    public void setOnAnimationEndListener(OnAnimationEndListener listener) {
        dialogFragment.dismissWithAnimation(listener);
    }

    /**
     * Finds the fragment by the tag used in show() rather than through the field, and does nothing
     * if none is attached.
     */
    public void dismiss(FragmentManager fragmentManager) {
        SpinnerDialogFragment fragment = (SpinnerDialogFragment) fragmentManager.findFragmentByTag("fragment_mosaic_spinner_dialog");
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    /**
     * Unlike setStoredTitle, updates the label at once as well as storing the value for the next
     * show() and dismissal.
     */
    public void setSelectedItemTitle(String title) {
        this.selectedItemTitle = title;
        titleTextView.setText(title);
    }

    /**
     * writeToParcel and the Parcel constructor must use the same order: top, left, then pivot.
     */
    public static class TouchPosition implements Parcelable {
        public static final Parcelable.Creator<TouchPosition> CREATOR
                = new Parcelable.Creator<TouchPosition>() {
            public TouchPosition createFromParcel(Parcel in) {
                return new TouchPosition(in);
            }

            public TouchPosition[] newArray(int size) {
                return new TouchPosition[size];
            }
        };
        public int topOffset;
        public int leftOffset;
        public int pivotX;

        public TouchPosition() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(topOffset);
            dest.writeInt(leftOffset);
            dest.writeInt(pivotX);
        }

        protected TouchPosition(Parcel in) {
            topOffset = in.readInt();
            leftOffset = in.readInt();
            pivotX = in.readInt();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
