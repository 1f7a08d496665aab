/*
 * Shows CommBean rows in the comment list, inflating item_newscomm for each row.
 */
package com.belvaren.cloud.linfen.module.paike;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.CommBean;

import java.util.List;

public class PaikeCommentAdapter extends BaseQuickAdapter<CommBean, BaseViewHolder> {

    public PaikeCommentAdapter(List<CommBean> list) {
        super(R.layout.item_newscomm, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommBean item) {

    }
}
