/*
 * Decodes each camera preview frame with the fragment's ZBar scanner. Once a frame yields a
 * result, it stops the preview, beeps and vibrates, then posts each decoded code to the verify
 * endpoint, with a VerificationCallback handling each response. It reads and writes the fragment's
 * scanning flag, camera, scanner and beep player.
 */
package com.branotor.pig020.fragment;

import android.app.Service;
import android.hardware.Camera;
import android.os.Vibrator;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.branotor.pig020.utils.common.ApiUrls;
import com.branotor.pig020.utils.common.AppConfig;
import com.branotor.pig020.utils.http.HttpClientProvider;
import com.branotor.pig020.utils.http.RequestSigner;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import org.json.JSONException;
import org.json.JSONObject;

final class PreviewFrameCallback implements Camera.PreviewCallback {
    final VerificationFragment fragment;

    PreviewFrameCallback(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();

        // The frame bytes are read as an 8-bit grayscale Y800 image of the current preview size.
        Image barcode = new Image(size.width, size.height, "Y800");
        barcode.setData(data);

        int result = fragment.scanner.scanImage(barcode);

        if (result != 0) {
            // Clearing scanning ends the autofocus loop, and removing the preview callback stops
            // later frames from starting duplicate requests; VerificationCallback turns both back
            // on after a failure.
            fragment.scanning = false;
            fragment.camera.setPreviewCallback(null);
            fragment.camera.stopPreview();
            SymbolSet syms = fragment.scanner.getResults();
            // The player is null when the beep was disabled before it could be created or failed
            // to load.
            if (fragment.beepEnabled && fragment.mediaPlayer != null)
                fragment.mediaPlayer.start();
            Vibrator vibrator = (Vibrator) fragment.activity.getSystemService(Service.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
            // One POST is sent per symbol, so a frame holding two codes makes two requests, each
            // with its own callback.
            for (Symbol sym : syms) {
                String authCode = sym.getData();
                JSONObject object = new JSONObject();
                try {
                    // Along with the scanned code, the body carries the identifiers held in
                    // AppConfig.
                    object.put("mid", AppConfig.merchantId);
                    object.put("eid", AppConfig.employeeId);
                    object.put("storeid", AppConfig.storeId);
                    object.put("authcode", authCode);
                    object.put("lgcode", AppConfig.lgcode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // the payload is sent encoded together with its signature
                RequestParams params = new RequestParams();
                params.addBodyParameter("pdvs", RequestSigner.encrypt(object.toString()));
                params.addBodyParameter("sign", RequestSigner.sign(object.toString()));
                HttpClientProvider.getHttpUtils()
                        .send(HttpMethod.POST, ApiUrls.verifyUrl, params, new VerificationCallback(fragment));
            }
        }
    }
}
