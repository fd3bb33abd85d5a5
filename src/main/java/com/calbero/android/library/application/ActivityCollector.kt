/*
 * Keeps a list of live activities through lifecycle callbacks. onActivityCreated appends and
 * onActivityDestroyed removes, so the list stays in creation order and its last entry is the
 * newest surviving activity. It fills only after registration with
 * registerActivityLifecycleCallbacks, and the finish methods and getCurActivity read this shared
 * list.
 */
package com.calbero.android.library.application

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityCollector : Application.ActivityLifecycleCallbacks {
    private val activityList = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        activityList.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityList.remove(activity)
    }

    fun finishAll() {
        // Activities already finishing are skipped, then the process exits with status 0 even
        // while finishes are still pending.
        activityList.filterNot { it.isFinishing }.forEach { it.finish() }
        System.exit(0)
    }

    fun finishAllExpectLogin() {
        activityList.filter { !it.javaClass.name.contains("LoginActivity") && !it.isFinishing }.forEach { it.finish() }
    }

    val activities: List<Activity>
        get() {
            // Returns the backing list itself, so callers see later additions and removals.
            return activityList
        }

    fun getCurActivity(): Activity? {
        val length = activityList.size
        var activity: Activity? = null
        if (length > 0) {
            // If A is created and then B, this gives B; once B is destroyed, it gives A.
            activity = activityList[length - 1]
        }
        return activity
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        removeActivity(activity)
    }

    // savedInstanceState is null when an activity is created for the first time
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        addActivity(activity)
    }
}
