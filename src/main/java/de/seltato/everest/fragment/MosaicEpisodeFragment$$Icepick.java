/*
 * Copies a MosaicEpisodeFragment's selection state to and from a Bundle for Icepick, on top of the
 * base fragment's helper. save lets the superclass write first, then stores the format, the year,
 * month, sorting and season picks, the month list and the tab flag. restore reads the same keys
 * back and then hands on to the superclass.
 */
package de.seltato.everest.fragment;

import android.os.Bundle;

import de.seltato.everest.fragment.base.BaseFragment$$Icepick;
import de.seltato.everest.model.json.Format;
import de.seltato.everest.model.json.FormatTab;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MosaicEpisodeFragment$$Icepick<T extends MosaicEpisodeFragment> extends BaseFragment$$Icepick<T> {
    /**
     * The shown code adds no entries, so the helper gets an empty bundler map.
     */
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final Injector.Helper H = new Injector.Helper("de.seltato.everest.fragment.MosaicEpisodeFragment$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state) {
        // A null Bundle returns at once, so the superclass state is not restored either.
        if (state == null) {
            return;
        }
        // The fields are assigned directly, so they must stay visible to this same-package class
        // and not be made private.
        target.format = (Format) H.getParcelable(state, "format");
        target.currentYearSelected = H.getString(state, "currentYearSelected");
        target.currentMonthSelected = H.getString(state, "currentMonthSelected");
        target.currentSortingSelected = H.getString(state, "currentSortingSelected");
        target.currentSeasonSelected = (FormatTab) H.getParcelable(state, "currentSeasonSelected");
        target.spinnerMonthList = H.getStringArrayList(state, "spinnerMonthList");
        target.isFormatTab = H.getBoolean(state, "isFormatTab");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        H.putParcelable(state, "format", target.format);
        H.putString(state, "currentYearSelected", target.currentYearSelected);
        H.putString(state, "currentMonthSelected", target.currentMonthSelected);
        H.putString(state, "currentSortingSelected", target.currentSortingSelected);
        H.putParcelable(state, "currentSeasonSelected", target.currentSeasonSelected);
        H.putStringArrayList(state, "spinnerMonthList", target.spinnerMonthList);
        H.putBoolean(state, "isFormatTab", target.isFormatTab);
    }
}
