/*
 * Enumerates content types; UNKNOWN is its only constant.
 */
package com.xm.ark.content.base;

/**
 * 内容类型
 */
public enum ContentType {
    UNKNOWN
}
