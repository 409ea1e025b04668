package com.zenbetra.tvwolf;

import android.os.Environment;

import java.io.File;

/**
 * Albums under the public Pictures folder, available from Froyo on.
 */
public final class FroyoAlbumDirFactory extends AlbumStorageDirFactory {

	@Override
	public File getAlbumStorageDir(String albumName) {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
	}
}
