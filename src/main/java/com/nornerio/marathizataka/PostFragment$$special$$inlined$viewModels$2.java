package com.nornerio.marathizataka;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import g.t.b.a;
import g.t.c.g_2;

// Supplies the ViewModelStore of the owner produced by the wrapped producer.
public final class PostFragment$$special$$inlined$viewModels$2 extends g_2<ViewModelStore> implements a<ViewModelStore> {
    final a ownerProducer;

    public PostFragment$$special$$inlined$viewModels$2(a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore b() {
        // Asks the owner for its store on every call. The producer's result must implement
        // ViewModelStoreOwner, or the cast throws.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.b()).getViewModelStore();
        return store;
    }
}
