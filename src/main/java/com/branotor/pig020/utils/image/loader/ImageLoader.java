package com.branotor.pig020.utils.image.loader;

import com.branotor.pig020.utils.image.loader.view.ImageViewCallback;

/**
 * Loads an image from its address into a view, through Universal Image Loader as MyApplication
 * set it up.
 */
public final class ImageLoader {

	private static final ImageLoader INSTANCE = new ImageLoader();

	public static ImageLoader getInstance() {
		return INSTANCE;
	}

	public void displayImage(String uri, ImageViewCallback target) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, target);
	}
}
