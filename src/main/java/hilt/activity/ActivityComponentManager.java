/*
 * Lazily creates and holds the activity-scoped Hilt component. The builder for it comes from the
 * activity-retained component that ViewModelComponentHolder keeps in a ViewModel. That retained
 * component outlives configuration changes, while this activity component is rebuilt for each
 * activity instance. generatedComponent uses double-checked locking, so createComponent runs at
 * most once for each manager.
 */
package hilt.activity;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public class ActivityComponentManager implements GeneratedComponentManager<Object> {

    private final Object lock = new Object();
    /**
     * Volatile so that a component published inside the lock is fully visible to threads reading
     * it without the lock.
     */
    private volatile Object component;

    protected final Activity activity;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
        // The activity must be a ComponentActivity, or this cast throws ClassCastException during
        // construction.
        this.viewModelHolder = new ViewModelComponentHolder((ComponentActivity) activity);
    }
    private final GeneratedComponentManager<ActivityRetainedComponent> viewModelHolder ;

    protected Object createComponent() {
        // The application must manage its own generated component. The error text differs for a
        // plain Application class and for some other subclass.
        if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
            if (Application.class.equals(activity.getApplication().getClass())) {
                throw new IllegalStateException(
                        "Hilt Activity must be attached to an @HiltAndroidApp Application. "
                                + "Did you forget to specify your Application's class name in your manifest's "
                                + "<application />'s android:name attribute?");
            } else {
                throw new IllegalStateException(
                        "Hilt Activity must be attached to an @AndroidEntryPoint Application. "
                                + "Found: "
                                + activity.getApplication().getClass());
            }
        }

        // The retained component must implement ActivityComponentBuilderEntryPoint for this cast
        // to succeed. The builder is then bound to this activity before it is built.
        ActivityComponentBuilder activityComponentBuilder = ((ActivityComponentBuilderEntryPoint) viewModelHolder.generatedComponent())
                .activityComponentBuilder();
        activityComponentBuilder.activity(activity);
        return activityComponentBuilder.build();
    }

    @Override
    public Object generatedComponent() {
        // First check skips the lock on the common already-created path. The second check inside
        // the lock stops two threads from both building.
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
     * Entry point that returns the {@link ActivityComponentBuilder}.
     */
    public interface ActivityComponentBuilderEntryPoint {
        ActivityComponentBuilder activityComponentBuilder();
    }
}
