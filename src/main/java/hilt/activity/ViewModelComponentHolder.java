/*
 * Keeps the activity-retained component inside a ViewModel, so it survives activity recreation. A
 * ViewModelProvider scoped to the activity creates ComponentViewModel only when the activity's
 * store lacks one. That component is obtained from the application's component through
 * ComponentSupplierProvider and getComponentSupplier. generatedComponent caches the result per
 * holder under double-checked locking.
 */
package hilt.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import hilt.component.ComponentSupplier;

public final class ViewModelComponentHolder implements GeneratedComponentManager<ActivityRetainedComponent> {
    private final ViewModelProvider viewModelProvider;
    private final Object lock = new Object();
    private volatile ActivityRetainedComponent component;

    ViewModelComponentHolder(ComponentActivity activity) {
        // The factory ignores modelClass and always builds a ComponentViewModel, which is correct
        // only because ComponentViewModel.class is the only class requested.
        this.viewModelProvider =
                new ViewModelProvider(
                        activity,
                        new ViewModelProvider.Factory() {
                            @Override
                            public<T extends ViewModel> T create(Class<T> modelClass) {
                                // The application must be a GeneratedComponentManager whose
                                // component implements ComponentSupplierProvider, or these casts
                                // throw ClassCastException.
                                ActivityRetainedComponent viewModelComponent =((ComponentSupplierProvider)((GeneratedComponentManager)activity.getApplication()).generatedComponent()).getComponentSupplier().getComponent();
                                return (T) new ComponentViewModel(viewModelComponent);
                            }
                        });
    }

    private ActivityRetainedComponent createComponent() {
        // Returns the component of the existing ViewModel if the store already has one, so a
        // recreated activity gets the same retained component.
        return viewModelProvider.get(ComponentViewModel.class).getComponent();
    }

    @Override
    public ActivityRetainedComponent generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    /**
     * Carries the retained component across configuration changes, because the ViewModel store
     * outlives the activity instance.
     */
    static final class ComponentViewModel extends ViewModel {
        private final ActivityRetainedComponent component;

        ComponentViewModel(ActivityRetainedComponent component) {
            this.component = component;
        }

        ActivityRetainedComponent getComponent() {
            return component;
        }
    }

    /**
     * The application component must implement this interface for retained components to be
     * created.
     */
    public interface ComponentSupplierProvider{
        ComponentSupplier getComponentSupplier();
    }
}
