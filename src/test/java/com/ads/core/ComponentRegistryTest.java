package com.ads.core;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Service;
import android.net.Uri;

import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentRegistryTest {

    @Test
    public void declaredActivitiesResolveAndOutsideNamesNeedAWholePattern() throws Exception {
        // The app's registry, filled by SGApplication without patterns.
        ComponentRegistry app = ComponentRegistry.getInstance();
        assertEquals("com.velrelor.core.SillyTopActivity", app.resolveActivityName("com.velrelor.core.SillyTopActivity"));
        assertNull(app.resolveActivityName("com.velrelor.core.Undeclared"));
        assertNull(app.resolveActivityName("app.WatchVideoAdActivity"));

        ComponentRegistry registry = new ComponentRegistry();
        registry.init(RuntimeEnvironment.getApplication(), new Pattern[] {Pattern.compile("app")});
        assertNull(registry.resolveActivityName("app.WatchVideoAdActivity"));
        registry.init(RuntimeEnvironment.getApplication(), new Pattern[] {Pattern.compile("app\\..*")});
        assertEquals("app.WatchVideoAdActivity", registry.resolveActivityName("app.WatchVideoAdActivity"));
        // Declared, but no such class here.
        assertNull(registry.findActivityByName("app.WatchVideoAdActivity"));
    }

    @Test
    public void mappingsAndPrefixedRedirectsWin() {
        ComponentRegistry registry = new ComponentRegistry();
        assertNull(registry.findActivity(Activity.class));
        registry.mapActivity(Activity.class, AppConfig.class);
        assertEquals(AppConfig.class, registry.findActivity(Activity.class));

        ComponentRedirector redirector = ComponentRedirects.createRedirector(registry, "com.ads.core");
        redirector.registerActivity("AdConfig", Activity.class);
        redirector.registerService("AppConfig", Service.class);
        assertEquals(AdConfig.class, registry.findActivity(Activity.class));
        assertEquals(AppConfig.class, registry.findService(Service.class));
        try {
            redirector.registerService("Missing", Service.class);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Class not found: com.ads.core.Missing", e.getMessage());
        }
        assertEquals(AppConfig.class, registry.findService(Service.class));
    }

    @Test
    public void appUrlsComeFromTheConfig() {
        AppConfig config = new AppConfig();
        config.host = "example.test";
        config.appCode = "vr1";
        config.pageId = "p9";
        AppUrlBuilder urls = new AppUrlBuilder(RuntimeEnvironment.getApplication(), config);
        assertEquals(Uri.parse("http://example.test"), urls.getBaseUri());
        assertEquals("http://example.test/page/help/vr1", urls.getHelpUri().toString());
        assertEquals("http://example.test/page/about/vr1", urls.getAboutUri().toString());
        assertEquals("http://example.test/page/p9/morelink", urls.getMoreLinkUri().toString());
        assertEquals("http://example.test/app/vr1/list", urls.buildPathUri("/app/@appcode@/list").toString());
    }
}
