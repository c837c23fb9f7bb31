/*
 * Base activity for PostActivity. It creates an ActivityComponentManager on first demand, under
 * double-checked locking on componentLock, and injects through the component before the superclass
 * onCreate. injectActivity casts the component to PostActivity_GeneratedInjector, which ActivityC
 * implements.
 */
package com.nornerio.marathizataka;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import hilt.activity.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PostActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Null until getComponentManager first runs; volatile so the unlocked check never sees a
     * partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    Hilt_PostActivity() {
    }

    protected final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void injectActivity() {
        ((PostActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<PostActivity>unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the component is ready before the superclass
        // restores fragments that need it.
        injectActivity();
        super.onCreate(savedInstanceState);
    }
}
