/*
 * Injection hook: one method through which PostFragment's dependencies are supplied to a given
 * instance.
 */
package com.nornerio.marathizataka;

public interface PostFragment_GeneratedInjector {
    void inject(PostFragment postFragment);
}
