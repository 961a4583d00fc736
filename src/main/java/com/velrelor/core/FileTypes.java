package com.velrelor.core;

import android.net.Uri;

import com.lib.base.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class FileTypes {
	public final static int UNKNOWN = 0;
	public final static int RAW = 1;
	public final static int PDF  = 2;
	public final static int IMAGE = 3;
	
	public static List unknownExtensions = Arrays.asList(new String[] {
		"",
		"", "", "", "", "", ""
	});
	
	public static List imageExtensions = Arrays.asList(new String[] {
		"tiff", "", "gif", "jpeg", "jpg", "png", "bmp"
	});

	public static int getUriType(Uri uri) {		
		int type = UNKNOWN;
		
		// Try and work out the type of resource
		String ext = uri.getLastPathSegment();
		if (ext != null) {
			int extIndex = ext.lastIndexOf('.');
			if (extIndex > 0) {
				ext = ext.substring(extIndex + 1);
				if ("pdf".equals(ext)) {
					type = PDF;
				}
				else if (unknownExtensions.contains(ext)) {
					type = RAW;
				}
				else if (imageExtensions.contains(ext)) {
					type = IMAGE;
				}
			}
		}
		
		return type;
	}
	
	/**
	 * Detects the type of a file from its first header bytes.
	 * 
	 * @param file the file to inspect
	 * @return a NON-LOCALISED string identifying the type of file,
	 * or null if the file cannot be opened or the type is unknown.
	 */
	public static String getFileType(File file) {
		String ft = null;
		
		try {
			InputStream is = new FileInputStream(file);
			byte[] buf = StreamUtils.readBytes(is, 8);
			ft = detectImageType(buf);
		} catch (FileNotFoundException e) {
			// Null is default (see above)
		}
		
		return ft;
	}
	
	private static String detectImageType(byte[] header) {
		String type = null;
			
		if (startsWith(header, new byte[] {(byte)0xFF, (byte)0xD8, (byte)0xFF})) {
			type = "jpg";
		}
		else if (startsWith(header, new byte[] {(byte)0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A})) {
			type = "png";
		}
		else if (startsWith(header, new byte[] {'I', 'I', '*', 0}) || 
				 startsWith(header, new byte[] {'M', 'M', 0, '*'})
		) {
			type = "tiff";
		}
		else if (startsWith(header, new byte[] {'G', 'I', 'F', '8'})) {
			type = "gif";
		}
		else if (startsWith(header, new byte[] {'B', 'M'})) {
			type = "bmp";
		}
		
		return type;
	} 
	
	private static boolean startsWith(byte data[], byte prefix[]) {
		boolean isStart = false;
		
		if (data.length >= prefix.length) {
			isStart = true;
			for (int i = 0, len = prefix.length; i < len; i++) {
				if (data[i] != prefix[i]) {
					isStart = false;
					break;
				}
			}
		}
		
		return isStart;
	}
}
