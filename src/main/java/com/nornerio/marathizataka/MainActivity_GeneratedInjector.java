/*
 * Injection hook: one method through which MainActivity's dependencies are supplied to a given
 * instance.
 */
package com.nornerio.marathizataka;

public interface MainActivity_GeneratedInjector {
    void inject(MainActivity mainActivity);
}
