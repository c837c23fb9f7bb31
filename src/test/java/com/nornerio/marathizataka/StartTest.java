package com.nornerio.marathizataka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.nornerio.fw.mvvm.PostsRepository;
import com.nornerio.fw.mvvm.PostsViewModel;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppTestSupport.Feed feedRule = new AppTestSupport.Feed();

    private static PostsRepository repositoryOf(PostsViewModel viewModel) throws Exception {
        Field field = PostsViewModel.class.getDeclaredField("repository");
        field.setAccessible(true);
        return (PostsRepository) field.get(viewModel);
    }

    @Test
    public void appStartsThroughItsOwnWiring() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> true);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("मराठी कविता", ((TextView) toolbar.getChildAt(0)).getText().toString());
        ListView labels = activity.findViewById(R.id.labels);
        assertEquals(12, labels.getAdapter().getCount());

        EntryListFragment fragment = (EntryListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.listFragment);
        PostsViewModel viewModel = new ViewModelProvider(fragment).get(PostsViewModel.class);
        PostsRepository repository = repositoryOf(viewModel);
        assertNotNull(repository.postsService);

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        EntryListFragment secondFragment = (EntryListFragment) second.getSupportFragmentManager().findFragmentById(R.id.listFragment);
        assertSame(repository, repositoryOf(new ViewModelProvider(secondFragment).get(PostsViewModel.class)));
    }
}
