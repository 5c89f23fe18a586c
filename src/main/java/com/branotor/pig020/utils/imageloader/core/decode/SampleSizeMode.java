package com.branotor.pig020.utils.imageloader.core.decode;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * How far a decoded image is scaled down.
 */
public enum SampleSizeMode {
	/** By a power of two only. */
	IN_SAMPLE_POWER_OF_2(ImageScaleType.IN_SAMPLE_POWER_OF_2);

	public final ImageScaleType scaleType;

	SampleSizeMode(ImageScaleType scaleType) {
		this.scaleType = scaleType;
	}
}
