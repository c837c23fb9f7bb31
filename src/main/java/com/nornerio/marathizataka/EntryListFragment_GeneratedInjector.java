/*
 * Injection hook for EntryListFragment, implemented by the fragment component FragmentC.
 */
package com.nornerio.marathizataka;

public interface EntryListFragment_GeneratedInjector  {

    void inject(EntryListFragment fragment);

}
