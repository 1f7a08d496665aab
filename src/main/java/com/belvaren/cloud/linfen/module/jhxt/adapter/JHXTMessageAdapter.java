/*
 * Binds message items into the item_message_jhxt row. The title is drawn as rich text, and each
 * embedded image is forced to one fixed square size. The creation time is shown as plain text, and
 * a tap on the row's root view is passed to the adapter's child-click listener rather than handled
 * here.
 */
package com.belvaren.cloud.linfen.module.jhxt.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.jhxt.JHXT_MessageBean;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.List;

public class JHXTMessageAdapter extends BaseQuickAdapter<JHXT_MessageBean, BaseViewHolder> {
    public JHXTMessageAdapter(List<JHXT_MessageBean> data) {
        super(R.layout.item_message_jhxt, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, JHXT_MessageBean item) {
        final TextView titile = helper.getView(R.id.notify_title);
        // Automatic fixing is turned off, so image sizing is left to onImageReady below; the other
        // callbacks are empty, so those stages keep the library's own handling.
        RichText.from(item.getTitle1()).autoFix(false).scaleType(ImageHolder.ScaleType.fit_xy).fix(new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder holder) {

            }

            @Override
            public void onLoading(ImageHolder holder) {

            }

            @Override
            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {

            }

            @Override
            public void onImageReady(ImageHolder holder, int width, int height) {
                // Width and height both come from the x120 dimension, so each image that reaches
                // this callback is drawn square, whatever its real proportions.
                holder.setWidth(mContext.getResources().getDimensionPixelSize(R.dimen.x120));
                holder.setHeight(mContext.getResources().getDimensionPixelSize(R.dimen.x120));
            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {

            }
        }).into(titile);
        helper.setText(R.id.notify_time, item.getCreate_time());
        helper.addOnClickListener(R.id.notice_root);
    }
}
