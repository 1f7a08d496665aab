/*
 * Binds FuwuItem rows in several styles chosen by the type string given at construction. Types "8"
 * and "88" show only an image, "9" and "10" show a name and an image, and "88" also sets
 * horizontal padding by grid column. Every row registers fuwu_item_root for child clicks. The
 * caller supplies the layout id, so that layout must contain the views its type looks up.
 */
package com.belvaren.cloud.linfen.module.zhengwu_taiyuan;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.service.FuwuItem;

import java.util.List;

public class ZhengwuListAdapter extends BaseQuickAdapter<FuwuItem, BaseViewHolder> {

    /**
     * Fixed at construction. Because the switch in convert works on this value, a null type throws
     * NullPointerException there.
     */
    private String type;

    public ZhengwuListAdapter(int layoutId, List<FuwuItem> list, String type) {
        super(layoutId, list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FuwuItem item) {
        if ("8".equals(type)) {

        }

        // Four-column grid: wider outer padding on the first and last column
        if ("88".equals(type)) {
            LinearLayout root = helper.getView(R.id.fuwu_item_root);
            // The layout position modulo 4 gives the column, and this count includes any header
            // rows. For example, position 7 gives 3, the last column, which gets x5 on the left
            // and x10 on the right. Columns 0 and 3 get the wider x10 on their outer edge.
            if (helper.getLayoutPosition() % 4 == 0) {
                root.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.x10), 0, mContext.getResources().getDimensionPixelSize(R.dimen.x5), 0);
            } else if (helper.getLayoutPosition() % 4 == 1) {
                root.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.x5), 0, mContext.getResources().getDimensionPixelSize(R.dimen.x5), 0);
            } else if (helper.getLayoutPosition() % 4 == 2) {
                root.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.x5), 0, mContext.getResources().getDimensionPixelSize(R.dimen.x5), 0);
            } else if (helper.getLayoutPosition() % 4 == 3) {
                root.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.x5), 0, mContext.getResources().getDimensionPixelSize(R.dimen.x10), 0);
            }
        }

        // Click registration is done for every type, so layouts for types "9" and "10" must also
        // contain fuwu_item_root.
        helper.addOnClickListener(R.id.fuwu_item_root);

        // Type values other than the four listed bind no content.
        switch (this.type) {
            case "8":
            case "88":
                // When pic is null or empty, no load is started and the image view is left as it
                // is. The placeholder shows only while a load is running.
                if (!TextUtils.isEmpty(item.getPic())) {
                    Glide.with(mContext)
                            .load(item.getPic())
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.ic_169_hor)
                                    .error(R.mipmap.ic_169_hor)
                            )
                            .into((ImageView) helper.getView(R.id.fuwu_item_img));
                }
                break;
            case "9":
            case "10":
                // Only these types set a name, on minsheng_item_name, so their layouts need that
                // id and minsheng_item_pic.
                helper.setText(R.id.minsheng_item_name, item.getName());
                if (!TextUtils.isEmpty(item.getPic())) {
                    Glide.with(mContext)
                            .load(item.getPic())
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.ic_169_hor)
                                    .error(R.mipmap.ic_169_hor)
                            )
                            .into((ImageView) helper.getView(R.id.minsheng_item_pic));
                }
                break;
        }
    }

}
