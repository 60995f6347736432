/*
 * Supplies the device registration failure headline and message, both read from string resources,
 * through getHeadline and getMessage overrides on a Hilt-injected dialog fragment.
 */
package de.elletec.plus.ui.mobile.music.common.offline

import dagger.hilt.android.AndroidEntryPoint

import de.elletec.plus.ui.mobile.music.common.R

@AndroidEntryPoint
internal class DeviceRegistrationFailedErrorDialog : Hilt_DeviceRegistrationFailedErrorDialog() {
    override fun getHeadline(): String = getString(R.string.device_registration_failed_headline)
    override fun getMessage(): String = getString(R.string.device_registration_failed_message)
}
