package com.branotor.pig020.fragment.base;

import android.support.v4.app.FragmentActivity;

/**
 * An activity that knows which of its fragments shows now.
 */
public class BaseFragmentActivity extends FragmentActivity {

	/**
	 * Set by each BaseFragment in onResume, and null until the first one resumes.
	 */
	BaseFragment currentFragment;

	public BaseFragment getCurrentFragment() {
		return currentFragment;
	}
}
