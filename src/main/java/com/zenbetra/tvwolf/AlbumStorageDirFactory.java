/*
 * Abstract factory that returns the storage directory for a named album; subclasses decide where
 * it is.
 */
package com.zenbetra.tvwolf;

import java.io.File;

abstract class AlbumStorageDirFactory {
	public abstract File getAlbumStorageDir(String albumName);
}
