/*
 * Turns the string passed in the Intent under the key URL into a 200 by 200 black-and-white QR
 * bitmap and shows it. The work happens once in initData; the back row closes the screen.
 */
package com.branotor.pig020.activity;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.branotor.pig020.R;

import java.util.Hashtable;

/**
 * 收款二维码
 */
public class GatheringQRCodeActivity extends BABaseActivity implements OnClickListener {
	
	private LinearLayout backLayout;
	private TextView titleText;
	
	private ImageView qrImageView;
	private Bitmap qrBitmap;
	/**
	 * Size in pixels of both the encoded matrix and the bitmap; the pixel buffer and both loops
	 * depend on these two values.
	 */
	private int qrWidth = 200;
	private int qrHeight = 200;
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_gathering_qrcode;
	}

	@Override
	protected final void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.llyt_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		qrImageView = (ImageView) findViewById(R.id.img_qr_code);
	}

	@Override
	protected final void initData() {
		backLayout.setVisibility(View.VISIBLE);
		titleText.setText(getResources().getString(R.string.string_gathering_qrcode_title));
		String strURL = getIntent().getStringExtra("URL");
		try {
			// With no usable string the method returns before encoding, leaving the image view as
			// the layout defines it.
			if (strURL == null || "".equals(strURL) || strURL.length() <= 0) {
				return;
			}
			Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
	        // The UTF-8 character set hint makes non-ASCII text encode as UTF-8 bytes.
	        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
	        BitMatrix bitMatrix = new QRCodeWriter().encode(strURL, BarcodeFormat.QR_CODE, 
	        		qrWidth, qrHeight, hints);
	        // Row-major pixel buffer: row i, column j sits at i * qrWidth + j, so with width 200
	        // the module at x 3, y 2 is index 403. BitMatrix.get takes x then y, hence (j, i).
	        int[] pixels = new int[qrWidth * qrHeight];
	        for (int i = 0; i < qrHeight; i++) {
	            for (int j = 0; j < qrWidth; j++) {
	                if (bitMatrix.get(j, i)) {
	                    // Set modules become opaque black and unset ones opaque white, in the ARGB
	                    // form used by the ARGB_8888 bitmap.
	                    pixels[i * qrWidth + j] = 0xff000000;
	                } else {
	                    pixels[i * qrWidth + j] = 0xffffffff;
	                }
	            }
	        }
	        qrBitmap = Bitmap.createBitmap(qrWidth, qrHeight, Config.ARGB_8888);
	        qrBitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
	        qrImageView.setImageBitmap(qrBitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final void initListeners() {
		backLayout.setOnClickListener(this);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}
	
	@Override
	public void onClick(View v) {
		if (backLayout.getId() == R.id.llyt_back) {
			onBackPressed();
		} 
	}
	
}
