/*
 * Connects Google Play in-app updates to an activity. attachToActivity creates the
 * AppUpdateManager, registers a result launcher and adds a lifecycle observer. On create, the
 * observer fetches update info. It starts an immediate update flow when one is available, allowed
 * by Play and permitted by the environment or the update's priority; otherwise it reports back
 * through the callback. On each resume, the observer fetches the info again and resumes an
 * immediate update that is already running. attachToActivity must run before the activity is
 * started, because registerForActivityResult requires that, and it sets both lateinit fields
 * before any other method reads them.
 */
package de.elletec.plus.ui.mobile.main.appupdate

import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.utils.core.logger.Logger
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject

/**
 * Used only by the resume path in resumeImmediateUpdate.
 */
private const val REQUEST_CODE = 100

class AppUpdateHandler @Inject constructor(
    private val logger: Logger,
    private val environment: Environment,
    private val appUpdateManagerFactoryWrapper: AppUpdateManagerFactoryWrapper,
) {
    /**
     * True outside production and for the QA and QATV feature sets; when false, only updates with
     * priority 5 or higher pass the allowByEnvironment checks.
     */
    private val updatesEnabled =
        !environment.isProdEnvironment || environment.featureSet == Environment.FeatureSet.QA ||
            environment.featureSet == Environment.FeatureSet.QATV
    private lateinit var appUpdateManager: AppUpdateManager

    private lateinit var updateFlowLauncher: ActivityResultLauncher<IntentSenderRequest>

    data class UpdateHandledResult(val failed: Boolean = false)

    /**
     * Reports failed = false; every path except a failed update flow ends here or in the
     * equivalent default result.
     */
    private fun notifyUpdateNotHandled(callback: (UpdateHandledResult) -> Unit) {
        callback(UpdateHandledResult(failed = false))
    }
    /**
     * Reports failed = true; only the launcher's RESULT_IN_APP_UPDATE_FAILED branch calls this.
     */
    private fun notifyUpdateHandled(callback: (UpdateHandledResult) -> Unit) {
        callback(UpdateHandledResult(failed = true))
    }

    fun attachToActivity(
        activity: AppCompatActivity,
        onUpdateHandled: (UpdateHandledResult) -> Unit,
    ) {
        appUpdateManager = appUpdateManagerFactoryWrapper.createManager(activity)

        // Receives the result of flows started through updateFlowLauncher; any other result code,
        // including a user cancel, reports failed = false.
        updateFlowLauncher = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            // Result code 1 reports a failed in-app update flow
            if (it.resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                notifyUpdateHandled(onUpdateHandled)
            } else {
                notifyUpdateNotHandled(onUpdateHandled)
            }
        }

        activity.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    checkForUpdate(activity, onUpdateHandled)
                }

                override fun onResume(owner: LifecycleOwner) {
                    checkInProgressUpdate(activity)
                }
            },
        )
    }

    private fun checkInProgressUpdate(activity: AppCompatActivity) {
        // Only a success listener is attached, so a failed or canceled lookup here does nothing
        // and never calls the callback.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { resumeImmediateUpdate(activity, it) }
    }

    private fun checkForUpdate(
        activity: AppCompatActivity,
        onUpdateHandled: (UpdateHandledResult) -> Unit,
    ) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Failure and cancel each end in the callback at once; success either calls it directly or
        // leaves it to the launcher result when a flow starts.
        appUpdateInfoTask.addOnFailureListener { onUpdateInfoFailed(onUpdateHandled, it) }
        appUpdateInfoTask.addOnCanceledListener { onUpdateCheckComplete(onUpdateHandled) }

        appUpdateInfoTask.addOnSuccessListener { onUpdateInfoHandled(activity, onUpdateHandled, it) }
    }

    private fun resumeImmediateUpdate(activity: AppCompatActivity, it: AppUpdateInfo) {
        // False only when updatePriority() is below 5 and updatesEnabled is false.
        val allowByEnvironment = !(it.updatePriority() < 5 && !updatesEnabled)

        val immediateUpdateIsRequired = it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS

        // If an in-app update is already running, resume the update.
        if (immediateUpdateIsRequired && allowByEnvironment) {
            try {
                // This overload starts the flow with REQUEST_CODE instead of updateFlowLauncher,
                // so its result bypasses the launcher and onUpdateHandled is never called for a
                // resumed flow.
                appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE)
            } catch (e: IntentSender.SendIntentException) {
                logUpdateError(e)
            } catch (e: InvocationTargetException) {
                logUpdateError(e)
            }
        }
    }

    private fun onUpdateInfoHandled(
        activity: AppCompatActivity,
        onUpdateHandled: (UpdateHandledResult) -> Unit,
        it: AppUpdateInfo,
    ) {
        val allowByEnvironment = !(it.updatePriority() < 5 && !updatesEnabled)

        val immediateUpdateIsRequired = it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

        val immediateUpdateIsAvailable = it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

        if (immediateUpdateIsRequired && immediateUpdateIsAvailable && allowByEnvironment) {
            try {
                // On success no callback fires here; the outcome arrives later in the launcher
                // lambda in attachToActivity.
                appUpdateManager.startUpdateFlowForResult(it, updateFlowLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
            } catch (e: IntentSender.SendIntentException) {
                logUpdateError(e)
                notifyUpdateNotHandled(onUpdateHandled)
            } catch (e: InvocationTargetException) {
                logUpdateError(e)
                notifyUpdateNotHandled(onUpdateHandled)
            }
        } else {
            // The default result has failed = false, the same as notifyUpdateNotHandled.
            onUpdateHandled(UpdateHandledResult())
        }
    }

    private fun onUpdateCheckComplete(onUpdateHandled: (UpdateHandledResult) -> Unit) {
        notifyUpdateNotHandled(onUpdateHandled)
    }

    /**
     * The exception is neither logged nor inspected; a failed lookup counts the same as no update.
     */
    private fun onUpdateInfoFailed(
        onUpdateHandled: (UpdateHandledResult) -> Unit,
        it: Exception,
    ) {
        notifyUpdateNotHandled(onUpdateHandled)
    }

    private fun logUpdateError(e: Exception) {
        // Update launch errors are reported only in debug builds; in other builds they are dropped
        // silently.
        if (environment.isDebugBuild) {
            logger.reportError(e, null)
        }
    }
}
