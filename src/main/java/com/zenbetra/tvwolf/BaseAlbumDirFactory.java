package com.zenbetra.tvwolf;

import android.os.Environment;

import java.io.File;

/**
 * Albums under the external storage's dcim folder, for platforms before Froyo.
 */
public final class BaseAlbumDirFactory extends AlbumStorageDirFactory {

	// Standard storage location for digital camera files
	private static final String CAMERA_DIR = "/dcim/";

	@Override
	public File getAlbumStorageDir(String albumName) {
		return new File(Environment.getExternalStorageDirectory() + CAMERA_DIR + albumName);
	}
}
