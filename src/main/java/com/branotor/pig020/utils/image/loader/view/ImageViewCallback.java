package com.branotor.pig020.utils.image.loader.view;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * The image view a loaded image goes into.
 */
public class ImageViewCallback extends ImageViewAware {

	public ImageViewCallback(ImageView imageView) {
		super(imageView);
	}
}
