/*
 * Writes the given leading bytes to a temporary file and checks the image type name that
 * getFileType reports for it. The cases include null for an unknown header, for a file too short
 * to match and for a path that does not exist.
 */
package com.velrelor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileTypesTest {
	private static String typeOf(int... bytes) throws Exception {
		byte[] data = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			// The cast keeps the low eight bits, so a value such as 0xFF becomes the byte -1.
			data[i] = (byte) bytes[i];
		}
		File file = File.createTempFile("head", ".bin");
		file.deleteOnExit();
		Files.write(file.toPath(), data);
		return FileTypes.getFileType(file);
	}

	@Test
	public void detectsImageTypeFromFirstBytes() throws Exception {
		assertEquals("jpg", typeOf(0xFF, 0xD8, 0xFF, 0xE0, 0, 0x10, 'J', 'F', 'I', 'F'));
		assertEquals("png", typeOf(0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0));
		assertEquals("tiff", typeOf('I', 'I', '*', 0, 8, 0));
		assertEquals("tiff", typeOf('M', 'M', 0, '*', 0, 8));
		assertEquals("gif", typeOf('G', 'I', 'F', '8', '9', 'a'));
		assertEquals("bmp", typeOf('B', 'M', 0x36));
		assertNull(typeOf('%', 'P', 'D', 'F', '-', '1'));
		// A single byte is too short for any header, so no type is reported.
		assertNull(typeOf('B'));
		assertNull(FileTypes.getFileType(new File("/nonexistent/none.png")));
	}
}
