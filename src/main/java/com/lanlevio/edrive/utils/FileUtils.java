/*
 * Thin wrappers that resolve a file path through PatchClientJni by type and name;
 * getFileWithChecking can also verify the file before returning it.
 */
package com.lanlevio.edrive.utils;

import com.lanlevio.patchclient.PatchClientJni;

public class FileUtils {

	private FileUtils() {
	}

	public static String getFile(final String filename, final String type) {
		return PatchClientJni.getFile(type, filename);
	}

	public static String getFileWithChecking(final String filename, final String type, boolean checksum) {

		String pathedFile = PatchClientJni.getFile(type, filename);
		if (checksum) {
			// If checksum is requested and the check fails, returns an empty string instead of the
			// path.
			return PatchClientJni.checkFile(type, filename, true) ? pathedFile : "";
		}

		return pathedFile;
	}

}
