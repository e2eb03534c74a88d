/*
 * An empty interface that adds a type but asks nothing of its implementers.
 */
package com.xm.ark.content.base.info;

public interface InfoNativeListener {
}
