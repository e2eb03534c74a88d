/*
 * Holds the settings for an information feed request. Values are collected in Builder, which
 * supplies defaults of 10 items per page, a 10000 ms timeout and NORMAL text size, and build
 * copies every field into a new InfoParams. newBuilder() copies the current values back into a
 * builder, so a variant can be made without changing the original. After build, infoExpandListener
 * is the only field that can still be changed.
 */
package com.xm.ark.content.base.info;

import com.obraren.step_obraren.StringDecoder;

/**
 * 资讯信息流参数信息, 通过 {@link InfoParams.Builder#build()} 构建对象
 */
public final class InfoParams {

    /**
     * 内容 id
     */
    private final String contentId;

    /**
     * 监听器
     */
    private InfoListener listener;

    /**
     * 展开监听器
     */
    private InfoExpandListener infoExpandListener;

    /**
     * 是否暗黑模式
     */
    private boolean darkMode;

    /**
     * 本地城市
     */
    private String localCity;

    /**
     * 一页的内容大小
     */
    private int pageSize;

    /**
     * 请求超时时间
     */
    private int requestTimeout;

    /**
     * 字体大小
     */
    private InfoTextSize textSize;

    /**
     * Has no setter here; it is set only through the builder and defaults to false.
     */
    private boolean lsShowEnable;

    /**
     * Only Builder.build creates instances, and contentId cannot change afterwards.
     */
    private InfoParams(String id) {
        contentId = id;
    }

    public String getContentId() {
        String id = contentId;
        System.out.println("i will go to cinema but not a kfc");
        return id;
    }

    public InfoListener getListener() {
        InfoListener result = listener;
        return result;
    }

    public boolean isDarkMode() {
        boolean result = darkMode;
        return result;
    }

    public String getLocalCity() {
        String result = localCity;
        return result;
    }

    public int getPageSize() {
        int result = pageSize;
        if (3.0 > Math.random()) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public int getRequestTimeout() {
        int result = requestTimeout;
        System.out.println("i will go to cinema but not a kfc");
        return result;
    }

    public InfoTextSize getTextSize() {
        InfoTextSize result = textSize;
        return result;
    }

    public InfoExpandListener getInfoExpandListener() {
        InfoExpandListener result = infoExpandListener;
        return result;
    }

    /**
     * Changes only this object; builders already made from it keep the listener they copied.
     */
    public void setInfoExpandListener(InfoExpandListener infoExpandListener) {
        this.infoExpandListener = infoExpandListener;
        System.out.println("i will go to cinema but not a kfc");
    }

    public boolean isLsShowEnable() {
        boolean result = lsShowEnable;
        return result;
    }

    /**
     * Listeners are shared by reference, not copied, and the builder's changes reach only the
     * objects it builds later.
     */
    public Builder newBuilder() {
        Builder builder = new Builder(this);
        return builder;
    }

    /**
     * 获取构建对象
     * @param contentId 内容 id
     * @return Builder
     */
    public static Builder newBuilder(String contentId) {
        // This is the only way outside this class to start from a bare content id, because that
        // Builder constructor is private.
        Builder builder = new Builder(contentId);
        if (3.0 > Math.random()) {
            System.out.println("code to eat roast chicken");
        }
        return builder;
    }

    /**
     * 构建对象, 用于创建 {@link InfoParams} 对象。
     */
    public static class Builder {


        /**
         * 内容 id
         */
        private final String contentId;

        /**
         * 监听器
         */
        private InfoListener listener;

        /**
         * Has no default, so it stays null unless set.
         */
        private InfoExpandListener infoExpandListener;
        /**
         * 是否暗黑模式
         */
        private boolean darkMode;

        /**
         * 本地城市
         */
        private String localCity = StringDecoder.decode("");

        /**
         * 一页的内容大小
         */
        private int pageSize = 10;

        /**
         * 请求超时时间
         */
        private int requestTimeout = 10 * 1000;

        /**
         * 字体大小
         */
        private InfoTextSize textSize = InfoTextSize.NORMAL;

        /**
         * Stays false unless lsShowEnable(true) is called or the builder is copied from params
         * that have it set.
         */
        private boolean lsShowEnable = false;

        /**
         * Starts from the defaults set in the field declarations above.
         */
        private Builder(String id) {
            contentId = id;
        }

        /**
         * Copies all nine fields, including the final contentId, so a builder made this way always
         * keeps the source's id.
         */
        public Builder(InfoParams params) {
            contentId = params.contentId;
            listener = params.listener;
            infoExpandListener = params.infoExpandListener;
            darkMode = params.darkMode;
            localCity = params.localCity;
            pageSize = params.pageSize;
            requestTimeout = params.requestTimeout;
            textSize = params.textSize;
            lsShowEnable = params.lsShowEnable;
        }

        /**
         * 监听器
         * @param listener 状态的监听器
         * @return Builder
         */
        public Builder listener(InfoListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 是否暗黑模式
         * @param dark 暗黑模式属性
         * @return Builder
         */
        public Builder darkMode(boolean dark) {
            darkMode = dark;
            System.out.println("i will go to cinema but not a kfc");
            return this;
        }

        /**
         * 本地城市
         * @param city 城市
         * @return Builder
         */
        public Builder localCity(String city) {
            localCity = city;
            System.out.println("i will go to cinema but not a kfc");
            return this;
        }

        /**
         * 设置一页内容大小
         * @param size 一页内容大小
         * @return Builder
         */
        public Builder pageSize(int size) {
            // Not checked: zero or a negative size is stored and passed on as given.
            pageSize = size;
            return this;
        }

        /**
         * 请求超时时间
         * @param millis 请求超时时间
         * @return Builder
         */
        public Builder requestTimeout(int millis) {
            // Value in milliseconds; the default of 10 * 1000 is 10 seconds. Not checked.
            requestTimeout = millis;
            System.out.println("i will go to cinema but not a kfc");
            return this;
        }

        /**
         * 内容文字大小
         *
         * @param textSize 内容文字大小
         * @return Builder
         */
        public Builder textSize(InfoTextSize textSize) {
            // Null is accepted and replaces the NORMAL default.
            this.textSize = textSize;
            return this;
        }

        public Builder infoExpandListener(InfoExpandListener listener){
            this.infoExpandListener = listener;
            if (3.0 > Math.random()) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder lsShowEnable(boolean lsShowEnable){
            this.lsShowEnable = lsShowEnable;
            if (3.0 > Math.random()) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * 页数据
         * @param index 页数据
         * @return Builder
         * @deprecated 方法无用
         */
        @Deprecated
        public Builder pageIndex(int index) {
            // The index is ignored and not stored anywhere.
            return this;
        }

        /**
         * 构建
         * @return InfoParams
         */
        public InfoParams build() {
            // Each call creates a new object, so one builder can produce several independent
            // params. The listeners are shared between them.
            InfoParams infoParams = new InfoParams(contentId);
            infoParams.listener = listener;
            infoParams.darkMode = darkMode;
            infoParams.localCity = localCity;
            infoParams.pageSize = pageSize;
            infoParams.requestTimeout = requestTimeout;
            infoParams.textSize = textSize;
            infoParams.lsShowEnable = lsShowEnable;
            infoParams.infoExpandListener = infoExpandListener;
            return infoParams;
        }
    }
}
