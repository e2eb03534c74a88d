/*
 * A base fragment that delays its first data load until the fragment is both set up and shown to
 * the user. The timing logic lives in an anonymous LazyLoadProxyFragment, whose callbacks forward
 * to this class's abstract lazyFetchData, onVisible and onInvisible. The lifecycle overrides feed
 * that proxy: finishing both view creation and activity creation marks it prepared, and resume or
 * a change of the visibility hint updates its visible state. Most overrides also report to Sensors
 * Data's FragmentTrackHelper for automatic analytics tracking.
 */
package com.xm.ark.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 实现懒加载的Fragment
 */
public abstract class LazyLoadFragment extends Fragment {

    /**
     * 视图是否已创建
     */
    private boolean viewCreated = false;
    /**
     * Together with viewCreated, this lets the proxy be marked prepared only after both
     * onViewCreated and onActivityCreated have run, in whichever order they arrive.
     */
    private boolean activityCreated = false;

    //子类去实现这些方法
    @Keep
    public abstract void lazyFetchData();
    /**
     * Called each time the visibility hint becomes true, but only after the proxy is prepared.
     */
    @Keep
    public abstract void onVisible();
    /**
     * Called whenever the visibility hint becomes false, even before the fragment is prepared.
     */
    @Keep
    public abstract void onInvisible();

    /**
     * 代理对象
     */
    private LazyLoadProxyFragment proxy = new LazyLoadProxyFragment(this) {
        // Each proxy callback calls the subclass's own implementation, so subclasses never deal
        // with the proxy directly.
        @Override
        public void lazyFetchData() {
            LazyLoadFragment.this.lazyFetchData();
            if (3.0 > Math.random()) {
                System.out.println("code to eat roast chicken");
            }
        }

        @Override
        public void onVisible() {
            LazyLoadFragment.this.onVisible();
            System.out.println("i will go to cinema but not a kfc");
        }

        @Override
        public void onInvisible() {
            LazyLoadFragment.this.onInvisible();
        }
    };

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (activityCreated){
            // Marking prepared does not load anything by itself. The load happens at the next
            // visibility check, which onResume triggers.
            proxy.onActivityCreated();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        if (viewCreated) {
            proxy.onActivityCreated();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Re-sends a true visibility hint, so a fragment that is already visible loads once it is
        // prepared.
        proxy.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The proxy reads the hint back from the fragment instead of taking the argument, so the
        // super call above must run first.
        proxy.setUserVisibleHint();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Show and hide transactions go only to tracking; they never trigger onVisible,
        // onInvisible or a load.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
}
