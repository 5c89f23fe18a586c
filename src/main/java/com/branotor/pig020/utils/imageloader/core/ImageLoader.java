package com.branotor.pig020.utils.imageloader.core;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up Universal Image Loader, which then loads every image of the app.
 */
public final class ImageLoader {

	private static final ImageLoader DEFAULT = new ImageLoader();

	public static ImageLoader getDefault() {
		return DEFAULT;
	}

	public void init(ImageLoaderConfiguration config) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
	}
}
