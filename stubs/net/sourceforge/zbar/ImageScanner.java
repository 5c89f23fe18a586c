/*
 * Stand-in for ZBar's ImageScanner (ZBar's Android library is not served here): a working
 * replacement that decodes the grey frame with zxing, every QR and bar code in it.
 */
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.EnumMap;
import java.util.Map;

public class ImageScanner {

	private SymbolSet results = new SymbolSet();

	/** ZBar's scan density only trades speed for recall; zxing reads every line anyway. */
	public void setConfig(int symbol, int config, int value) {
	}

	/** Returns how many symbols were found; they are then in getResults. */
	public int scanImage(Image image) {
		results = new SymbolSet();
		if (image.data == null || image.data.length < image.width * image.height) {
			return 0;
		}
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width,
				image.height, 0, 0, image.width, image.height, false);
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		try {
			for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader())
					.decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints)) {
				results.add(new Symbol(result.getText()));
			}
		} catch (NotFoundException e) {
			return 0;
		}
		return results.size();
	}

	public SymbolSet getResults() {
		return results;
	}
}
