/*
 * Zero-argument function yielding the ViewModelStore of the owner the wrapped producer returns;
 * PostFragment pairs it with FragmentOwnerProducer.
 */
package com.nornerio.marathizataka;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the ViewModelStore of the owner produced by the wrapped producer.
public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProducer;

    public ViewModelStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The result is cast, so the producer must return a ViewModelStoreOwner, as a Fragment is.
        return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }
}
