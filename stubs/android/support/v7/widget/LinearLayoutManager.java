/*
 * Stand-in for the support library's LinearLayoutManager (not served here): the stand-in
 * RecyclerView always lays its rows out vertically.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

	public static final int VERTICAL = OrientationHelper.VERTICAL;

	public LinearLayoutManager(Context context) {
	}

	/**
	 * Ignored here, unlike the support library's, which lays rows out horizontally when asked.
	 */
	public void setOrientation(int orientation) {
	}
}
