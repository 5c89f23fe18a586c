/*
 * Stand-in for the support library's RecyclerView (not served here): a small working vertical list
 * that hands on to the platform's ListView. An Adapter makes and binds ViewHolders as the
 * support library's does; header views are ListView's own.
 */
package android.support.v7.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Only vertical lists are drawn, so the manager is kept for its orientation alone. */
	public void setLayoutManager(LayoutManager layout) {
	}

	public void setAdapter(final Adapter<ViewHolder> adapter) {
		setAdapter(new BaseAdapter() {
			{
				adapter.observable.registerObserver(new android.database.DataSetObserver() {
					@Override
					public void onChanged() {
						notifyDataSetChanged();
					}
				});
			}

			@Override
			public int getCount() {
				return adapter.getItemCount();
			}

			@Override
			public Object getItem(int position) {
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// viewType is always 0 here, whereas the support library passes the adapter's
				// getItemViewType.
				ViewHolder holder = convertView == null ? adapter.onCreateViewHolder(parent, 0)
						: (ViewHolder) convertView.getTag();
				holder.itemView.setTag(holder);
				adapter.onBindViewHolder(holder, position);
				return holder.itemView;
			}
		});
	}

	public abstract static class Adapter<VH extends ViewHolder> {

		final DataSetObservable observable = new DataSetObservable();

		public abstract int getItemCount();

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public final void notifyDataSetChanged() {
			observable.notifyChanged();
		}
	}

	public abstract static class ViewHolder {

		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}

	public abstract static class LayoutManager {
	}
}
