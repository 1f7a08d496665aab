/*
 * A ListView-style adapter listing hot-search terms that uses the view-holder pattern, so reused
 * rows skip findViewById.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.HotSearchBean;

import java.util.ArrayList;
import java.util.List;

public class TagBaseAdapter extends BaseAdapter {

	private List<HotSearchBean> mList = new ArrayList<HotSearchBean>();

	private Context mContext;

	/**
	 * Attached to each inflated row with setTag and read back with getTag when the row is reused.
	 */
	static class ViewHolder {
		TextView tagBtn;
	}

	public TagBaseAdapter(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Replaces the data rather than appending to it: the given list is kept by reference, then the
	 * view is told to redraw.
	 */
	public void addData(List<HotSearchBean> mList) {
		this.mList = mList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public HotSearchBean getItem(int i) {
		return mList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Positions double as ids, so an id belongs to a position, not to a term, and changes when
		// the data changes.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		ViewHolder viewHolder = null;

		if (view == null) {
			// Uses the same item_search_history layout and tv_content_id text view as
			// SearchHistoryAdapter.
			view = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null);
			viewHolder = new ViewHolder();
			viewHolder.tagBtn = (TextView) view.findViewById(R.id.tv_content_id);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		viewHolder.tagBtn.setText(getItem(i).getContent());

		return view;
	}

}
