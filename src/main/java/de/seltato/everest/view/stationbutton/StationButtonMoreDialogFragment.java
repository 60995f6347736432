/*
 * Dropdown dialog that shows extra station buttons next to the point the user touched: button 7 on
 * phones only, and buttons 8 and 9 always. The caller gets it from newInstance and can chain
 * setTouchPosition and setWidth before showing it. onCreate computes a fallback width,
 * onCreateView inflates and wires the buttons, and onStart sizes and places the window and plays
 * the open animation. A button click hands a StationClickedEvent with its number to
 * EventBus.a().d, then animateOut plays the reverse animation and dismisses. Icepick keeps
 * touchPosition across recreation.
 */
package de.seltato.everest.view.stationbutton;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.seltato.everest.EverestApp;
import de.seltato.everest.animation.PropertyAnimatorHelper;
import de.seltato.everest.event.AppEvents;
import de.seltato.everest.model.pojo.StationButtonItem;
import de.seltato.everest.util.PrefsHelper;
import de.seltato.everest.util.ScreenUtils;
import de.seltato.everest.view.dialog.SpinnerDialogLayout;
import de.seltato.tvnow.R;

import icepick.Icepick;

import timber.log.Timber;

public class StationButtonMoreDialogFragment extends DialogFragment {

    /**
     * Package-visible so the generated Icepick class can read and write it. When it is null,
     * onStart leaves the window gravity and offsets alone and plays no open animation.
     */
    SpinnerDialogLayout.TouchPosition touchPosition;

    /**
     * Filled by ButterKnife.bind in onCreateView; every station button is looked up inside it.
     */
    @BindView(R.id.home_more_layout)
    LinearLayout layout;
    /**
     * Set through setWidth. At 0, its default, onStart falls back to defaultWidth; it is not
     * saved, so a recreated dialog always uses defaultWidth.
     */
    private int width;
    /**
     * Half the screen width on phones, for example 540 px on a 1080 px wide screen, otherwise a
     * dimension resource.
     */
    private int defaultWidth;


    public static StationButtonMoreDialogFragment newInstance() {
        return new StationButtonMoreDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SpinnerDialog);

        if (EverestApp.isPhone()) {
            defaultWidth = ScreenUtils.getScreenWidth(getContext()) / 2;
        } else {
            defaultWidth = (int) EverestApp.getAppResources().getDimension(R.dimen.station_button_mosaic_spinner_genre_width);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //By default passing of "container" is "attachToRoot" equivalent to true
        View view = inflater.inflate(R.layout.home_more_dropdown, container);

        // Binding must come before setupStationButtons, which reads layout.
        ButterKnife.bind(this, view);

        setupStationButtons();

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation, this is the only source of touchPosition, because the new instance was
        // made without setTouchPosition. It runs before onStart reads the field.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        if (width > 0) {
            params.width = width;
        } else {
            params.width = defaultWidth;
        }

        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        // No dimming behind the dialog.
        params.dimAmount = 0.0f;

        if (touchPosition != null) {
            Timber.d("onStart: screenWidth: " + ScreenUtils.getScreenWidth(getContext()) + " | touchPosition.leftOffset: " + touchPosition.leftOffset + " | touchPosition.topOffset: " + touchPosition.topOffset + " | touchPosition.pivotX: " + touchPosition.pivotX);
            // With TOP|LEFT gravity, x and y count from the top-left corner; for example,
            // leftOffset 200 and topOffset 300 put the dialog 200 px right of and 300 px below
            // that corner.
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            params.y = touchPosition.topOffset;
            params.x = touchPosition.leftOffset;

            // Initial animation
            PropertyAnimatorHelper.createAnimator(layout, 0, 1, touchPosition.pivotX, true).start();
        }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.getAttributes().windowAnimations = R.style.SpinnerDialog;
        // Pushes params, holding the width, offsets and dim amount, to the window.
        window.setAttributes(params);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores touchPosition for the restore in onViewCreated.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Each button gets its normal and pressed icons, a click listener, and the selected look when
     * the "station_button_selected" preference holds its number; for example, a stored 8 marks
     * only button 8.
     */
    private void setupStationButtons() {
        if (EverestApp.isPhone()) {
            StationButtonView superrtlButton = (StationButtonView) layout.findViewById(R.id.home_station_button_7);
            superrtlButton.setItem(
                    new StationButtonItem()
                            .withIcon(R.drawable.filter_logo_superrtl)
                            .withIconPressed(R.drawable.filter_logo_superrtl_selected)
            );
            superrtlButton.setOnClickListener(view -> {
                // The event is handed over before the closing animation starts, not after it ends.
                EventBus.a().d(new AppEvents().new StationClickedEvent(7));
                animateOut();
            });
            // Visibility is set only on phones; elsewhere button 7 keeps the visibility the layout
            // gives it.
            superrtlButton.setVisibility(View.VISIBLE);

            if (PrefsHelper.getInt("station_button_selected", 0) == 7) {
                // Only the pressed icon is set, which is what applySelectedStyle shows on its icon
                // branch.
                StationButtonItem item = new StationButtonItem();
                item.withIconPressed(R.drawable.filter_logo_superrtl_selected);
                superrtlButton.applySelectedStyle(item);
            }
        }

        StationButtonView toggoButton = (StationButtonView) layout.findViewById(R.id.home_station_button_8);
        toggoButton.setItem(
                new StationButtonItem()
                        .withIcon(R.drawable.filter_logo_toggoplus)
                        .withIconPressed(R.drawable.filter_logo_toggoplus_selected)
        );
        toggoButton.setOnClickListener(v -> {
            EventBus.a().d(new AppEvents().new StationClickedEvent(8));
            animateOut();
        });

        if (PrefsHelper.getInt("station_button_selected", 0) == 8) {
            StationButtonItem item = new StationButtonItem();
            item.withIconPressed(R.drawable.filter_logo_toggoplus_selected);
            toggoButton.applySelectedStyle(item);
        }

        StationButtonView watchboxButton = (StationButtonView) layout.findViewById(R.id.home_station_button_9);
        watchboxButton.setItem(
                new StationButtonItem()
                        .withIcon(R.drawable.filter_logo_watchbox)
                        .withIconPressed(R.drawable.filter_logo_watchbox_selected)
        );
        watchboxButton.setOnClickListener(v -> {
            EventBus.a().d(new AppEvents().new StationClickedEvent(9));
            animateOut();
        });

        if (PrefsHelper.getInt("station_button_selected", 0) == 9) {
            StationButtonItem item = new StationButtonItem();
            item.withIconPressed(R.drawable.filter_logo_watchbox_selected);
            watchboxButton.applySelectedStyle(item);
        }
    }

    /**
     * Returns this for chaining; it must be set before onStart to position and animate the dialog.
     */
    public StationButtonMoreDialogFragment setTouchPosition(SpinnerDialogLayout.TouchPosition touchPosition) {
        this.touchPosition = touchPosition;
        return this;
    }

    /**
     * Plays the open animation in reverse, from 1 to 0 around the same pivotX, and calls dismiss
     * only when it ends, so the dialog stays visible during the animation.
     */
    public void animateOut() {
        PropertyAnimatorHelper.createAnimator(layout, 1, 0, touchPosition.pivotX, false, () -> {
            dismiss();
        }).start();

    }

    /**
     * Width in pixels for onStart; 0 or less falls back to defaultWidth.
     */
    public StationButtonMoreDialogFragment setWidth(int width) {
        this.width = width;
        return this;
    }
}
