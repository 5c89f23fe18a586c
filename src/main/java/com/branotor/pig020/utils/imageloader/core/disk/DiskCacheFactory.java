package com.branotor.pig020.utils.imageloader.core.disk;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.StorageUtils;

/**
 * Makes the image loader's disk cache in the app's cache folder.
 */
public class DiskCacheFactory {

	private final Context context;

	public DiskCacheFactory(Context context) {
		this.context = context;
	}

	public DiskCache create(FileNameGenerator fileNameGenerator) {
		return new UnlimitedDiskCache(StorageUtils.getCacheDirectory(context), null, fileNameGenerator);
	}
}
