/*
 * Stand-in for androidx.hilt's assisted view-model factory type, which no served version of
 * androidx.hilt holds: the app's generated component maps view-model class names to these.
 */
package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    T create(SavedStateHandle handle);
}
