/*
 * Splits a menu list into grid pages and pages through them, with one indicator dot per page
 * tinted to show the selected page. init must run first, since setMenuItems uses the indicator
 * layout and activity it stores, and tile taps go to its listener. setMenuItems builds every page
 * and dot up front. It then installs an adapter that hands out those same page views, and re-tints
 * the dots on each page change.
 */
package com.branotor.pig020.gridview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branotor.pig020.R;
import com.branotor.pig020.entity.MenuListVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The home menu: tiles in pages of six, three to a row, with a dot for each page below. A tap on
 * a tile tells the listener the tile's place in the whole menu list.
 */
public class FavorViewPager extends ViewPager {

	/**
	 * Tiles per page; with three columns that makes two rows. For 14 items, pages start at 0, 6
	 * and 12, and the last page holds 2 tiles.
	 */
	private static final int PAGE_SIZE = 6;

	private FavorClickListener listener;
	private LinearLayout indicatorLayout;
	private Activity activity;

	public FavorViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(FavorClickListener listener, LinearLayout indicatorLayout, Activity activity) {
		this.listener = listener;
		this.indicatorLayout = indicatorLayout;
		this.activity = activity;
	}

	public void setMenuItems(List<MenuListVo> items) {
		final List<View> pages = new ArrayList<View>();
		// Clears the dots from an earlier call so the dot count matches the new pages; an empty
		// list leaves no pages and no dots.
		indicatorLayout.removeAllViews();
		for (int start = 0; start < items.size(); start += PAGE_SIZE) {
			pages.add(makePage(items.subList(start, Math.min(start + PAGE_SIZE, items.size())), start));
			View dot = new View(activity);
			// Eight dp in pixels: at density 2 a dot is 16 px square, with an 8 px margin on each
			// side.
			int size = (int) (8 * getResources().getDisplayMetrics().density);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			indicatorLayout.addView(dot, params);
		}
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Pages are built once in setMenuItems, so the same view is added here and removed
				// again in destroyItem.
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		setOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showPage(position);
			}
		});
		// Tints the first dot, because onPageSelected does not run for the page shown at the
		// start.
		showPage(0);
	}

	private void showPage(int page) {
		for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
			indicatorLayout.getChildAt(i).setBackgroundColor(getResources().getColor(
					i == page ? R.color.colorTabBlue : R.color.colorTabGray));
		}
	}

	private GridView makePage(final List<MenuListVo> tiles, final int first) {
		GridView grid = new GridView(activity);
		grid.setNumColumns(3);
		grid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return tiles.size();
			}

			@Override
			public Object getItem(int position) {
				return tiles.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View tile = convertView != null ? convertView
						: activity.getLayoutInflater().inflate(R.layout.view_favor_item, parent, false);
				((ImageView) tile.findViewById(R.id.favor_icon)).setImageDrawable(tiles.get(position).getPic());
				((TextView) tile.findViewById(R.id.favor_name)).setText(tiles.get(position).getName());
				return tile;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// first is where this page starts in the full list, so tile 1 on the page starting
				// at 12 reports 13.
				listener.onFavorClick(first + position);
			}
		});
		return grid;
	}
}
