/*
 * Robolectric tests for the ads library's component registry and redirects, the URL builder fed by
 * AppConfig, and BaseDialogFragment. The registry test checks that declared activity names resolve
 * to themselves, while outside names resolve only after init with a pattern matching the whole
 * name. The redirect test shows prefix-qualified redirects overriding earlier mappings, and the
 * URL test traces config values into paths. The dialog test places the same fragment class inline,
 * inside a dialog made by its builder, and in a plain dialog.
 */
package com.ads.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import android.support.v4.app.FragmentActivity;
import android.view.*;
import android.widget.TextView;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdsLibraryTest {
	static View built;

	@Test
	public void registryResolvesDeclaredNamesAndOutsideOnesByWholePattern() throws Exception {
		String top = "com.velrelor.core.SillyTopActivity", video = "app.WatchVideoAdActivity";
		assertEquals(top, ComponentRegistry.getInstance().resolveActivityName(top));
		// This name is neither declared nor matched by any pattern yet, so it is unknown.
		assertNull(ComponentRegistry.getInstance().resolveActivityName(video));
		ComponentRegistry registry = new ComponentRegistry();
		registry.init(RuntimeEnvironment.getApplication(), new Pattern[] {Pattern.compile("app")});
		// "app" matches only the start of the name, and the assertion shows that a partial match
		// is not enough.
		assertNull(registry.resolveActivityName(video));
		// After init with app\..*, which matches the whole name, the name resolves to itself.
		registry.init(RuntimeEnvironment.getApplication(), new Pattern[] {Pattern.compile("app\\..*")});
		assertEquals(video, registry.resolveActivityName(video));
		assertEquals(video, registry.findActivityByName(video).getName());
	}

	@Test
	public void mappingsAndPrefixedRedirectsWin() {
		ComponentRegistry registry = new ComponentRegistry();
		registry.mapActivity(Activity.class, AppConfig.class);
		assertEquals(AppConfig.class, registry.findActivity(Activity.class));
		// The redirector prefixes names with com.ads.core, so "AdConfig" names
		// com.ads.core.AdConfig.
		ComponentRedirector redirector = ComponentRedirects.createRedirector(registry, "com.ads.core");
		redirector.registerActivity("AdConfig", Activity.class);
		redirector.registerService("AppConfig", Service.class);
		// The redirect replaces the earlier mapping of Activity to AppConfig.
		assertEquals(AdConfig.class, registry.findActivity(Activity.class));
		assertEquals(AppConfig.class, registry.findService(Service.class));
		try {
			redirector.registerService("Missing", Service.class);
			fail();
		} catch (RuntimeException e) {
			// An unknown class name surfaces as a RuntimeException that carries the fully
			// qualified name.
			assertEquals("Class not found: com.ads.core.Missing", e.getMessage());
		}
	}

	@Test
	public void appUrlsComeFromTheConfig() {
		AppConfig config = new AppConfig();
		config.host = "h.test";
		config.appCode = "vr1";
		config.pageId = "p9";
		AppUrlBuilder urls = new AppUrlBuilder(RuntimeEnvironment.getApplication(), config);
		// Help and about paths end in appCode, and the more-link path embeds pageId; @appcode@ in
		// a custom path is replaced by appCode.
		assertEquals("http://h.test/page/help/vr1", urls.getHelpUri().toString());
		assertEquals("http://h.test/page/about/vr1", urls.getAboutUri().toString());
		assertEquals("http://h.test/page/p9/morelink", urls.getMoreLinkUri().toString());
		assertEquals("http://h.test/app/vr1/list", urls.buildPathUri("/app/@appcode@/list").toString());
	}

	public static class ContentFragment extends BaseDialogFragment {
		/**
		 * When set, getDialogBuilder returns null, so the fragment falls back to a plain dialog.
		 */
		boolean noBuilder;

		protected DialogBuilder getDialogBuilder() {
			return noBuilder ? null : new DialogBuilder() {
				public Dialog buildDialog(View content) {
					// Stores the content view handed to the builder in the static field, so the
					// test can compare it with the dialog's decor view.
					return new AlertDialog.Builder(getActivity()).setView(built = content).create();
				}
			};
		}

		protected View createView(LayoutInflater inflater, ViewGroup container, Bundle state) {
			View view = new TextView(getActivity());
			view.setTag("content");
			return view;
		}
	}

	@Test
	public void dialogFragmentContentIsOwnViewOrInsideBuiltDialog() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ContentFragment inline = new ContentFragment(), shown = new ContentFragment();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, inline).commit();
		// Runs the pending commit and the fragment lifecycle on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(inline.getView().findViewWithTag("content"));
		// Added inline, the fragment shows its view directly and never asks the builder for a
		// dialog.
		assertNull(built);
		shown.show(activity.getSupportFragmentManager(), "dialog");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown.getDialog().isShowing());
		// The content's root is the built dialog's decor view, which proves the content was placed
		// in that dialog.
		assertSame(shown.getDialog().getWindow().getDecorView(), built.getRootView());

		ContentFragment plain = new ContentFragment();
		plain.noBuilder = true;
		plain.show(activity.getSupportFragmentManager(), "plain");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(plain.getDialog().isShowing());
		// Without a builder, the content still ends up inside the shown dialog.
		assertNotNull(plain.getDialog().getWindow().getDecorView().findViewWithTag("content"));
	}
}
