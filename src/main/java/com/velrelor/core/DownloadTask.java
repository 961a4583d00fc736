package com.velrelor.core;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

/**
 * Probes a URI with an HTTP HEAD request; the response (null when the
 * request fails or is cancelled) reaches the manager on the main thread.
 */
class DownloadTask extends AsyncTask<Uri, Void, HttpResponse> {
	final Uri uri;
	final DownloadCallback callback;
	private final DownloadManager manager;

	DownloadTask(Uri uri, DownloadManager manager, DownloadCallback callback) {
		this.uri = uri;
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	protected HttpResponse doInBackground(Uri... uris) {
		// Plain HTTP only: the platform's own org.apache.http.conn.ssl classes
		// shadow httpclient's, so an https probe fails like an unreachable one
		CloseableHttpClient client = HttpClients.custom().setConnectionManager(
				new BasicHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
						.register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build();
		try {
			return client.execute(new HttpHead(uris[0].toString()));
		} catch (IOException e) {
			return null;
		} finally {
			try {
				client.close();
			} catch (IOException e) {
				// Nothing more to release
			}
		}
	}

	@Override
	protected void onPostExecute(HttpResponse response) {
		manager.onResponse(this, response);
	}

	@Override
	protected void onCancelled() {
		manager.onResponse(this, null);
	}
}
