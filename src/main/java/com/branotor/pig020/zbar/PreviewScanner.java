/*
 * Camera frame callback that feeds each preview frame to the activity's ZBar scanner and acts on
 * the first frame that decodes. On a hit it stops scanning and the preview, plays the beep and
 * vibrates. Then, for each symbol, it either posts the code to the auth-code endpoint, with
 * ScanUploadCallback handling the reply (fromMode 1), or returns the code to the caller and
 * finishes.
 */
package com.branotor.pig020.zbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Vibrator;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Iterator;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import org.json.JSONException;
import org.json.JSONObject;

import com.branotor.pig020.utils.common.AppConfig;
import com.branotor.pig020.utils.common.ApiUrls;
import com.branotor.pig020.utils.http.HttpClientProvider;
import com.branotor.pig020.utils.http.RequestSigner;

final class PreviewScanner implements Camera.PreviewCallback {
	final CaptureActivity activity;

	PreviewScanner(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Parameters parameters = camera.getParameters();
		Camera.Size size = parameters.getPreviewSize();
		// Y800 is 8-bit greyscale; the leading width×height bytes of the default NV21 preview
		// buffer are the luminance plane, so ZBar reads just that plane.
		Image image = new Image(size.width, size.height, "Y800");
		image.setData(data);
		// scanImage reports how many symbols it decoded; zero leaves everything running for the
		// next frame.
		int brc = activity.scanner.scanImage(image);
		if (brc != 0) {
			// The callback and preview are stopped first so no further frames are decoded while
			// this result is handled.
			activity.scanning = false;
			activity.camera.setPreviewCallback(null);
			activity.camera.stopPreview();
			SymbolSet syms = activity.scanner.getResults();
			if (activity.playBeep && activity.beepPlayer != null) {
				activity.beepPlayer.start();
			}

			Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(200L);
			Iterator<Symbol> iterator = syms.iterator();
			while (iterator.hasNext()) {
				Symbol sym = iterator.next();
				if (activity.fromMode == 1) {
					// Post the scanned code to the server instead of returning it
					String authCode = sym.getData();
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("mid", AppConfig.merchantId);
						jsonObject.put("eid", AppConfig.employeeId);
						jsonObject.put("storeid", AppConfig.storeId);
						jsonObject.put("authcode", authCode);
						jsonObject.put("lgcode", AppConfig.lgcode);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// pdvs carries the encrypted JSON, and sign carries a signature of the same
					// plain JSON string.
					RequestParams rp = new RequestParams();
					rp.addBodyParameter("pdvs", RequestSigner.encrypt(jsonObject.toString()));
					rp.addBodyParameter("sign", RequestSigner.sign(jsonObject.toString()));
					HttpClientProvider.getHttpUtils()
							.send(HttpRequest.HttpMethod.POST, ApiUrls.authCodeUrl, rp, new ScanUploadCallback(activity));
				} else {
					Intent intent = new Intent();
					intent.putExtra("Code", sym.getData());
					// The decoded text is returned under the "Code" key.
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
			}
		}
	}
}
