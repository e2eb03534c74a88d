/*
 * Tracks whether its fragment is prepared and visible, and runs lazyFetchData once, the first time
 * both are true. The owning fragment forwards lifecycle events here and implements the three
 * abstract callbacks.
 */
package com.xm.ark.content.base.fragment;

import androidx.fragment.app.Fragment;

public abstract class LazyLoadProxyFragment {

    private Fragment fragment;
    /**
     * Set by onActivityCreated and never set back to false here.
     */
    public Boolean isPrepared = false;
    private Boolean visible = false;
    /**
     * Cleared after the first load, so lazyFetchData runs at most once unless this public flag is
     * set to true again.
     */
    public Boolean isFirst = true;

    public LazyLoadProxyFragment(Fragment fragment){
        this.fragment = fragment;
    }

    /**
     * 加载数据
     */
    public abstract void lazyFetchData();

    /**
     * 可见
     */
    public abstract void onVisible();

    /**
     * 不可见
     */
    public abstract void onInvisible();

    /**
     * 加载数据
     * 第一次加载的时候一定要prepared和visible都是true才行
     */
    private void loadIfReady(){
        if (isPrepared && visible && isFirst) {
            lazyFetchData();
            isFirst = false;
        }
    }

    public void onActivityCreated() {
        isPrepared = true;
    }

    public void onResume() {
        if (fragment.getUserVisibleHint()){
            // In LazyLoadFragment this call comes back into setUserVisibleHint() below, which
            // rechecks readiness.
            fragment.setUserVisibleHint(true);
        }
    }

    /**
     * Reads the fragment's current hint instead of taking a parameter. The true branch records
     * visibility and may run the first load; the false branch always calls onInvisible.
     */
    public void setUserVisibleHint() {
        if (fragment.getUserVisibleHint()) {
            visible = true;
            if (isPrepared) {
                onVisible();
            }
            loadIfReady();
        } else {
            visible = false;
            onInvisible();
        }
    }
}
