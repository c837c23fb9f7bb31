package com.nornerio.marathizataka;

import androidx.fragment.app.Fragment;

import g.t.b.a;
import g.t.c.g_2;

// Supplies the fragment itself as the ViewModel store owner.
public final class PostFragment$$special$$inlined$viewModels$1 extends g_2<Fragment> implements a<Fragment> {
    final Fragment fragment;

    public PostFragment$$special$$inlined$viewModels$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the same fragment on every call, so the view model lives in this fragment's own
     * store.
     */
    @Override
    public final Fragment b() {
        return this.fragment;
    }
}
