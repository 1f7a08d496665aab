/*
 * A ListView adapter for saved search records, built on ListBaseAdapter's inherited list and
 * inflater; each row shows a keyword and a delete button.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ListBaseAdapter;
import com.belvaren.cloud.linfen.model.news.SearchHisBean;
import com.belvaren.cloud.linfen.utils.ViewHolder;

import org.litepal.crud.DataSupport;

public class SearchRecordAdapter extends ListBaseAdapter<SearchHisBean> {

	public SearchRecordAdapter(Activity context) {
		super(context);
	}
	@Override
	public View getMyView(final int p, View view, final ViewGroup parent) {
		// Inflates only when no convertView is passed; otherwise the row handed in is reused.
		if (view == null)
			view = inflater.inflate(R.layout.search_record_item, parent, false);
		final String  content=list.get(p).getContent();
		TextView keyword_tv = (TextView) ViewHolder.get(view,R.id.keyword_tv);
		RelativeLayout delete_bt = (RelativeLayout) ViewHolder.get(view,R.id.delete_bt);
		keyword_tv.setText(list.get(p).getContent());
		// Deleting removes every stored SearchHisBean with the same content from LitePal, drops
		// position p from the in-memory list, then redraws. Both p and content are captured when
		// the row is bound.
		delete_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DataSupport.deleteAll(SearchHisBean.class,"content=?",content);
				list.remove(p);
				SearchRecordAdapter.this.notifyDataSetChanged();
			}
		});

		return view;
	}

}
