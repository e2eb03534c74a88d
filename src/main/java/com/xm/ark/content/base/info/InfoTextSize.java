/*
 * Enumerates text sizes for info content; NORMAL is the only constant.
 */
package com.xm.ark.content.base.info;

/**
 * 资讯字体大小
 */
public enum InfoTextSize {
    NORMAL
}
