/*
 * Binds each WenjuanListBean to item_wenjuan_list, the row layout VoteMainActivity also uses. The
 * description goes into the title view, and the answer status is shown as the server sent it.
 */
package com.belvaren.cloud.linfen.module.wenjuan;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.wenjuan.WenjuanListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Questionnaire rows: description and answer status; taps on a row go to the
 * OnItemChildClickListener.
 */
public class WenJuanListAdapter extends BaseQuickAdapter<WenjuanListBean, BaseViewHolder> {

    public WenJuanListAdapter(List<WenjuanListBean> data) {
        super(R.layout.item_wenjuan_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WenjuanListBean item) {
        // Registering wenjuan_root routes row taps to the OnItemChildClickListener with the row's
        // position in the data.
        helper.setText(R.id.wenjuan_title, item.getDesc())
                .setText(R.id.wenjuan_status, item.getAns_status())
                .addOnClickListener(R.id.wenjuan_root);
    }
}
