package com.branotor.pig020.utils.imageloader.cache.disk.naming;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

/**
 * Names a cached image file by its address's hash code, as Universal Image Loader does by default.
 */
public class DefaultNameGenerator extends HashCodeFileNameGenerator {
}
