package de.elletec.plus.framework.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.annotation.NonNull

/**
 * Provides helper methods for handling Android Tasks
 */
object AndroidTaskUtils {

    /**
     * Moves the first task of the app whose base intent is a launcher intent to the foreground.
     */
    fun navToLauncherTask(@NonNull appContext: Context) {
        val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks: MutableList<ActivityManager.AppTask> = activityManager.appTasks
        for (task in tasks) {
            val baseIntent: Intent = task.taskInfo.baseIntent
            // categories is null when the intent has none, hence the null check.
            val categories = baseIntent.categories

            if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
                // Only the first matching task is brought forward. If none matches, nothing
                // happens.
                task.moveToFront()
                break
            }
        }
    }
}
