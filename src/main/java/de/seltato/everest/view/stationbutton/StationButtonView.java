/*
 * Ripple-backed station button that shows either a centred text label or an icon, depending on
 * whether its StationButtonItem has a name. Icon size, alignment and background use are read once
 * from XML in initAttributes. setItem then builds the child view and applies the selected look for
 * text or the unselected look for icons. Callers can switch looks later with applySelectedStyle
 * and applyUnselectedStyle. The item's position is kept so setOnItemClickListener can pass it to
 * the listener on click.
 */
package de.seltato.everest.view.stationbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.seltato.everest.EverestApp;
import de.seltato.everest.R;
import de.seltato.everest.controller.FontCache;
import de.seltato.everest.controller.StationButtonBuilder;
import de.seltato.everest.model.pojo.StationButtonItem;
import de.seltato.everest.util.ScreenUtils;
import de.seltato.everest.util.ViewUtils;
import de.seltato.everest.view.MaterialRippleLayout;

import timber.log.Timber;

public class StationButtonView extends MaterialRippleLayout {

    /**
     * Kept from construction for creating child views and loading drawables in setItem and the
     * style methods.
     */
    private Context context;
    /**
     * setItem creates only one of these two views. The style methods use the one that matches
     * item.hasName(), so they must run after setItem with an item of the same kind.
     */
    private TextView nameView;
    private ImageView iconView;

    /**
     * Pixel sizes from XML; 0 means no size was given, and the icon wraps its content on that
     * axis.
     */
    private int iconHeight;
    private int iconWidth;
    /**
     * 1 puts the icon at the left with a 10 dp margin; any other value centres it.
     */
    private int iconAlignment;
    /**
     * True when the XML attribute is absent, but false when the view is built without attributes,
     * since the field then keeps its Java default.
     */
    private boolean showBackground;

    /**
     * Copied from the item in setItem and passed to the item click listener.
     */
    int position;

    public StationButtonView(final Context context) {
        super(context);
        initAttributes(context, null);
    }

    public StationButtonView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public StationButtonView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void setOnItemClickListener(StationButtonBuilder.OnItemClickListener onItemClickListener) {
        setOnClickListener(v -> {
            // position is read at click time, so a later setItem changes what is reported.
            onItemClickListener.a(position);
        });
    }

    private void initAttributes(final Context context, final AttributeSet attrs) {
        this.context = context;

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.StationButtonView,
                    0, 0);
            try {
                // Read icon size, alignment and background flag from the XML
                iconHeight = a.getDimensionPixelSize(0, 0);
                iconWidth = a.getDimensionPixelSize(1, 0);
                iconAlignment = a.getInteger(2, 0);
                showBackground = a.getBoolean(3, true);
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                a.recycle();
            }
        }

        // The ripple settings apply whether or not attributes were given.
        setRippleColor(EverestApp.getAppResources().getColor(de.seltato.tvnow.R.color.trans_black_99));
        setRipplePersistent(true);
        setRippleHover(true);
        setRippleOverlay(true);
    }

    public StationButtonView setItem(StationButtonItem item) {
        final int blueGreyColor = EverestApp.getAppResources().getColor(de.seltato.tvnow.R.color.blue_grey);

        FrameLayout.LayoutParams layoutParams;

        // A named item gets a bold label and the selected look at once; an item without a name
        // gets an icon and the unselected look.
        if (item.hasName()) {
            Timber.d("build: TextView");
            nameView = new TextView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            nameView.setLayoutParams(params);
            nameView.setTextColor(blueGreyColor);
            nameView.setTextSize(12);
            nameView.setGravity(Gravity.CENTER);
            nameView.setTypeface(FontCache.getFont(Typeface.BOLD));
            nameView.setText(item.getNameId());

            // Add TextView to this button
            addView(nameView);

            applySelectedStyle(item);
        } else {

            // Create LayoutParams based on XML attributes
            if (iconHeight == 0) {
                // Adjust height to view/text
                layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Check if also width is provided
                if (iconWidth != 0) {
                    // Width only, for example iconWidth 120 with iconHeight 0 gives 120 px wide
                    // and wrap_content high.
                    layoutParams = new FrameLayout.LayoutParams(
                            iconWidth,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            } else {
                if (iconWidth == 0) {
                    layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            iconHeight);
                } else {
                    // Both given, for example 120 by 80 px.
                    layoutParams = new FrameLayout.LayoutParams(
                            iconWidth,
                            iconHeight);
                }
            }

            if (iconAlignment == 1) {
                // Left align
                layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                // dpToPx turns the 10 dp margin into pixels for the screen density.
                layoutParams.leftMargin = ScreenUtils.dpToPx(10);
            } else {
                // Center align
                layoutParams.gravity = Gravity.CENTER;
            }

            iconView = new ImageView(context);
            iconView.setAdjustViewBounds(true);
            // CENTER_INSIDE keeps the icon's aspect ratio and only scales it down to fit the
            // computed box, never up.
            iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iconView.setLayoutParams(layoutParams);

            // Add imageview to this button
            addView(iconView);

            applyUnselectedStyle(item);
        }

        // Set in both branches, after the child view is added.
        position = item.getPosition();

        return this;
    }

    public void applyUnselectedStyle(StationButtonItem item) {
        if (item.hasName()) {
            // The text stays the same; only the weight drops to normal.
            nameView.setTypeface(FontCache.getFont(Typeface.NORMAL));
            nameView.setText(item.getNameId());
        } else {
            // Build StateListDrawable
            StateListDrawable sld = new StateListDrawable();

            // Pressed and focused both show the pressed icon. The empty state set matches
            // everything, so it must be added last, because StateListDrawable picks the first
            // matching entry.
            sld.addState(
                    new int[]{android.R.attr.state_pressed},
                    ContextCompat.getDrawable(context, item.getIconPressedId()));
            sld.addState(
                    new int[]{android.R.attr.state_focused},
                    ContextCompat.getDrawable(context, item.getIconPressedId()));
            sld.addState(
                    new int[]{},
                    ContextCompat.getDrawable(context, item.getIconId()));

            iconView.setImageDrawable(sld);
        }

        // The background is swapped only when showBackground is set; otherwise it is left as it
        // was.
        if (showBackground) {
            ViewUtils.INSTANCE.setBackground(
                    this,
                    ContextCompat.getDrawable(context, de.seltato.tvnow.R.drawable.selector_station_button_background));
        }
        setRadius(0);
    }

    public void applySelectedStyle(StationButtonItem item) {
        if (item.hasName()) {
            nameView.setTypeface(FontCache.getFont(Typeface.BOLD));
            nameView.setText(item.getNameId());
        } else {
            // Shows the pressed icon alone, with no state list, so pressing or focusing no longer
            // changes the icon.
            Drawable drawable = ContextCompat.getDrawable(context, item.getIconPressedId());
            iconView.setImageDrawable(drawable);
        }

        // The selected look uses the transparent background selector in place of the normal one.
        if (showBackground) {
            ViewUtils.INSTANCE.setBackground(
                    this,
                    ContextCompat.getDrawable(context, de.seltato.tvnow.R.drawable.selector_station_button_background_transparent)
            );
        }
        setRadius(0);
    }
}
