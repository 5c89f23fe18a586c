package com.branotor.pig020.xrecyclerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;

/**
 * A list with header views that tells its LoadingListener to refresh when pulled down from its
 * top, and to load more when its last row comes into view, or when the rows change while it is
 * in view. Each stays quiet until its refreshComplete or loadMoreComplete.
 */
public class XRecyclerView extends RecyclerView {

	/** How far, in dp, the list must be pulled down to refresh. */
	private static final int PULL_DISTANCE = 80;

	private LoadingListener loadingListener;
	private boolean refreshEnabled;
	private boolean loadMoreEnabled;
	private boolean refreshing;
	private boolean loadingMore;
	/** Whether the last row was in view at the last layout or scroll. */
	private boolean endInView;
	/** How many rows there were at the last load-more; onScroll runs after every layout. */
	private int loadMoreTotal;
	/**
	 * -1 means the press did not start with the top row in view, so it cannot refresh.
	 */
	private float downY = -1;

	public XRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Headers alone never count as the end. With 2 headers and 20 in total, first 15
				// plus 5 visible reaches 20 and counts.
				boolean atEnd = total > getHeaderViewsCount() && first + visible >= total;
				// Fires on arriving at the end. While the list stays at the end, it fires again
				// only if the row count has changed since the last load.
				if (loadMoreEnabled && !loadingMore && loadingListener != null && atEnd
						&& (!endInView || total != loadMoreTotal)) {
					loadingMore = true;
					loadMoreTotal = total;
					loadingListener.onLoadMore();
				}
				// Updated on every call, so leaving the end and coming back fires again.
				endInView = atEnd;
			}
		});
	}

	public void setLoadingListener(LoadingListener loadingListener) {
		this.loadingListener = loadingListener;
	}

	public void enableRefresh() {
		refreshEnabled = true;
	}

	public void enableLoadMore() {
		loadMoreEnabled = true;
	}

	/** A thin grey line between rows, none under the headers. */
	public void applyDefaultStyle() {
		setDivider(new ColorDrawable(0xFFE0E0E0));
		setDividerHeight(1);
		setHeaderDividersEnabled(false);
	}

	public void refreshComplete() {
		refreshing = false;
	}

	public void loadMoreComplete() {
		loadingMore = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// Only a press that starts with the first row in view can pull to refresh.
			downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			if (refreshEnabled && !refreshing && loadingListener != null && downY >= 0
					&& event.getY() - downY > PULL_DISTANCE * getResources().getDisplayMetrics().density) {
				refreshing = true;
				loadingListener.onRefresh();
			}
			// Reset on every release, so the next gesture starts fresh.
			downY = -1;
		}
		// The touch always reaches the list, so a pull still scrolls it.
		return super.dispatchTouchEvent(event);
	}
}
