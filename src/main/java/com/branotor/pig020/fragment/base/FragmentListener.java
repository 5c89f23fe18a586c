package com.branotor.pig020.fragment.base;

/**
 * Marks an activity that hosts the app's fragments.
 */
public interface FragmentListener {
}
