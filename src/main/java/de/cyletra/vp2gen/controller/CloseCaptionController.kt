/*
 * Keeps the closed-caption on/off choice in SharedPreferences and mirrors it in a radio group. The
 * saved flag is read once at construction and sets the checked button; the change listener later
 * writes each new choice back and passes it to the player. Greying out the group is separate and
 * only ever disables, never re-enables.
 */
package de.cyletra.vp2gen.controller

import android.content.SharedPreferences
import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView

import de.cyletra.vp2gen.ui.PlayerFragment

class CloseCaptionController(
    private var sharedPreferences: SharedPreferences,
    private val closeCaptionTitle: AppCompatTextView,
    private val closeCaptionRadioGroup: RadioGroup) {

    /**
     * Defaults to false on first start, when the "isCloseCaptionActive" key has not been written
     * yet.
     */
    private var isCloseCaptionActive = sharedPreferences.getBoolean("isCloseCaptionActive", false)

    /**
     * Only a false argument has an effect: every child is disabled and title and group fade to
     * alpha 0.35; true leaves the views as they are.
     */
    fun updateCloseCaptionsRadioGroupView(isCloseCaptionViewVisible: Boolean) {
        if (!isCloseCaptionViewVisible){
            for (i in 0 until closeCaptionRadioGroup.childCount) {
                val count: View = closeCaptionRadioGroup.getChildAt(i)
                count.isEnabled = false
            }
            closeCaptionTitle.alpha = 35f/100
            closeCaptionRadioGroup.alpha = 35f/100
        }
    }

    fun updateCloseCaptionButtons(
        btnRadioClosedCaptionsOn: AppCompatRadioButton,
        btnRadioClosedCaptionsOff: AppCompatRadioButton
    ) {

        // Checking one button in the group unchecks the other, so only the matching button needs
        // to be set.
        if (isCloseCaptionActive) {
            btnRadioClosedCaptionsOn.isChecked = true
        } else {
            btnRadioClosedCaptionsOff.isChecked = true
        }
    }

    fun setCloseCaptionsOnClickChangeListener(
        closeCaptionRadioGroup: RadioGroup,
        playerFragment: PlayerFragment
    ) {
        // The checked button is found by its id within the group and then told apart by its label
        // text.
        closeCaptionRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<View>(checkedId) as AppCompatRadioButton
            val isChecked = radioButton.isChecked

            when {
                // The label must be exactly "An" or "Aus"; any other text changes neither the
                // flag, the stored value nor the player.
                isChecked && (radioButton.text == "An") -> {
                    isCloseCaptionActive = true
                    // save in sharedPreferences, when app is restart close caption is active
                    sharedPreferences.edit().apply {
                        putBoolean(
                            "isCloseCaptionActive",
                            isCloseCaptionActive
                        )
                        // apply() writes in the background, so the in-memory flag is already
                        // current when the player is told below.
                        apply()
                    }
                    playerFragment.player.onCloseCaptionsButtonClickEvent(isCloseCaptionActive)
                }
                isChecked && (radioButton.text == "Aus") -> {
                    isCloseCaptionActive = false
                    // save in sharedPreferences, when app is restart  close caption is not active
                    sharedPreferences.edit().apply {
                        putBoolean(
                            "isCloseCaptionActive",
                            isCloseCaptionActive
                        )
                        apply()
                    }
                    playerFragment.player.onCloseCaptionsButtonClickEvent(isCloseCaptionActive)
                }
            }
        }
    }

}
