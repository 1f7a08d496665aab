/*
 * Binds channel rows for a horizontal list and draws the row at playposition in a selected style:
 * a smaller picture, red jiemudan text on the selected background, and the time_name label shown.
 * Every other row gets the larger picture, grey text, the unselected background and a hidden
 * time_name. Each bind also loads the logo with Glide and registers clicks on jiemudan and
 * tv_show_item_root for the owner's item child listener.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.shiting.model.PindaoBean;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public class TVShowHorizontalListAdapter extends BaseQuickAdapter<PindaoBean, BaseViewHolder> {
    /**
     * Layout position that is drawn as selected; it starts at the first row.
     */
    private int playposition = 0;

    public TVShowHorizontalListAdapter(List<PindaoBean> data) {
        super(R.layout.layout_tvshow_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PindaoBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.tv_show_item_pic);
        QMUILinearLayout qmui_root = (QMUILinearLayout) helper.getView(R.id.tv_show_itemroot);
        qmui_root.setRadius(mContext.getResources().getDimensionPixelSize(R.dimen.x10));
        qmui_root.setShadowElevation(mContext.getResources().getDimensionPixelSize(R.dimen.x10));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The holder's layout position is compared here, so any header rows count toward it.
        if (helper.getLayoutPosition() == getPlayposition()) {
            lp.width = mContext.getResources().getDimensionPixelSize(R.dimen.x134);
            lp.height = mContext.getResources().getDimensionPixelSize(R.dimen.x79);
            helper.setTextColor(R.id.jiemudan, Color.parseColor("#FD2A3C"));
            helper.setBackgroundRes(R.id.jiemudan, R.drawable.bg_jiemudan);
            // setGone with true makes time_name visible; false hides it.
            helper.setGone(R.id.time_name, true);

        } else {
            lp.width = mContext.getResources().getDimensionPixelSize(R.dimen.x167);
            lp.height = mContext.getResources().getDimensionPixelSize(R.dimen.x99);
            helper.setTextColor(R.id.jiemudan, Color.parseColor("#777777"));
            helper.setBackgroundRes(R.id.jiemudan, R.drawable.bg_jiemudan_unselected);
            helper.setGone(R.id.time_name, false);
        }
        // The same image serves as placeholder and error picture, and dontAnimate stops recycled
        // rows from fading in.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_169_hor)
                .dontAnimate()
                .error(R.mipmap.ic_169_hor);
        Glide.with(mContext).load(item.getLogo()).apply(options).into(imageView);
        helper.setText(R.id.time_name, item.getProgram_time() + "|" + item.getProgram_name());
        helper.addOnClickListener(R.id.jiemudan);
        helper.addOnClickListener(R.id.tv_show_item_root);
    }

    public int getPlayposition() {
        return playposition;
    }

    /**
     * Only stores the value. Rows already bound keep their style until they are bound again.
     */
    public void setPlayposition(int playposition) {
        this.playposition = playposition;
    }
}
