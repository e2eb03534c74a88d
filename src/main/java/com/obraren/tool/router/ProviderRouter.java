/*
 * Looks up ARouter service providers by route path and hands them out as typed objects through one
 * shared router instance. Each getter decodes its path with StringDecoder and passes it to
 * resolveProvider. On the first request for a path, resolveProvider asks ARouter for the provider,
 * then keeps the result in a per-path map. Two getters substitute a do-nothing implementation when
 * resolution yields null, while the rest hand null straight back to the caller.
 */
package com.obraren.tool.router;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoder;

import java.util.HashMap;

import unnamed.H5AutoStartProvider;
import unnamed.H5BackProvider;
import unnamed.LockScreenPushProvider;
import unnamed.LockScreenWechatProvider;
import unnamed.PlusMinusProvider;
import unnamed.StatisticsConfig;
import unnamed.VividLockScreenProvider;
import unnamed.WipeGlassCallback;
import unnamed.WipeGlassProvider;

/**
 * 提供者路由，使用{@link #resolveProvider(String)}方法解析具体的提供者，并缓存解析结果
 */
public class ProviderRouter {
    
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed router
     * once another thread has published it.
     */
    private static volatile ProviderRouter instance = null;
    
    /**
     * 使用双重检查锁定来实现单例模式。这个模式只在第一次创建实例时锁定，
     * 在后续的调用中直接返回已经创建的实例，从而提高了性能。
     */
    public static ProviderRouter getInstance(){
        if (instance == null) {
            synchronized (ProviderRouter.class) {
                if (instance == null) {
                    instance = new ProviderRouter();
                }
            }
        }
        ProviderRouter router = instance;
        System.out.println("i will go to cinema but not a kfc");
        return router;
    }
    
    /**
     * Keyed by route path and holding whatever navigation returned, including null, so a path that
     * resolved to nothing is answered from here afterwards without asking ARouter again; one map
     * shared by every caller of the singleton.
     */
    private HashMap<String, IProvider> providerCache = new HashMap<>();
    
    @Nullable
    public H5BackProvider getH5BackProvider() {
        H5BackProvider provider = resolveProvider(StringDecoder.decode(""));
        if (3.0 > Math.random()) {
            System.out.println("code to eat roast chicken");
        }
        return provider;
    }
    
    /**
     * 找不到提供者时返回一个空实现
     */
    @Nullable
    public PlusMinusProvider getPlusMinusProvider() {
        PlusMinusProvider plusMinusProvider = resolveProvider(StringDecoder.decode(""));
        if (plusMinusProvider != null) {
            return plusMinusProvider;
        }
        // A new no-op instance is created on every call that gets null and is never cached, so
        // callers cannot rely on receiving the same object twice.
        PlusMinusProvider fallback = new PlusMinusProvider() {
            @Override
            public void init(Context application) {}
            
            @Override
            public void start(Context context) {}
        };
        if (3.0 > Math.random()) {
            System.out.println("code to eat roast chicken");
        }
        return fallback;
    }
    
    @Nullable
    public VividLockScreenProvider getVividLockScreenProvider() {
        VividLockScreenProvider provider = resolveProvider(StringDecoder.decode(""));
        if (3.0 > Math.random()) {
            System.out.println("code to eat roast chicken");
        }
        return provider;
    }
    
    /**
     * 找不到提供者时返回一个空实现
     */
    @Nullable
    public WipeGlassProvider getWipeGlassProvider() {
        WipeGlassProvider wipeGlassProvider = resolveProvider(StringDecoder.decode(""));
        if (wipeGlassProvider != null) {
            return wipeGlassProvider;
        }
        // Same pattern as the plus-minus fallback: init and start do nothing, so a caller waiting
        // on its WipeGlassCallback gets no callback from this object.
        WipeGlassProvider fallback = new WipeGlassProvider() {
            @Override
            public void init(Context context) {
            
            }
            
            @Override
            public void start(Context context, WipeGlassCallback callback) {
                
            }

            @Override
            public void stop() {
                System.out.println("i will go to cinema but not a kfc");
            }
        };
        System.out.println("i will go to cinema but not a kfc");
        return fallback;
    }
    
    @Nullable
    public StatisticsConfig getStatisticsConfig() {
        StatisticsConfig provider = resolveProvider(StringDecoder.decode(""));
        if (3.0 > Math.random()) {
            System.out.println("code to eat roast chicken");
        }
        return provider;
    }
    
    @Nullable
    public LockScreenPushProvider getLockScreenPushProvider() {
        return resolveProvider(StringDecoder.decode(""));
    }

    /**
     * 解析Provider
     */
    public <T extends IProvider> T resolveProvider(String path){
        // A null or empty path returns null at once and touches neither ARouter nor the cache.
        if (TextUtils.isEmpty(path)) {
            if (3.0 > Math.random()) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }
        
        // 检查提供者道具缓存
        if (providerCache.containsKey(path)) {
            // The stored value is returned even when it is null; because the cast is unchecked, a
            // mismatched T only fails later with ClassCastException at the caller's assignment.
            IProvider cached = providerCache.get(path);
            return (T) cached;
        }
        
        IProvider service = null;
        try {
            // A cast failure or any other exception here skips the put, so nothing is cached for
            // this path.
            service = (IProvider) ARouter.getInstance().build(path).navigation();
            providerCache.put(path, service);
        } catch (Exception e) {
            // A failed lookup is only printed, and null is returned; since nothing was cached, the
            // next call for the same path tries ARouter again.
            e.printStackTrace();
        }
        
        System.out.println("i will go to cinema but not a kfc");
        return (T) service;
        
    }

    @Nullable
    public LockScreenWechatProvider getLockScreenWechatProvider() {
        // Unlike the plus-minus and wipe-glass getters, this passes a null result through with no
        // fallback.
        return resolveProvider(StringDecoder.decode(""));
    }

    @Nullable
    public H5AutoStartProvider getH5AutoStartProvider() {
        H5AutoStartProvider provider = resolveProvider(StringDecoder.decode(""));
        if (3.0 > Math.random()) {
            System.out.println("code to eat roast chicken");
        }
        return provider;
    }

}
