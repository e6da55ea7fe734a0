package com.obterel.architecture.support

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for events: each observer gets each value once. An observer added after a value was
 * set gets that value only when sticky.
 */
open class SingleLiveData<T>(private val sticky: Boolean) : MutableLiveData<T>() {
    /**
     * Counts setValue calls, including those that postValue ends in; each wrapper compares it with
     * what its observer last saw.
     */
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, once(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(once(observer))
    }

    private fun once(observer: Observer<in T>): Observer<T> {
        // Non-sticky wrappers start at the current version, so a value set before subscribing is
        // skipped; sticky ones start at 0 and receive it.
        var seen = if (sticky) 0 else version
        return Observer {
            if (version > seen) {
                seen = version
                observer.onChanged(it)
            }
        }
    }
}
