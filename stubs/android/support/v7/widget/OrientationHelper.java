/*
 * Stand-in for the support library's OrientationHelper (not served here): its orientation value.
 */
package android.support.v7.widget;

public abstract class OrientationHelper {

	public static final int VERTICAL = 1;
}
