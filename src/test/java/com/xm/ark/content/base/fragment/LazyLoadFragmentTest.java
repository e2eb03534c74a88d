/*
 * Runs LazyLoadFragment through a real FragmentActivity. It checks that lazyFetchData runs exactly
 * once, and only after the fragment has a view and is visible to the user. Each change of
 * setUserVisibleHint must call onVisible or onInvisible. The counting subclass records every call
 * so each step can be checked by number.
 */
package com.xm.ark.content.base.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyLoadFragmentTest {

    public static class CountingFragment extends LazyLoadFragment {
        int fetches;
        int visible;
        int invisible;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A plain View is enough to let view creation finish, which is the state the fragment
            // treats as prepared.
            return new View(inflater.getContext());
        }

        @Override
        public void lazyFetchData() {
            fetches++;
        }

        @Override
        public void onVisible() {
            visible++;
        }

        @Override
        public void onInvisible() {
            invisible++;
        }
    }

    @Test
    public void fetchesOnceWhenPreparedAndVisible() {
        // setup moves the activity to resumed. commitNow then runs the fragment's lifecycle at
        // once, so the counters can be read right after.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CountingFragment fragment = new CountingFragment();

        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // The visible hint starts true, so adding the fragment both fetches and reports visible.
        assertEquals(1, fragment.fetches);
        assertEquals(1, fragment.visible);

        fragment.setUserVisibleHint(false);
        assertEquals(1, fragment.invisible);

        fragment.setUserVisibleHint(true);
        assertEquals(2, fragment.visible);
        // Becoming visible again calls onVisible a second time but does not fetch again.
        assertEquals(1, fragment.fetches);
    }

    @Test
    public void hiddenFragmentWaitsUntilShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CountingFragment fragment = new CountingFragment();
        // Set before the fragment is added, so it is prepared but not visible when it gets its
        // view.
        fragment.setUserVisibleHint(false);

        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        assertEquals(0, fragment.fetches);

        fragment.setUserVisibleHint(true);
        // The later hint is what starts the delayed fetch, and it also calls onVisible. Both
        // happen once.
        assertEquals(1, fragment.fetches);
        assertEquals(1, fragment.visible);
    }
}
