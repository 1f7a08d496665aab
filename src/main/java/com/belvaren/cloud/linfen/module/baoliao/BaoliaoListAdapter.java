/*
 * Binds one reported item per list row: an optional selection checkbox, the title, the body text,
 * the author name and time, the author's avatar, and either one large photo or a grid of pictures.
 * Edit mode is shared by the whole adapter and changed through setedit, which rebinds every row so
 * the checkboxes appear or disappear together. Taps on the checkbox and on the row root go out as
 * child clicks through the base adapter. Taps on a photo reach the listener given to
 * setItemClickListener.
 */
package com.belvaren.cloud.linfen.module.baoliao;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.jhxt.baoliao.BaoliaoBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class BaoliaoListAdapter extends BaseQuickAdapter<BaoliaoBean, BaseViewHolder> {
    private BaoliaoItemClickListener itemClickListener;
    public interface BaoliaoItemClickListener {
        void onBaoliaoItem(BaoliaoBean baseBean);
    }


    public BaoliaoListAdapter() {
        super(R.layout.layout_item_baoliao);
    }

    /**
     * Shared by all rows and changed only through setedit, so every change is followed by a full
     * rebind.
     */
    private boolean isediting = false;
    /**
     * Built once and reused for every avatar load. It skips the memory cache and shows the default
     * avatar both while loading and when loading fails.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .skipMemoryCache(true)
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar);

    @Override
    protected void convert(BaseViewHolder helper, BaoliaoBean item) {
        RecyclerView rcvPic = (RecyclerView) helper.getView(R.id.rcv_pic);
        RoundedImageView itemBaoliaoAvatar = (RoundedImageView) helper.getView(R.id.item_baoliao_avatar);
        RoundedImageView ivPhoto = (RoundedImageView) helper.getView(R.id.iv_photo);

        // setGone takes a visible flag here: true shows the view and false removes it from the
        // layout. So an empty title or body is hidden, the single photo shows only for exactly one
        // image, and the grid shows only for two or more. With null or empty images both stay
        // gone.
        helper.setGone(R.id.baoliao_item_check, isediting)
                .setChecked(R.id.baoliao_item_check, item.isIschecked())
                .setText(R.id.item_baoliao_title, item.getTitle())
                .setGone(R.id.item_baoliao_title, !TextUtils.isEmpty(item.getTitle()))
                .setText(R.id.item_baoliao_content, item.getContent())
                .setGone(R.id.item_baoliao_content, !TextUtils.isEmpty(item.getContent()))
                .setText(R.id.item_baoliao_name, item.getUser().getNickname())
                .setText(R.id.item_baoliao_time, item.getCreatetime())
                .setGone(R.id.iv_photo, item.getImages() != null && item.getImages().size() == 1)
                .setGone(R.id.rcv_pic, item.getImages() != null && item.getImages().size() > 1)
                .addOnClickListener(R.id.baoliao_item_check)
                .addOnClickListener(R.id.item_baoliao_root);

        Glide.with(itemBaoliaoAvatar).load(item.getUser().getAvatar_path()).apply(requestOptions).into(itemBaoliaoAvatar);

        // With one image, load it into the large photo view and let a tap anywhere on the row
        // report this item.
        if (item.getImages() != null && item.getImages().size() == 1) {
            Glide.with(ivPhoto)
                    .load(item.getImages().get(0))
                    .apply(new RequestOptions()
                            .skipMemoryCache(true)
                            .placeholder(R.mipmap.ic_169_hor)
                            .error(R.mipmap.ic_169_hor))
                    .into(ivPhoto);

            helper.itemView.setOnClickListener(v -> {
                itemClickListener.onBaoliaoItem(item);
            });
        } else if (item.getImages() != null && !item.getImages().isEmpty()) {
            BaoliaoGridImageAdapter baoliaoGridImageAdapter = new BaoliaoGridImageAdapter(item.getImages());
            rcvPic.setAdapter(baoliaoGridImageAdapter);
            baoliaoGridImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                itemClickListener.onBaoliaoItem(item);
            });
        }
    }

    /**
     * Edit mode is read per row in convert, so all rows are redrawn to apply it.
     */
    public void setedit(boolean edit) {
        isediting = edit;
        notifyDataSetChanged();
    }

    public void setItemClickListener(BaoliaoItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
