/*
 * Tests how ProviderRouter looks providers up by path through ARouter. Routes are registered by
 * hand with addRouteGroup. A provider resolved for a path is kept and returned on later calls,
 * even after ARouter would build a different one. A path that nothing registers gives null from
 * every getter except getPlusMinusProvider and getWipeGlassProvider. Those two return objects
 * whose init, start and stop run without throwing, even with a null argument.
 */
package com.obraren.tool.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PlusMinusProvider;
import unnamed.WipeGlassProvider;

@RunWith(RobolectricTestRunner.class)
public class ProviderRouterTest {

    /**
     * Records the context passed to init. That shows the instance the router gave back was built
     * and initialised by ARouter.
     */
    public static class CountingProvider implements IProvider {
        Context initContext;

        @Override
        public void init(Context context) {
            initContext = context;
        }
    }

    /**
     * A separate class lets the test tell a later registration apart from the first by getClass.
     */
    public static class OtherProvider extends CountingProvider {
    }

    /** Registers one provider route, the way ARouter's generated route group classes do. */
    private static void registerRoute(String path, Class<? extends IProvider> provider) {
        // addRouteGroup gives true when the group loaded. The lambda fills ARouter's route map
        // with one PROVIDER entry keyed by path.
        assertTrue(ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.PROVIDER, provider, path, "test", null, -1, Integer.MIN_VALUE))));
    }

    @Test
    public void resolvesARegisteredProviderOnceAndKeepsIt() {
        ProviderRouter router = ProviderRouter.getInstance();
        // Before ARouter.init the lookup gives null instead of throwing. That null is not kept,
        // since the same path resolves once ARouter is ready.
        assertNull(router.resolveProvider("/test/counting"));

        ARouter.init(RuntimeEnvironment.getApplication());
        registerRoute("/test/counting", CountingProvider.class);
        CountingProvider provider = router.resolveProvider("/test/counting");
        assertNotNull(provider.initContext);

        // ARouter now answers with another provider; the router keeps the first
        registerRoute("/test/counting", OtherProvider.class);
        // ARouter itself now builds OtherProvider for the path. The router still answers from its
        // own store, keyed by path.
        assertEquals(OtherProvider.class, ARouter.getInstance().build("/test/counting").navigation().getClass());
        assertSame(provider, router.resolveProvider("/test/counting"));
        // getInstance returns the same router, so that store is shared by every caller.
        assertSame(provider, ProviderRouter.getInstance().resolveProvider("/test/counting"));
    }

    @Test
    public void hiddenPathsGiveNullOrTheDoNothingFallbacks() {
        ProviderRouter router = ProviderRouter.getInstance();
        // An empty path gives null.
        assertNull(router.resolveProvider(""));
        assertNull(router.getH5BackProvider());
        assertNull(router.getVividLockScreenProvider());
        assertNull(router.getStatisticsConfig());
        assertNull(router.getLockScreenPushProvider());
        assertNull(router.getLockScreenWechatProvider());
        assertNull(router.getH5AutoStartProvider());

        Context context = RuntimeEnvironment.getApplication();
        PlusMinusProvider plusMinus = router.getPlusMinusProvider();
        plusMinus.init(context);
        plusMinus.start(context);
        WipeGlassProvider wipeGlass = router.getWipeGlassProvider();
        wipeGlass.init(context);
        // The null second argument checks that start accepts a missing value without throwing.
        wipeGlass.start(context, null);
        wipeGlass.stop();
    }
}
