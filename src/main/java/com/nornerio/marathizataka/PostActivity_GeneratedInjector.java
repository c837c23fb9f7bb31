/*
 * Injection hook: one method through which PostActivity's dependencies are supplied to a given
 * instance.
 */
package com.nornerio.marathizataka;

public interface PostActivity_GeneratedInjector {
    void inject(PostActivity postActivity);
}
