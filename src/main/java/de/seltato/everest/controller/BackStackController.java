/*
 * Swaps fragments in the main content container and manages the support back stack for one
 * activity. The replace methods first pop every back stack entry and then commit a replace with
 * optional fade animations. addFragmentToBackStack pushes onto the existing stack instead. Commits
 * allow state loss, so they also run after the activity has saved its state.
 */
package de.seltato.everest.controller;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import de.seltato.everest.EverestApp;
import de.seltato.everest.fragment.HomeFragment;
import de.seltato.tvnow.R;

import timber.log.Timber;

public final class BackStackController {

    /**
     * Shows the fragment as the new root without a back stack entry. Nothing happens while
     * EverestApp.fragmentTransactionsBlocked is true.
     */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, String tag) {
        if (!EverestApp.fragmentTransactionsBlocked) {
            // The pop is queued rather than run at once, but it executes before the replace
            // committed below, so the new fragment lands on an empty stack.
            activity.getSupportFragmentManager().popBackStack(null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction =
                    activity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in,
                    R.anim.fade_out);
            transaction.replace(R.id.main_content, fragment, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Like replaceFragment, but the replace is recorded as the single back stack entry, so Back
     * undoes it.
     */
    public static void replaceFragmentAndBackStack(FragmentActivity activity, Fragment fragment,
                                                   String tag, boolean animate) {
        if (!EverestApp.fragmentTransactionsBlocked) {
            activity.getSupportFragmentManager().popBackStack(null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction =
                    activity.getSupportFragmentManager().beginTransaction();
            if (animate) {
                transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in,
                        R.anim.fade_out);
            }
            transaction.replace(R.id.main_content, fragment, tag);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Ignores the blocked flag and keeps earlier entries, so each call adds one more level to the
     * stack.
     */
    public static void addFragmentToBackStack(FragmentActivity activity, Fragment fragment,
                                              String tag, boolean animate) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        if (animate) {
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in,
                    R.anim.fade_out);
        }

        transaction.replace(R.id.main_content, fragment, tag);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public static void showHomeFragment(FragmentActivity activity) {
        // Pops the top entry synchronously, so the lookup that follows sees the result. If no
        // HomeFragment remains, the stack is cleared and a new home fragment becomes the root.
        activity.getSupportFragmentManager().popBackStackImmediate();
        if (activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG) == null) {
            replaceFragment(activity, HomeFragment.newInstance(), HomeFragment.TAG);
        }
    }

    public static void clearBackStack(FragmentActivity activity) {
        activity.getSupportFragmentManager().popBackStack(null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public static boolean isSecondLevelAndUp(FragmentActivity activity) {
        Timber.d("isSecondLevelAndUp: "
                + activity.getSupportFragmentManager().getBackStackEntryCount());

        // Any entry at all counts, so one pushed fragment already makes this true.
        return activity.getSupportFragmentManager().getBackStackEntryCount() >= 1;
    }
}
