/*
 * Robolectric tests for banner dispatching and the banner factory. Recorder logs each lifecycle or
 * error call as a word, so one string shows both which calls arrived and their order. The
 * dispatcher test shows that lifecycle calls reach only listeners whose registered id matches the
 * view group's id, while errors reach every listener. The factory test shows which config value
 * the shown ad is named after.
 */
package com.ads.core;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.*;
import com.ads.banner.*;
import com.ads.mediation.banner.BannerHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	public static class Recorder implements BannerHandler, BannerAdErrorListener {
		public String calls = "";
		public void onAttach(Activity a, ViewGroup g) { calls += "create "; }
		public void onResume(Activity a, ViewGroup g) { calls += "resume "; }
		public void onPause(Activity a, ViewGroup g) { calls += "pause "; }
		public void onDestroy(Activity a, ViewGroup g) { calls += "destroy "; }
		public void onAdError(BannerAdError e) { calls += "error "; }
	}

	@Test
	public void dispatcherMatchesGroupIdAndSendsErrorsToAll() {
		BannerAdDispatcher dispatcher = new BannerAdDispatcher();
		Recorder inGroup = new Recorder(), noGroup = new Recorder();
		dispatcher.registerListener(inGroup, 5);
		dispatcher.registerListener(noGroup, 0);
		FrameLayout group = new FrameLayout(activity);
		// Id 5 matches inGroup. noGroup, registered with 0, receives only the pause, whose group
		// is null.
		group.setId(5);
		dispatcher.onCreate(activity, group);
		dispatcher.onResume(activity, group);
		dispatcher.onPause(activity, null);
		dispatcher.onDestroy(activity, group);
		dispatcher.onAdError(new BannerAdError());
		assertEquals("create resume destroy error ", inGroup.calls);
		assertEquals("pause error ", noGroup.calls);
	}

	String create(AdConfig config) {
		BannerAd ad = BannerAdFactory.createBannerAd(activity, config);
		if (ad == null) return null;
		FrameLayout container = new FrameLayout(activity);
		ad.onCreate(activity, container);
		// The ad's first child is a TextView whose text names the chosen source.
		return ((TextView) container.getChildAt(0)).getText().toString();
	}

	@Test
	public void factoryPrefersAppIdThenFlurryAdSpaces() {
		AdConfig config = new AdConfig();
		config.appId = "app";
		config.fallbackKey = "key";
		config.adSpace = "space";
		// containerId is not set yet, so the factory returns no ad.
		assertNull(create(config));
		config.containerId = 7;
		assertEquals("Ad: app", create(config));
		config.appId = "";
		// An empty appId falls through to the ad space.
		assertEquals("Ad: space", create(config));
		config.adSpace = null;
		// With no ad space in the config, the name comes from the flurry_banner_ad_space metadata;
		// once that entry is removed, no ad is created.
		assertEquals("Ad: velrelor_banner", create(config));
		RatingPromptControllerTest.metaData(activity).remove("flurry_banner_ad_space");
		assertNull(create(config));
	}
}
