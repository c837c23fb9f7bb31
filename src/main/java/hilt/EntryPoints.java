/*
 * Resolves a Hilt entry point interface from an object that either is a generated component or
 * manages one. ViewModelFactories uses it with a Fragment as the holder.
 */
package hilt;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public final class EntryPoints {

    public static <T> T get(Object componentManager, Class<T> entryPointClass) {
        // A component is cast directly. Class.cast throws ClassCastException if it does not
        // implement the entry point.
        if (componentManager instanceof GeneratedComponent) {
            return entryPointClass.cast(componentManager);
        } else if (!(componentManager instanceof GeneratedComponentManager)) {
            // Any object that is neither kind is rejected, and its class is named in the message.
            throw new IllegalStateException(
                    String.format(
                            "Given component holder %s does not implement %s or %s",
                            componentManager.getClass(),
                            GeneratedComponent.class,
                            GeneratedComponentManager.class));
        } else {
            // A manager is first asked for its component, which may create it lazily.
            return entryPointClass.cast(((GeneratedComponentManager) componentManager).generatedComponent());
        }
    }
}
