/*
 * A plain holder of four public credential strings for a content platform, each null until
 * assigned.
 */
package com.xm.ark.content.base.model;

/**
 * 平台 key 信息
 */
public class ContentPlatformKey {

    public String appId;

    public String appKey;

    public String appPartner;

    public String appSecureKey;
}
