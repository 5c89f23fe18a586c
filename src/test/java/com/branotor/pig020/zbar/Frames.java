package com.branotor.pig020.zbar;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;

/**
 * Shows the scanner's camera a frame: a grey preview frame holding a printed code.
 */
public final class Frames {

	public static void show(CaptureActivity scanner, String text, BarcodeFormat format) throws Exception {
		shadowOf(scanner.camera).invokePreviewCallback(frame(scanner.camera, text, format));
	}

	/** An NV21 preview frame of the camera's size, the code black on white in its middle. */
	public static byte[] frame(Camera camera, String text, BarcodeFormat format) throws Exception {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// NV21 is a full-size luminance plane followed by a half-size chroma plane; for example,
		// 640x480 gives 307200 + 153600 = 460800 bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		// Every luminance byte starts white, so only the code's dark modules stand out.
		Arrays.fill(frame, (byte) 0xff);
		if (text != null) {
			int side = Math.min(size.width, size.height) * 3 / 4;
			// Formats other than QR are requested half as tall as they are wide.
			BitMatrix code = new MultiFormatWriter().encode(text, format, side, format == BarcodeFormat.QR_CODE ? side : side / 2);
			int left = (size.width - code.getWidth()) / 2, top = (size.height - code.getHeight()) / 2;
			for (int y = 0; y < code.getHeight(); y++) {
				for (int x = 0; x < code.getWidth(); x++) {
					if (code.get(x, y)) {
						// Only the luminance plane is written: row-major, one byte per pixel,
						// width bytes to a row.
						frame[(top + y) * size.width + left + x] = 0;
					}
				}
			}
		}
		return frame;
	}
}
