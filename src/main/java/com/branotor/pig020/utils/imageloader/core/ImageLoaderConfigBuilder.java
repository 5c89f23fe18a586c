package com.branotor.pig020.utils.imageloader.core;

import android.content.Context;

import com.branotor.pig020.utils.imageloader.core.disk.DiskCacheFactory;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Builds Universal Image Loader's configuration.
 */
public class ImageLoaderConfigBuilder {

	private final ImageLoaderConfiguration.Builder builder;
	private FileNameGenerator fileNameGenerator;
	private DiskCacheFactory diskCacheFactory;

	public ImageLoaderConfigBuilder(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	public void denyMultipleSizesInMemory() {
		builder.denyCacheImageMultipleSizesInMemory();
	}

	public void useLifoQueue() {
		builder.tasksProcessingOrder(QueueProcessingType.LIFO);
	}

	public void writeDebugLogs() {
		builder.writeDebugLogs();
	}

	public void setFileNameGenerator(FileNameGenerator fileNameGenerator) {
		this.fileNameGenerator = fileNameGenerator;
	}

	public void setDiskCacheFactory(DiskCacheFactory diskCacheFactory) {
		this.diskCacheFactory = diskCacheFactory;
	}

	public void setDefaultDisplayOptions(DisplayImageOptions options) {
		builder.defaultDisplayImageOptions(options);
	}

	/**
	 * The disk cache is made here, so it names its files with the generator set before.
	 */
	public ImageLoaderConfiguration buildConfig() {
		if (diskCacheFactory != null) {
			builder.diskCache(diskCacheFactory.create(fileNameGenerator));
		}
		return builder.build();
	}
}
