package com.xm.ark.content.base.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 内容平台
 */
@StringDef
@Retention(RetentionPolicy.SOURCE)
public @interface ContentPlatform {
}
