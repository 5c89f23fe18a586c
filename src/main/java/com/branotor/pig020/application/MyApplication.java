package com.branotor.pig020.application;

import android.app.Application;
import android.graphics.Bitmap;

import cn.jpush.android.api.JPushInterface;

import com.branotor.pig020.utils.imageloader.cache.disk.naming.DefaultNameGenerator;
import com.branotor.pig020.utils.imageloader.core.decode.SampleSizeMode;
import com.branotor.pig020.utils.imageloader.core.disk.DiskCacheFactory;
import com.branotor.pig020.utils.imageloader.core.ImageOptionsBuilder;
import com.branotor.pig020.utils.imageloader.core.ImageLoader;
import com.branotor.pig020.utils.imageloader.core.ImageLoaderConfigBuilder;

/**
 * 应用程序入口
 */
public class MyApplication extends Application {
	/**
	 * Holds the running Application. It is null until onCreate runs, so it must not be read from
	 * static initialisers.
	 */
	protected static MyApplication instance;

	/**
	 * Returns the instance set in onCreate, or null if called before that.
	 */
	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// Set first, so code reached from the setup calls below can already use getInstance.
		instance = this;
		JPushInterface.init(this);
		// Push debug logging is always on in this build.
		JPushInterface.setDebugMode(true);
		
		//初始化显示设置
		ImageOptionsBuilder imageOptionsBuilder = new ImageOptionsBuilder();
		// The display options are built before the loader config because the config takes them as
		// its defaults.
		imageOptionsBuilder.enableMemoryCache();
		imageOptionsBuilder.enableDiskCache();
		imageOptionsBuilder.resetViewBeforeLoading();
		imageOptionsBuilder.considerExifParams();
		// Decoded images are scaled down only by powers of two, e.g. 1, 2, 4 or 8.
		imageOptionsBuilder.setSampleSizeMode(SampleSizeMode.IN_SAMPLE_POWER_OF_2);
		imageOptionsBuilder.setBitmapConfig(Bitmap.Config.ARGB_8888);
		//初始化配置
		ImageLoaderConfigBuilder configBuilder = new ImageLoaderConfigBuilder(this);
		// Only one decoded size per image is kept in memory.
		configBuilder.denyMultipleSizesInMemory();
		// Newest requests run first.
		configBuilder.useLifoQueue();
		configBuilder.writeDebugLogs();
		configBuilder.setFileNameGenerator(new DefaultNameGenerator());
		DiskCacheFactory diskCacheFactory = new DiskCacheFactory(this);
		configBuilder.setDiskCacheFactory(diskCacheFactory);
		configBuilder.setDefaultDisplayOptions(imageOptionsBuilder.buildOptions());
		// Must come last: the config is read once here, so builder changes after this line have no
		// effect.
		ImageLoader.getDefault().init(configBuilder.buildConfig());
		
	}

}
