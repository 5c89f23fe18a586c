package com.branotor.pig020.utils.imageloader.core;

import android.graphics.Bitmap;

import com.branotor.pig020.utils.imageloader.core.decode.SampleSizeMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Builds Universal Image Loader's display options.
 */
public class ImageOptionsBuilder {

	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	public void enableMemoryCache() {
		builder.cacheInMemory(true);
	}

	public void enableDiskCache() {
		builder.cacheOnDisk(true);
	}

	public void resetViewBeforeLoading() {
		builder.resetViewBeforeLoading(true);
	}

	public void considerExifParams() {
		builder.considerExifParams(true);
	}

	public void setSampleSizeMode(SampleSizeMode mode) {
		builder.imageScaleType(mode.scaleType);
	}

	public void setBitmapConfig(Bitmap.Config config) {
		builder.bitmapConfig(config);
	}

	public DisplayImageOptions buildOptions() {
		return builder.build();
	}
}
