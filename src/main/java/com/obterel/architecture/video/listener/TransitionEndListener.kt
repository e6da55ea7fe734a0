package com.obterel.architecture.video.listener

import android.transition.Transition

/**
 * A transition listener that does nothing on each event; subclasses override the ones they need,
 * typically onTransitionEnd.
 */
abstract class TransitionEndListener : Transition.TransitionListener {
    /**
     * The empty bodies let callers override only the event they need, usually in an anonymous
     * subclass.
     */
    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionEnd(transition: Transition) {}

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
