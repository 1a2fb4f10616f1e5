/*
 * Subclasses receive each lifecycle event through the one abstract hook. On ON_DESTROY the
 * observer then removes itself from the lifecycle given to setLifecycle, or from the event
 * source's own lifecycle when none was given.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** A lifecycle observer that takes itself off its lifecycle once that lifecycle is destroyed. */
public abstract class AutoUnregisterLifeObserver implements LifecycleEventObserver {
    private Lifecycle lifecycle;

    /**
     * Optional; this lets the observer be removed from a lifecycle other than the one delivering
     * the event.
     */
    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // The hook runs before removal, so subclasses still receive ON_DESTROY itself.
        onLifecycleEvent(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            Lifecycle current = lifecycle != null ? lifecycle : source.getLifecycle();
            current.removeObserver(this);
            // Cleared so the observer keeps no reference to a destroyed lifecycle.
            lifecycle = null;
        }
    }

    protected abstract void onLifecycleEvent(Lifecycle.Event event);
}
