/*
 * Stand-in for ZBar's Image (ZBar's Android library is not served here): a camera frame. Only the
 * "Y800" format is read, the grey plane at the start of the data.
 */
package net.sourceforge.zbar;

public class Image {

	final int width;
	final int height;
	byte[] data;

	public Image(int width, int height, String format) {
		if (!"Y800".equals(format)) {
			throw new IllegalArgumentException("unsupported format " + format);
		}
		this.width = width;
		this.height = height;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
