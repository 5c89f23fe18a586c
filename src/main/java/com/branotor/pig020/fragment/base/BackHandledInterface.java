package com.branotor.pig020.fragment.base;

/**
 * An activity that hands the back key to the fragment shown now; told when that fragment shows.
 */
public interface BackHandledInterface {

	/**
	 * Called from BaseFragment.onResume, after currentFragment already points at the resumed
	 * fragment.
	 */
	void setSelectedFragment();
}
