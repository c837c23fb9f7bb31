/*
 * Picks the default ViewModelProvider.Factory for a fragment. The set of factories comes from the
 * fragment's Hilt component through EntryPoints. The set must hold at most one factory, and an
 * empty set yields null.
 */
package hilt.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import hilt.EntryPoints;

import java.util.Set;

public final class ViewModelFactories {

    public static ViewModelProvider.Factory getDefaultViewModelFactory(Fragment fragment) {
        // The fragment itself is the component holder, so it must be a GeneratedComponent or a
        // GeneratedComponentManager, or EntryPoints throws IllegalStateException.
        return resolveFactory(EntryPoints.get(fragment, FactorySetProvider.class).getFactories());
    }

    private static ViewModelProvider.Factory resolveFactory(Set<ViewModelProvider.Factory> factorySet) {
        final ViewModelProvider.Factory defaultFactory;
        // An empty set means no default factory, and null is returned instead of throwing.
        if (factorySet.isEmpty()) {
            defaultFactory = null;
        } else if (factorySet.size() > 1) {
            throw new IllegalStateException("At most one default view model factory is expected. Found "+ factorySet);
        } else {
            defaultFactory = factorySet.iterator().next();
            // A set with one null element is rejected, so a non-empty set never yields null.
            if (defaultFactory == null) {
                throw new IllegalStateException("Default view model factory must not be null.");
            }
        }
        return defaultFactory;
    }

    public interface FactorySetProvider {
        Set<ViewModelProvider.Factory> getFactories();
    }
}
