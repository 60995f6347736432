/*
 * Builds one navigation drawer row: a Button with a left icon and a text label, wrapped in a
 * MaterialRippleLayout, inflated from a layout and bound by view id. Callers construct it, then
 * style it with one of the bind methods for an EverestMenuItem. Pressed and focused states always
 * share the pressed icon and colour. setMenuItem and bindDarkItem store the item's type in
 * itemType. The click listener reads itemType at click time, so it always reports the type stored
 * most recently.
 */
package de.seltato.everest.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.seltato.everest.EverestApp;
import de.seltato.everest.controller.NavigationBuilder;
import de.seltato.everest.model.pojo.EverestMenuItem;
import de.seltato.everest.util.ViewUtils;
import de.seltato.tvnow.R;

/**
 * Navigation item view
 */
public class NavigationItemView extends RelativeLayout {

    /**
     * Holds the application context, used for strings and drawables. Inflation uses the view's own
     * getContext() instead.
     */
    private Context context;
    @BindView(R.id.item_navigation_button)
    Button itemNavigationButton;
    @BindView(R.id.item_navigation_material_layout)
    MaterialRippleLayout itemNavigationMaterialLayout;
    /**
     * The type stored last by setMenuItem or bindDarkItem. It is 0 until one of them runs.
     * bindLightItem, bindSelectedItem and setIconResource leave it unchanged.
     */
    int itemType;

    /**
     * The lambda reads itemType when the button is clicked, not when the listener is set. The
     * listener can therefore be attached before or after setMenuItem. A second call replaces the
     * earlier listener.
     */
    public NavigationItemView setDrawerItemClickListener(
        NavigationBuilder.OnDrawerItemClickListener drawerItemClickListener) {
        itemNavigationButton
            .setOnClickListener((view) -> drawerItemClickListener.onItemClicked(itemType));
        return this;
    }

    public NavigationItemView(final Context context) {
        super(context);
        initView();
    }

    private void initView() {
        context = EverestApp.getAppContext();
        // Attaches the layout's views as children of this view. This must run before
        // ButterKnife.bind, which looks those ids up among the children and fails if one is
        // missing.
        inflate(getContext(), R.layout.item_navigation, this);
        ButterKnife.bind(this);
        // Full parent width, height wrapped to the content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Stores the type first, then applies the light styling through bindLightItem.
     */
    public NavigationItemView setMenuItem(EverestMenuItem menuItem) {
        this.itemType = menuItem.getType();
        bindLightItem(menuItem);
        return this;
    }

    public NavigationItemView bindDarkItem(EverestMenuItem menuItem) {
        itemType = menuItem.getType();

        final int fontColor = ContextCompat
            .getColor(EverestApp.getAppContext(), R.color.grey_dark);
        final int fontColorPressed = EverestApp.getAppResources().getColor(R.color.grey_dark);
        // ColorStateList takes the first entry whose state set matches. The empty set matches
        // every state, so it must stay last as the fallback. Example: a pressed button gets entry
        // 0.
        final int[][] states = new int[][]{
            new int[]{android.R.attr.state_pressed}, // pressed
            new int[]{android.R.attr.state_focused},
            new int[]{}
        };
        // Index-aligned with states: pressed, focused, default.
        final int[] colors = new int[]{fontColorPressed, fontColorPressed, fontColor};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        itemNavigationButton.setTextColor(colorStateList);
        // Text
        itemNavigationButton.setText(context.getString(menuItem.getNameId()));
        // Icon
        Drawable drawable;
        // StateListDrawable also picks the first matching state set, so the empty default state is
        // added last.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                                   ContextCompat.getDrawable(context, menuItem.getIconPressedId()));
        stateListDrawable.addState(new int[]{android.R.attr.state_focused},
                                   ContextCompat.getDrawable(context, menuItem.getIconPressedId()));
        stateListDrawable.addState(new int[]{}, ContextCompat.getDrawable(context, menuItem.getIconId()));
        // Sets only the left drawable, sized to its intrinsic bounds. Top, right and bottom are
        // cleared.
        itemNavigationButton.setCompoundDrawablesWithIntrinsicBounds(stateListDrawable, null, null, null);
        // Ripple
        itemNavigationMaterialLayout.setRadius(0);
        // The same Drawable instance becomes the background of both the ripple layout and the
        // button.
        drawable = ContextCompat.getDrawable(context, R.drawable.selector_navigation_close_background);
        ViewUtils.INSTANCE.setBackground(itemNavigationMaterialLayout, drawable);
        ViewUtils.INSTANCE.setBackground(itemNavigationButton, drawable);
        return this;
    }

    /**
     * Unlike bindDarkItem, this does not store the item's type. Use setMenuItem when the click
     * listener must report this item.
     */
    public void bindLightItem(EverestMenuItem menuItem) {
        Drawable drawable;
        // Icon
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                                   ContextCompat.getDrawable(context, menuItem.getIconPressedId()));
        stateListDrawable.addState(new int[]{android.R.attr.state_focused},
                                   ContextCompat.getDrawable(context, menuItem.getIconPressedId()));
        stateListDrawable.addState(new int[]{}, ContextCompat.getDrawable(context, menuItem.getIconId()));
        itemNavigationButton.setCompoundDrawablesWithIntrinsicBounds(stateListDrawable, null, null, null);
        // Font
        final int fontColor = ContextCompat
            .getColor(EverestApp.getAppContext(), R.color.grey_dark);
        // Pressed and focused text turns white. The default text stays grey_dark.
        final int fontColorPressed = EverestApp.getAppResources().getColor(R.color.white);
        final int[][] states = new int[][]{
            new int[]{android.R.attr.state_pressed}, // pressed
            new int[]{android.R.attr.state_focused},
            new int[]{}
        };
        final int[] colors = new int[]{fontColorPressed, fontColorPressed, fontColor};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        itemNavigationButton.setTextColor(colorStateList);
        // Text
        itemNavigationButton.setText(context.getString(menuItem.getNameId()));
        // Ripple
        drawable = ContextCompat.getDrawable(context, R.drawable.selector_navigation_background);
        ViewUtils.INSTANCE.setBackground(itemNavigationMaterialLayout, drawable);
        ViewUtils.INSTANCE.setBackground(itemNavigationButton, drawable);
        itemNavigationMaterialLayout.setRadius(0);
    }

    /**
     * Shows the fixed pressed icon and white text with no state lists, so pressing changes
     * neither. The background is set on the ripple layout only. The button's background and
     * itemType are left as they were. performRipple then plays the ripple once.
     */
    public void bindSelectedItem(EverestMenuItem menuItem) {
        Drawable drawable;
        // Icon
        drawable = ContextCompat.getDrawable(context, menuItem.getIconPressedId());
        itemNavigationButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // Font
        itemNavigationButton.setTextColor(EverestApp.getAppResources().getColor(R.color.white));
        // Ripple
        drawable = ContextCompat.getDrawable(context, R.color.blue_selected);
        ViewUtils.INSTANCE.setBackground(itemNavigationMaterialLayout, drawable);
        itemNavigationMaterialLayout.performRipple();
    }

    /**
     * Replaces only the icon, with a single drawable that has no pressed variant. It also applies
     * the close-style background to both views. Text, text colour and itemType are untouched.
     */
    public void setIconResource(int drawableResourceId) {
        Drawable drawable;
        drawable = ContextCompat.getDrawable(context, drawableResourceId);
        itemNavigationButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // Ripple
        itemNavigationMaterialLayout.setRadius(0);
        drawable = ContextCompat.getDrawable(context, R.drawable.selector_navigation_close_background);
        ViewUtils.INSTANCE.setBackground(itemNavigationMaterialLayout, drawable);
        ViewUtils.INSTANCE.setBackground(itemNavigationButton, drawable);
    }

}
