package hilt.component;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Supplies the component that is kept by the activity's view model holder.
 */
public interface ComponentSupplier {

    /**
     * Called from the holder's view model factory; the result is kept across that activity's
     * configuration changes.
     */
    ActivityRetainedComponent getComponent();
}
