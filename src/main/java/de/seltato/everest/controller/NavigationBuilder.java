/*
 * Builds and drives a sliding navigation menu. Fluent setters supply the container, sliding pane,
 * menu items, click listener and saved state, and setup then adds a highlight view, a scrolling
 * item list, an optional bottom item and, on phones, a close button. Item views and menu items are
 * kept in parallel lists indexed by position. Selecting an item restyles both views and animates
 * the highlight vertically to the new item. Opening or closing the pane updates the shared video
 * session's menu flag and the close button icon.
 */
package de.seltato.everest.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import de.seltato.everest.EverestApp;
import de.seltato.everest.animation.PropertyAnimatorHelper;
import de.seltato.everest.interfaces.OnAnimationEndListener;
import de.seltato.everest.model.pojo.EverestMenuItem;
import de.seltato.everest.util.PrefsHelper;
import de.seltato.everest.video.VideoSession;
import de.seltato.everest.view.NavigationItemView;
import de.seltato.everest.view.NavigationSlidingPaneLayout;
import de.seltato.tvnow.R;
import de.seltato.utils.RTLiLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;

import timber.log.Timber;

public class NavigationBuilder {

   private static final String BUNDLE_NAVIGATION_SELECTION = "bundle_navigation_selection";

   private static final String PREFS_TEMP_NAVIGATION_POSITION = "prefs_temp_navigation_position";

   private static final String PREFS_NAVIGATION_POSITION = "current_navigation_position";

   /**
    * Index into both itemViews and menuItems; it starts at 0.
    */
   public int selectedPosition;

   private Activity activity;

   private Bundle savedState;

   private List<EverestMenuItem> menuItems = new ArrayList<>();

   private EverestMenuItem bottomItem;

   private EverestMenuItem closeItem;

   private OnDrawerItemClickListener clickListener;

   private RelativeLayout container;

   private NavigationSlidingPaneLayout slidingPane;

   private NavigationItemView selectionIndicator;

   private int actionBarHeight;

   private NavigationItemView closeButton;

   /**
    * Parallel to menuItems: the bottom item is appended last to both, and the close button is in
    * neither.
    */
   List<NavigationItemView> itemViews = new ArrayList<>();

   public static void saveNavigationPosition(int position) {
      PrefsHelper.putInt(PREFS_NAVIGATION_POSITION, position);
   }

   public static void saveTempNavigationPosition(int position) {
      PrefsHelper.putInt(PREFS_TEMP_NAVIGATION_POSITION, position);
   }

   public static int getSavedNavigationPosition() {
      // Both getters return -1 when nothing has been stored.
      return PrefsHelper.getInt(PREFS_NAVIGATION_POSITION, -1);
   }

   public static int getTempNavigationPosition() {
      return PrefsHelper.getInt(PREFS_TEMP_NAVIGATION_POSITION, -1);
   }

   /**
    * setContainer, the click listener and every addMenuItem call must come before this, because
    * the views are built here and each captures the listener current at creation.
    */
   public NavigationBuilder setup(Activity activity) {
      this.activity = activity;

      addSelectionIndicator(activity);
      addMenuItems(activity);
      addBottomItem(activity);
      addCloseButton(activity);

      // When restoring, the indicator is also animated to a y computed from fixed dimensions
      // rather than measured view positions.
      if (savedState != null) {
         int position = savedState.getInt(BUNDLE_NAVIGATION_SELECTION, 0);

         selectItem(position);

         final float y = calculateSelectionY(position);
         PropertyAnimatorHelper.animateTranslationY(null, selectionIndicator, y, 8);
      } else {
         selectItem(0);
      }

      return this;
   }

   private void addSelectionIndicator(Context context) {
      selectionIndicator = new NavigationItemView(context);
      selectionIndicator.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
         RelativeLayout.LayoutParams.WRAP_CONTENT));
      selectionIndicator.setBackgroundColor(EverestApp.getAppResources().getColor(R.color.highlight_color));
      selectionIndicator.setVisibility(View.GONE);
      // Added first, so the later children are drawn over the highlight.
      container.addView(selectionIndicator);
   }

   public void saveState(Bundle outState) {
      if (outState != null) {
         outState.putInt(BUNDLE_NAVIGATION_SELECTION, selectedPosition);
      }
   }

   public NavigationBuilder setSavedState(Bundle savedInstanceState) {
      savedState = savedInstanceState;
      return this;
   }

   private void addMenuItems(Context context) {
      LinearLayout items = new LinearLayout(context);
      items.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
         RelativeLayout.LayoutParams.WRAP_CONTENT));
      items.setOrientation(LinearLayout.VERTICAL);

      for (int i = 0; i < menuItems.size(); i++) {
         EverestMenuItem menuItem = menuItems.get(i);

         NavigationItemView itemView =
            new NavigationItemView(context).setMenuItem(menuItem).setDrawerItemClickListener(clickListener);

         itemViews.add(itemView);

         items.addView(itemView);
      }

      int bottomPadding = (int) context.getResources().getDimension(R.dimen.navigation_iconbar_heigth);

      actionBarHeight = (int) context.getResources().getDimension(R.dimen.action_bar_height);

      ScrollView scrollView = new ScrollView(context);
      scrollView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
         RelativeLayout.LayoutParams.MATCH_PARENT));
      scrollView.addView(items);
      // The top padding clears the action bar, and the bottom padding leaves room for the bottom
      // item or close button pinned below.
      scrollView.setPadding(0, actionBarHeight, 0, bottomPadding);
      container.addView(scrollView);
   }

   private void addBottomItem(Context context) {
      if (bottomItem != null) {
         RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
         lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

         NavigationItemView itemView =
            new NavigationItemView(context).setMenuItem(bottomItem).setDrawerItemClickListener(clickListener);
         container.addView(itemView, lps);

         itemViews.add(itemView);
         // Appending after the list is built gives the bottom item the index equal to the number
         // of regular items, outside the scroll view.
         menuItems.add(bottomItem);
      }
   }

   private void addCloseButton(Context context) {
      // Phones only. The close item is not added to menuItems or itemViews, so it never takes part
      // in selection.
      if (!EverestApp.isTablet()) {
         closeItem = new EverestMenuItem().withName(R.string.navigation_schließen)
            .withType(6)
            .withIcon(R.drawable.menu_open_icon)
            .withIconPressed(R.drawable.menu_open_icon)
            ;

         RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
         lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

         closeButton = new NavigationItemView(context).bindDarkItem(closeItem).setDrawerItemClickListener(clickListener);

         container.addView(closeButton, lps);
      }
   }

   public NavigationBuilder setContainer(RelativeLayout container) {
      this.container = container;
      return this;
   }

   public NavigationBuilder setSlidingPane(NavigationSlidingPaneLayout pane) {
      this.slidingPane = pane;
      return this;
   }

   public NavigationBuilder addMenuItem(EverestMenuItem item) {
      menuItems.add(item);
      return this;
   }

   /**
    * Register callback
    */
   public NavigationBuilder setPanelSlideListener(final PanelSlideListener listener) {
      // setSlidingPane must have been called first.
      slidingPane.setPanelSlideListener(new SlidingPaneLayout.PanelSlideListener() {
         @Override public void onPanelSlide(View panel, float slideOffset) {
            listener.onPanelSlide(slideOffset);
         }

         @Override public void onPanelOpened(View panel) {
            listener.onPanelOpened();
         }

         @Override public void onPanelClosed(View panel) {
            listener.onPanelClosed();
            // Restores the items that toggle hid for the staggered fade-in.
            setItemsVisibility(View.VISIBLE);
         }
      });
      return this;
   }

   // Fades the items in one after another, 50 ms apart
   private void animateItemsIn() {
      int delay = 50;
      for (int i = 0; i < itemViews.size(); i++) {
         final int index = i;
         // The delay grows by 50 per item, so item 0 appears after 50 ms and item 3 after 200 ms.
         // The work runs in onCompleted and is posted to the main looper so the view changes
         // happen on the UI thread.
         Observable.b(delay, TimeUnit.MILLISECONDS).a(new Observer<Long>() {
            @Override public void onNext(Long aLong) {

            }

            @Override public void onError(Throwable e) {

            }

            @Override public void onCompleted() {

               new Handler(Looper.getMainLooper()).post(() -> {

                  NavigationItemView itemView = itemViews.get(index);
                  itemView.setVisibility(View.VISIBLE);

                  itemView.setAlpha(0);

                  // Starting from alpha 0, adding 1 reaches full opacity over 200 ms.
                  ViewCompat.animate(itemView).alphaBy(1.0f).setDuration(200);
               });
            }
         });

         delay += 50;
      }
   }

   /**
    * Register callback
    */
   public NavigationBuilder setOnDrawerItemClickListener(OnDrawerItemClickListener listener) {
      clickListener = listener;
      return this;
   }

   public boolean isOpen() {
      return slidingPane.isOpen();
   }

   public void toggle(boolean animate) {

      if (slidingPane.isOpen()) {
         slidingPane.closePane();
         VideoSession.INSTANCE.setMenuOpen(false);
      } else {

         VideoSession.INSTANCE.setMenuOpen(true);

         if (animate) {
            // Hides every item before opening so animateItemsIn can reveal them one by one.
            setItemsVisibility(View.GONE);

            animateItemsIn();
         }

         slidingPane.openPane();
      }

      updateCloseIcon();
   }

   /**
    * Sets the video session flag and the close icon from the pane's current state. closeButton is
    * null on tablets.
    */
   public void updateCloseIcon() {
      if (slidingPane.isOpen() == true) {
         VideoSession.INSTANCE.setMenuOpen(true);

         if (closeButton != null) {
            closeButton.setIconResource(R.drawable.menu_close_icon);
         }
      } else {
         VideoSession.INSTANCE.setMenuOpen(false);

         if (closeButton != null) {
            closeButton.setIconResource(R.drawable.menu_open_icon);
         }
      }
   }

   private void setItemsVisibility(int visibility) {
      for (int i = 0; i < itemViews.size(); i++) {
         itemViews.get(i).setVisibility(visibility);
      }
   }

   public void selectItem(int position) {
      moveSelectionTo(position, () -> {
      });
   }

   public void moveSelectionTo(int position, OnAnimationEndListener listener) {
      // Position 6 never moves the highlight, and the listener runs at once. listener must not be
      // null here.
      if (position == 6) {
         listener.onAnimationEnd();
      } else {
         // Before setup, activity is null and nothing happens, not even the listener call.
         if (activity != null) {
            NavigationItemView currentSelection = itemViews.get(selectedPosition);
            NavigationItemView newSelection = itemViews.get(position);

            currentSelection.bindLightItem(menuItems.get(selectedPosition));
            newSelection.bindSelectedItem(menuItems.get(position));

            selectedPosition = position;

            Rect olp = new Rect();
            currentSelection.getGlobalVisibleRect(olp);

            Rect newRect = new Rect();
            newSelection.getGlobalVisibleRect(newRect);

            // Global rects are measured from the top of the screen. The offset taken off them is 0
            // when the two positions compare equal and the status bar height otherwise.
            int ovelapHeight =
               RTLiLayout.StatusBarPosition.TOP == RTLiLayout.StatusBarPosition.BOTTOM ? 0
                  : TeaserDimensionController.INSTANCE.statusBarHeight;

            // Snapping to the old item first makes each move start there, even if an earlier
            // animation was still running.
            selectionIndicator.setTranslationY(olp.top - ovelapHeight);

            PropertyAnimatorHelper.animateTranslationY(listener, selectionIndicator, newRect.top - ovelapHeight, 8);
         }
      }
   }

   private float calculateSelectionY(int position) {

      // The cast applies before the multiplication. With an icon bar height of 56.5 px and
      // position 2, y is 56 × 2 = 112 plus actionBarHeight.
      int y = (int) EverestApp.getInstance().getResources().getDimension(R.dimen.navigation_iconbar_heigth) * position;
      y += actionBarHeight;

      Timber.d("getNewSelectionYPosition: " + y);
      return y;
   }

   /**
    * Relays the pane's slide events without the panel view.
    */
   public interface PanelSlideListener {
      void onPanelSlide(float slideOffset);

      void onPanelOpened();

      void onPanelClosed();
   }

   public interface OnDrawerItemClickListener {
      void onItemClicked(int position);
   }
}
