// Stand-in for the base library's stream helper: reads up to n bytes of a stream, then closes it.
package com.lib.base;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class StreamUtils {
	public static byte[] readBytes(InputStream is, int n) {
		byte[] buf = new byte[n];
		int len = 0;
		try {
			try {
				int read;
				while (len < n && (read = is.read(buf, len, n - len)) > 0) {
					len += read;
				}
			} finally {
				is.close();
			}
		} catch (IOException e) {
			// Keep what was read
		}
		return Arrays.copyOf(buf, len);
	}
}
