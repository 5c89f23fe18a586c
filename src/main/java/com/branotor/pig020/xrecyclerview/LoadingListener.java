package com.branotor.pig020.xrecyclerview;

/**
 * Told when the list is pulled down to refresh, and when it reaches its end to load more.
 */
public interface LoadingListener {

	/**
	 * XRecyclerView calls neither again until refreshComplete or loadMoreComplete.
	 */
	void onRefresh();

	void onLoadMore();
}
