/*
 * Checks the delivery rules of LiveDataBus and SingleLiveData. A value set on a bus key before an
 * observer subscribes is not replayed to it. A sticky SingleLiveData hands its last value to each
 * new observer, so two observers each get "a" on subscribing and then "b" once.
 */
package com.obterel.architecture.support

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveDataBusTest {

    @Test
    fun observersGetOnlyWhatIsPostedAfterTheySubscribe() {
        LiveDataBus.get().with("KEY_TEST").value = 1
        val got = mutableListOf<Int>()
        LiveDataBus.get().with("KEY_TEST", Int::class.java).observeForever { got += it }
        LiveDataBus.get().with("KEY_TEST").value = 2
        assertEquals(listOf(2), got)
    }

    @Test
    fun aStickySingleLiveDataHandsTheLastValueToALateObserver() {
        val data = SingleLiveData<String>(true)
        data.setValue("a")
        val got = mutableListOf<String>()
        data.observeForever { got += it }
        data.observeForever { got += it }
        data.setValue("b")
        assertEquals(listOf("a", "a", "b", "b"), got)
    }
}
