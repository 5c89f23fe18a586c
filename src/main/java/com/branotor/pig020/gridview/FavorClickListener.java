package com.branotor.pig020.gridview;

/**
 * Told which menu tile was tapped, by its place in the menu list.
 */
public interface FavorClickListener {

	/**
	 * position counts across pages, so the first tile of the second page is 6.
	 */
	void onFavorClick(int position);
}
