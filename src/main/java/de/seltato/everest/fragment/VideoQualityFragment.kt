package de.seltato.everest.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat

import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.ReportingUtils
import de.seltato.tvnow.R

import java.util.HashMap
import java.util.Locale

/**
 * Settings screen that stores the chosen video quality title and the Wi-Fi-only flag through
 * PrefsHelper.
 */
class VideoQualityFragment : BaseFragment() {

    /**
     * A cache to improve performance of findViewById() calls.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_video_quality, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = findCachedView(R.id.qualityToolbar)
        val title = getString(R.string.navigation_video_quality)
        setupActionBar(toolbar, title, showBackButton = true)
    }

    override fun onStart() {
        super.onStart()

        // Saved state is applied before the listeners are attached on the first start, so
        // restoring it is not saved back or reported.
        restoreVideoQuality()
        setupVideoQualityRadioButton()
        setupWifiSwitch()
    }

    /**
     * LinearLayout als Rahmen um RradioButton gewählt, weil dadurch der gesamte Bereich durch den Benutzer angeklickt werden kann.
     */
    private fun setupVideoQualityRadioButton() {
        // Events on RadioGroup
        (findCachedView(R.id.videoQualityRadioGroup) as RadioGroup)
                .setOnCheckedChangeListener { group, checkedId ->
                    val selectedRadioButton = group.findViewById<View>(checkedId) as AppCompatRadioButton
                    // These titles are what gets stored, and they must match the cases in
                    // restoreVideoQuality. An id not listed here yields a null title.
                    val title = when {
                        selectedRadioButton.isChecked && selectedRadioButton.id == R.id.btnRadioVideoQualitySuperHigh -> "Sehr hoch"
                        selectedRadioButton.isChecked && selectedRadioButton.id == R.id.btnRadioVideoQualityHigh -> "Hoch"
                        selectedRadioButton.isChecked && selectedRadioButton.id == R.id.btnRadioVideoQualityMid -> "Standard"
                        selectedRadioButton.isChecked && selectedRadioButton.id == R.id.btnRadioVideoQualityLow -> "Niedrig"
                        else -> null
                    }

                    // The stored key is the fixed German title, while reporting uses the button's
                    // displayed text in lowercase.
                    if (selectedRadioButton.isChecked) {
                        PrefsHelper.saveString("videoQualityTitle", title)
                        val label = selectedRadioButton.text.toString().lowercase(Locale.getDefault())
                        ReportingUtils.reportVideoQuality(label)
                    }
                }

        // A click on the surrounding LinearLayout checks its RadioButton
        (findCachedView(R.id.btnRadioVideoQualitySuperHighLayout) as LinearLayout)
                .setOnClickListener {
                    // Checking the button itself lets the RadioGroup uncheck the others and run
                    // the group listener, which saves the choice.
                    if (!(findCachedView(R.id.btnRadioVideoQualitySuperHigh) as AppCompatRadioButton).isChecked) {
                        (findCachedView(R.id.btnRadioVideoQualitySuperHigh) as AppCompatRadioButton).isChecked = true
                    }
                }

        (findCachedView(R.id.btnRadioVideoQualityHighLayout) as LinearLayout)
                .setOnClickListener {
                    if (!(findCachedView(R.id.btnRadioVideoQualityHigh) as AppCompatRadioButton).isChecked) {
                        (findCachedView(R.id.btnRadioVideoQualityHigh) as AppCompatRadioButton).isChecked = true
                    }
                }

        (findCachedView(R.id.btnRadioVideoQualityMidLayout) as LinearLayout)
                .setOnClickListener {
                    if (!(findCachedView(R.id.btnRadioVideoQualityMid) as AppCompatRadioButton).isChecked) {
                        (findCachedView(R.id.btnRadioVideoQualityMid) as AppCompatRadioButton).isChecked = true
                    }
                }

        (findCachedView(R.id.btnRadioVideoQualityLowLayout) as LinearLayout)
                .setOnClickListener {
                    if (!(findCachedView(R.id.btnRadioVideoQualityLow) as AppCompatRadioButton).isChecked) {
                        (findCachedView(R.id.btnRadioVideoQualityLow) as AppCompatRadioButton).isChecked = true
                    }
                }
    }

    /**
     * Event der Switch, wenn Zustand geändert
     * Wenn aktualisiert wird der Wert in den gemeinsamen Einstellungen gespeichert
     */
    private fun setupWifiSwitch() {
        (findCachedView(R.id.videoQualityWifiSwitch) as SwitchCompat)
                .setOnCheckedChangeListener { _, checked ->
                    PrefsHelper.saveBoolean("videoQualityWifiEnabled", checked)
                    ReportingUtils.reportWlanSwitch(checked)
                }

        // TextView dient als Label der Switch
        // Geklickt das Element, welches wiederum die Switch invertiert
        (findCachedView(R.id.videoQualityWifiSwitchText) as AppCompatTextView)
                .setOnClickListener {
                    (findCachedView(R.id.videoQualityWifiSwitch) as SwitchCompat).isChecked =
                            !(findCachedView(R.id.videoQualityWifiSwitch) as SwitchCompat).isChecked
                }
    }

    /**
     * Stellt die vom Benutzer gewählte Video-Qualität auf dem View dar.
     */
    private fun restoreVideoQuality() {

        // Setzen was im Preferences-Store gespeichert wurde

        // WLAN-Switch
        (findCachedView(R.id.videoQualityWifiSwitch) as SwitchCompat)
                .isChecked = PrefsHelper.getBoolean("videoQualityWifiEnabled", true)

        // With nothing saved yet, the highest quality is preselected.
        val videoQualityText = PrefsHelper.getStringOrDefault("videoQualityTitle", "Sehr hoch")

        // A stored value that matches no case leaves the buttons as the layout defines them.
        when (videoQualityText) {
            "Sehr hoch" -> (findCachedView(R.id.btnRadioVideoQualitySuperHigh) as AppCompatRadioButton)
                    .isChecked = true
            "Hoch" -> (findCachedView(R.id.btnRadioVideoQualityHigh) as AppCompatRadioButton)
                    .isChecked = true
            "Standard" -> (findCachedView(R.id.btnRadioVideoQualityMid) as AppCompatRadioButton)
                    .isChecked = true
            "Niedrig" -> (findCachedView(R.id.btnRadioVideoQualityLow) as AppCompatRadioButton)
                    .isChecked = true
        }
    }

    /**
     * Finds a view that was identified by the id attribute from the XML, caches it and returns it.
     *
     * IMPORTANT: If a view will be destroyed after activity creation, it must be removed from the
     * cache via [clearViewCache] in this fragment.
     *
     * @param id resource of the view.
     * @return the view found or cached in the current fragment.
     */
    fun findCachedView(id: Int): View? {
        // The cache is created lazily and survives clearViewCache, which only empties it.
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // A stored null reads the same as a missing entry, so ids not found are looked up again on
        // the next call.
        var v = viewCache!![id]
        if (v == null) {
            // Before the view exists or after it is destroyed, null is returned and nothing is
            // cached.
            v = this.view ?: return null
            v = v.findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    /**
     * Clears the whole [viewCache], e.g. because its references have been destroyed.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Views from the destroyed hierarchy must not be returned once a new view is created.
        clearViewCache()
    }
}
