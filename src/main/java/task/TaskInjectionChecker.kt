package task

import android.content.Context

/**
 * Gives the app whose task other apps may join.
 */
class TaskInjectionChecker(val context: Context)
