/*
 * Stand-in for androidx.hilt's fragment view-model factory provider, which no served version of
 * androidx.hilt holds. The factory it gives builds a view model whose class name is a key of the
 * map through that key's ViewModelAssistedFactory, handing it the fragment's SavedStateHandle;
 * any other class is built by the framework's SavedStateViewModelFactory.
 */
package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory {

    private ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory() {
    }

    public static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
            final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        Bundle defaultArgs = fragment.getArguments();
        final SavedStateViewModelFactory fallback = new SavedStateViewModelFactory(application, fragment, defaultArgs);
        return new AbstractSavedStateViewModelFactory(fragment, defaultArgs) {
            @SuppressWarnings("unchecked")
            @Override
            protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                Provider<ViewModelAssistedFactory<? extends ViewModel>> factory = viewModelFactories.get(modelClass.getName());
                if (factory == null) {
                    return fallback.create(key, modelClass);
                }
                return (T) factory.get().create(handle);
            }
        };
    }
}
