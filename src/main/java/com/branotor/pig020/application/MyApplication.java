/*
 * Runs once per process: publishes itself as a static singleton, starts JPush, then configures the
 * shared image loader with default display options so later loads need not pass their own.
 */
package com.branotor.pig020.application;

import android.app.Application;
import android.graphics.Bitmap;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

/**
 * 应用程序入口
 */
public class MyApplication extends Application {
	protected static MyApplication instance;

	/**
	 * Returns null until onCreate has run.
	 */
	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		instance = this;
		JPushInterface.init(this);
		JPushInterface.setDebugMode(true);
		
		//初始化显示设置
		DisplayImageOptions.Builder imageOptionsBuilder = new DisplayImageOptions.Builder();
		imageOptionsBuilder.cacheInMemory(true);
		imageOptionsBuilder.cacheOnDisk(true);
		imageOptionsBuilder.resetViewBeforeLoading(true);
		imageOptionsBuilder.considerExifParams(true);
		// Halves by powers of two while the result stays at least the target size: a 1000 px image
		// for a 300 px view decodes at 500 px.
		imageOptionsBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
		// Four bytes per pixel, so a 500 x 500 bitmap takes about 1 MB.
		imageOptionsBuilder.bitmapConfig(Bitmap.Config.ARGB_8888);
		//初始化配置
		ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(this);
		configBuilder.denyCacheImageMultipleSizesInMemory();
		configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
		configBuilder.writeDebugLogs();
		configBuilder.diskCache(new UnlimitedDiskCache(StorageUtils.getCacheDirectory(this), null, new HashCodeFileNameGenerator()));
		configBuilder.defaultDisplayImageOptions(imageOptionsBuilder.build());
		// Must run before any display call; the options above apply to calls that give none.
		ImageLoader.getInstance().init(configBuilder.build());
		
	}

}
