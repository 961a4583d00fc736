/*
 * Drives the download manager against a local HTTP server on a free loopback port, with the test
 * acting as its resolver, event listener and URI filter. Each request path is recorded and
 * answered with headers only: a Content-Length of 1234, with status 404 for paths under /missing
 * and 200 otherwise. Each test queues media, waits until onStopped has been called the expected
 * number of times, then checks the reported events and which paths were requested.
 */
package com.velrelor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest implements Resolver, DownloadListener, UriFilter {
	private HttpServer server;
	/**
	 * Synchronized because the server's handler thread adds paths while the test thread sorts and
	 * reads them.
	 */
	private final List<String> paths = Collections.synchronizedList(new ArrayList<String>());
	private final List<DownloadEvent> events = new ArrayList<DownloadEvent>();
	private int stops;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system choose a free port, and url() reads it back from getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			paths.add(path);
			ex.getResponseHeaders().set("Content-Length", "1234");
			// A response length of -1 sends no body, so a probe can learn the size only from the
			// Content-Length header.
			ex.sendResponseHeaders(path.startsWith("/missing") ? 404 : 200, -1);
			ex.close();
		});
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	public Uri getCurrentUri() {
		return url("/page.jpg");
	}

	/**
	 * Work is posted to the main looper, so it runs only when awaitStops idles that looper.
	 */
	public void runWhenReady(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public void onEvent(DownloadEvent event) {
		events.add(event);
	}

	public void onStopped() {
		stops++;
	}

	/**
	 * Only file URIs pass this filter, which is why the local dog image is reported without any
	 * request.
	 */
	public boolean accepts(Uri uri) {
		return "file".equals(uri.getScheme());
	}

	private Uri url(String path) {
		return Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + path);
	}

	private static MediaInfo info(final Uri uri, final int kind) {
		return new MediaInfo() {
			public int getKind() { return kind; }
			public long getFileSize() { return 0; }
			public String getLocalFilename() { return null; }
			public Uri getLargeUri() { return null; }
			public Uri getUri() { return uri; }
			public String getMimeType() { return null; }
			public String getTitle() { return "plain"; }
		};
	}

	/**
	 * Polls at most 200 times with a 50 ms sleep each, about 10 s in all, and idles the main
	 * looper each round so posted callbacks run. It fails if the stop count is not exactly n.
	 */
	private void awaitStops(int n) throws Exception {
		for (int i = 0; i < 200 && stops < n; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertEquals(n, stops);
	}

	@Test
	public void reportsFilteredTypedAndProbedMediaThenStops() throws Exception {
		DownloadManager manager = new DownloadManager(this, this);
		manager.setFilter(this);
		manager.start();
		manager.download(info(url("/docs/manual.pdf"), 1));
		manager.download(info(Uri.parse("file:///sdcard/dog.jpg"), 1));
		manager.download(new TitledMediaInfo(info(url("/cat.png"), 1)).setTitle("Cat"));
		manager.download(info(url("/bird.gif"), 1));
		awaitStops(1);

		// Expected order: the filtered file URI comes first with the kind 1 it was given, then the
		// PDF, typed without a request and with size -1. The two images come last, and their size
		// 1234 comes from the header.
		assertEquals(4, events.size());
		assertEquals(1, events.get(0).getType());
		assertEquals(Uri.parse("file:///sdcard/dog.jpg"), events.get(0).getLocalUri());
		assertEquals(FileTypes.PDF, events.get(1).getType());
		assertEquals(url("/docs/manual.pdf"), events.get(1).getUri());
		assertEquals(-1, events.get(1).getSize());
		for (DownloadEvent image : events.subList(2, 4)) {
			assertEquals(FileTypes.IMAGE, image.getType());
			assertEquals(1234, image.getSize());
			if (image.getUri().equals(url("/cat.png"))) {
				assertEquals("Cat", image.getMessage());
			}
		}
		// Sorted because the two image requests may reach the server in either order.
		Collections.sort(paths);
		assertEquals(Arrays.asList("/bird.gif", "/cat.png"), paths);
	}

	@Test
	public void gatedSkippedAndFailedProbesReportNothing() throws Exception {
		DownloadManager manager = new DownloadManager(this, this);
		// While the allowed set holds only 2, neither queued item is reported or requested, as the
		// final asserts show.
		manager.setAllowedTypes(Collections.singleton(2));
		manager.start();
		manager.download(info(url("/gated.png"), 2));
		manager.download(info(url("/doc.pdf"), 1));
		awaitStops(1);

		// With the set cleared to null, the missing image is requested and its 404 yields no
		// event. The current page's URI is skipped without any request.
		manager.setAllowedTypes(null);
		manager.start();
		manager.download(info(url("/missing.png"), 1));
		manager.download(info(getCurrentUri(), 1));
		awaitStops(2);

		assertTrue(events.isEmpty());
		assertEquals(Arrays.asList("/missing.png"), paths);
	}
}
