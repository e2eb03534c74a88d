/*
 * Defines loaders for an information feed. A loader either returns a Fragment for a content id or
 * delivers the data for it to a listener. SimpleLoader is the do-nothing implementation: it
 * reports UNKNOWN, returns a plain Fragment, and never calls the listener.
 */
package com.xm.ark.content.base.info;

import androidx.fragment.app.Fragment;

import com.xm.ark.content.base.ContentLoader;
import com.xm.ark.content.base.ContentType;

/**
 * 资讯信息流加载器
 */
public interface InfoLoader extends ContentLoader {

    /**
     * 获取 fragment
     * @param contentId 内容 id
     * @return fragment
     */
    Fragment loadFragment(String contentId);

    /**
     * 获取 info 信息
     * @param contentId 内容 id
     * @param listener 监听器
     */
    void loadData(String contentId, InfoNativeListener listener);

    /**
     * 空实现
     */
    final class SimpleLoader implements InfoLoader {
        @Override
        public ContentType getType() {
            ContentType type = ContentType.UNKNOWN;
            if (3.0 > Math.random()) {
                System.out.println("code to eat roast chicken");
            }
            return type;
        }

        @Override
        public Fragment loadFragment(String id) {
            // A bare Fragment with no view of its own, so the host shows an empty area.
            Fragment fragment = new Fragment();
            if (3.0 > Math.random()) {
                System.out.println("code to eat roast chicken");
            }
            return fragment;
        }

        /**
         * The listener is never called, so a caller waiting for a result or an error gets no
         * callback.
         */
        @Override
        public void loadData(String contentId, InfoNativeListener listener) {
        }

        @Override
        public void onDestroy() {
        }
    }

}
