/*
 * Keeps one process-wide map from caller tags to RxJava Disposables, so that subscriptions can be
 * cancelled by tag. The remove methods only forget entries without disposing them, while cancel
 * disposes the subscription first and then forgets it.
 */
package com.calbero.android.library.network

import android.support.v4.util.ArrayMap
import io.reactivex.disposables.Disposable

object ObservableCollector {

    private val mObservables = ArrayMap<Any, Disposable>()

    fun add(tag: Any, disposable: Disposable) {
        // A second add with the same tag replaces the earlier Disposable without disposing it.
        mObservables.put(tag, disposable)
    }

    fun remove(tag: Any) {
        if (!mObservables.isEmpty()) {
            mObservables.remove(tag)
        }
    }

    fun removeAll() {
        if (!mObservables.isEmpty()) {
            mObservables.clear()
        }
    }

    fun cancel(tag: Any) {
        if (!mObservables.isEmpty()) {
            val disposable = mObservables[tag]
            if (null != disposable && !disposable.isDisposed) {
                disposable.dispose()
                // An entry whose Disposable was already disposed is not removed here and stays in
                // the map.
                mObservables.remove(tag)
            }
        }
    }

    fun cancelAll() {
        if (!mObservables.isEmpty()) {
            // cancel() removes entries, so iterate over a snapshot of the keys
            for (key in mObservables.keys.toList()) {
                cancel(key)
            }
        }
    }

}
