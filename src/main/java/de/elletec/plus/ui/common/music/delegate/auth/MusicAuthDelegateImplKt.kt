/*
 * Gives a private short name for the multiple-permissions request contract.
 */
package de.elletec.plus.ui.common.music.delegate.auth

import androidx.activity.result.contract.ActivityResultContracts

private typealias RequestPermissionsResultContract = ActivityResultContracts.RequestMultiplePermissions
