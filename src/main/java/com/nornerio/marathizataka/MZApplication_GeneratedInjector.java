/*
 * Injection hook for MZApplication, implemented by ApplicationC and called from
 * Hilt_MZApplication.onCreate.
 */
package com.nornerio.marathizataka;

public interface MZApplication_GeneratedInjector  {

    void inject(MZApplication application);

}
