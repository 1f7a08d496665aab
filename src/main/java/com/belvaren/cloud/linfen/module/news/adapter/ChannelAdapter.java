/*
 * Drives a channel editor grid made of four row types: the my-channels header, my channels, the
 * recommended header and other channels. The header's button toggles edit mode. In edit mode the
 * close icon on a my-channel item retypes it to an other channel and hands the move to
 * OnChannelDragListener. When the first other item is on screen, that move is covered by a mirror
 * image sliding to where the item will land. Long press, or a touch held past SPACE_TIME in edit
 * mode, asks the listener to start a drag. The RecyclerView is captured when holders are created,
 * and the edit flag is shared between convert and startEditMode.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.news.listener.OnChannelDragListener;
import com.belvaren.cloud.linfen.utils.LogUtils;

import java.util.List;

public class ChannelAdapter extends BaseMultiItemQuickAdapter<NewsChannelBean, BaseViewHolder> {

    /**
     * Milliseconds a finger must stay down in edit mode before a move starts a drag.
     */
    private static final long SPACE_TIME = 100L;

    /**
     * Read by convert when an item is bound, and pushed to already attached items by
     * startEditMode.
     */
    private boolean mIsEdit = false;

    /**
     * Set in onCreateViewHolder; startEditMode and the close handler both use it, so they can only
     * run after the first holder exists.
     */
    private RecyclerView mRecyclerView;

    private int ANIM_TIME = 360;

    private OnChannelDragListener onChannelDragListener;

    /**
     * The my-channels header holder, kept so a long press on any channel can switch that header's
     * button to the done text.
     */
    private BaseViewHolder mEditViewHolder;


    /**
     * Time of the last ACTION_DOWN in edit mode, reset to 0 on up or cancel.
     */
    private long startTime;

    public ChannelAdapter(List data) {
        super(data);
        addItemType(NewsChannelBean.TYPE_MY, R.layout.dialog_my_channel);
        addItemType(NewsChannelBean.TYPE_MY_CHANNEL, R.layout.dialog_item_my_channel_);
        addItemType(NewsChannelBean.TYPE_OTHER, R.layout.dialog_other_channel);
        addItemType(NewsChannelBean.TYPE_OTHER_CHANNEL, R.layout.dialog_item_other_channel_);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent passed here is the RecyclerView itself, so caching it gives the adapter its
        // layout manager and attached children.
        mRecyclerView = (RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, NewsChannelBean item) {
        //通过多布局类型,设置不同的数据和事件处理

        switch (baseViewHolder.getItemViewType()) {
            //小标题---》我的频道
            case NewsChannelBean.TYPE_MY:
                mEditViewHolder = baseViewHolder;
                baseViewHolder.setOnClickListener(R.id.tv_my_complete_id, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mIsEdit) {
                            startEditMode(true);
                            baseViewHolder.setText(R.id.tv_my_complete_id, "完成");
                        } else {
                            startEditMode(false);
                            baseViewHolder.setText(R.id.tv_my_complete_id, "编辑");
                        }
                    }
                }).addOnClickListener(R.id.img_my_close_id);
                break;
            //我的频道
            case NewsChannelBean.TYPE_MY_CHANNEL:
                // Items bound or rebound later take the current edit state, which covers items
                // scrolled into view after startEditMode ran.
                baseViewHolder.setVisible(R.id.img_channel_item_close_id, mIsEdit);

                baseViewHolder.setOnLongClickListener(R.id.tv_channel_item_id, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (!mIsEdit) {
                            startEditMode(true);
                            mEditViewHolder.setText(R.id.tv_my_complete_id, "完成");
                        }
                        // A long press first enters edit mode if needed, then asks for a drag;
                        // returning true consumes the press, so no click follows it.
                        if (onChannelDragListener != null)
                            onChannelDragListener.onStarDrag(baseViewHolder);
                        return true;
                    }
                })
                        .setOnTouchListener(R.id.tv_channel_item_id, new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // Outside edit mode this listener does nothing and lets the long
                                // press enter edit mode.
                                if (!mIsEdit) {
                                    return false;
                                }
                                switch (event.getAction()) {
                                    //按下记录时间
                                    case MotionEvent.ACTION_DOWN:
                                        startTime = System.currentTimeMillis();
                                        break;
                                    case MotionEvent.ACTION_MOVE:
                                        //移动时, 如果按下的时间超过 SPACE_TIME, 说明是长按
                                        if (System.currentTimeMillis() - startTime > SPACE_TIME) {
                                            if (onChannelDragListener != null)
                                                onChannelDragListener.onStarDrag(baseViewHolder);
                                        }
                                        break;
                                    case MotionEvent.ACTION_UP:
                                    case MotionEvent.ACTION_CANCEL:
                                        startTime = 0;
                                        break;
                                }
                                // Returning false lets the long-click and click listeners on the
                                // same view still get the events.
                                return false;
                            }
                        })
                        .getView(R.id.img_channel_item_close_id).setTag(true);//这里是为了编辑模式时， 列表"刷新"后，还能记住之前状态
                baseViewHolder.setText(R.id.tv_channel_item_id, item.getCnname())
                        .setOnClickListener(R.id.img_channel_item_close_id, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Close clicks act only in edit mode.
                                if (mIsEdit) {
                                    int otherFirstPosition = getOtherFirstPosition();
                                    int currentPosition = baseViewHolder.getAdapterPosition();
                                    LogUtils.i("currentPosition-->" + currentPosition);
                                    LogUtils.i("otherFirstPosition-->" + otherFirstPosition);
                                    View otherView = mRecyclerView.getLayoutManager().findViewByPosition(otherFirstPosition);
                                    View currentView = mRecyclerView.getLayoutManager().findViewByPosition(currentPosition);
                                    // The animated path runs only when the first other-channel
                                    // item is an attached child; otherwise the item is moved with
                                    // no animation.
                                    if (mRecyclerView.indexOfChild(otherView) >= 0 && otherFirstPosition != -1) {
                                        //先判断view是否可见
                                        int spanCount = ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount();
                                        //找出移动到的位置
                                        int targetX = otherView.getLeft();
                                        int targetY = otherView.getTop();

                                        // When the my-channel count leaves exactly one item on the
                                        // last row, removing an item empties that row and the
                                        // other section moves up a row. With 4 spans and 5 my
                                        // channels, 5 % 4 = 1, so the target is raised by one item
                                        // height.
                                        if (getMyChannelSize() % spanCount == 1) {
                                            //换行时的偏移量
                                            targetY -= otherView.getHeight();
                                        }

                                        // The type is switched before the listener call, so once
                                        // the list is rearranged the item binds with the
                                        // other-channel layout.
                                        item.setItemType(NewsChannelBean.TYPE_OTHER_CHANNEL);

                                        // The target passed is otherFirstPosition - 1. For
                                        // example, current 2 and first other 9 give 8, the slot
                                        // that first other item holds once the item above it is
                                        // taken out.
                                        if (onChannelDragListener != null)
                                            onChannelDragListener.onMoveToOtherChannel(currentPosition, otherFirstPosition - 1);
                                        startAnimation(currentView, targetX, targetY);

                                    } else {
                                        item.setItemType(NewsChannelBean.TYPE_OTHER_CHANNEL);
                                        // With no other channel at all, the list size stands in,
                                        // so the target becomes the last index, size - 1.
                                        otherFirstPosition = otherFirstPosition == -1 ? mData.size() : otherFirstPosition;

                                        if (onChannelDragListener != null)
                                            onChannelDragListener.onMoveToOtherChannel(currentPosition, otherFirstPosition - 1);
                                    }
                                }
                            }
                        });
                break;
            //小标题---》频道推荐
            case NewsChannelBean.TYPE_OTHER:
                baseViewHolder.setText(R.id.tv_other_channel_id, "频道推荐");
                break;
            //其他频道
            case NewsChannelBean.TYPE_OTHER_CHANNEL:
                baseViewHolder.setText(R.id.tv_channel_item_id, item.getCnname())
                        .setVisible(R.id.img_channel_item_close_id, false)
                        .addOnClickListener(R.id.tv_channel_item_id);
                break;

        }
    }

    /**
     * 设置拖拽监听器
     */
    public void setOnChannelDragListener(OnChannelDragListener onChannelDragListener) {
        this.onChannelDragListener = onChannelDragListener;
    }

    /**
     * 开始编辑模式
     */
    private void startEditMode(boolean startEdit) {
        // Only attached children are updated here; items not yet on screen get the state later
        // from convert.
        mIsEdit = startEdit;
        int firstPosition = 0;
        int lastPosition = mRecyclerView.getChildCount();
        for (int i = firstPosition; i < lastPosition; i++) {
            ImageView ivDelete = mRecyclerView.getChildAt(i).findViewById(R.id.img_channel_item_close_id);
            if (ivDelete != null) {
                // 非固定的频道可以进行删除操作
                boolean visible = ivDelete.getTag() != null && (boolean) ivDelete.getTag();
                ivDelete.setVisibility(visible && mIsEdit ? View.VISIBLE : View.INVISIBLE);
            }
        }

    }

    //获取其他频道的位置（最上面）
    private int getOtherFirstPosition() {
        // Scans from the top and returns the first other-channel item, which sits after the
        // recommended header; returns -1 when there is none.
        for (int i = 0; i < mData.size(); i++) {
            if (NewsChannelBean.TYPE_OTHER_CHANNEL == mData.get(i).getItemType()) {
                return i;
            }
        }

        return -1;
    }

    //获取我的频道的个数；
    public int getMyChannelSize() {
        // Counts only TYPE_MY_CHANNEL entries, not headers; the close handler uses it for its
        // row-wrap check.
        int myChannelSize = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == NewsChannelBean.TYPE_MY_CHANNEL) {
                myChannelSize++;
            }
        }


        return myChannelSize;
    }

    /**
     * 给CurrentView加上动画
     *
     * @param currentView   点击的View
     * @param targetX       移动到目标的X
     * @param targetY       移动到目标的Y
     */
    private void startAnimation(final View currentView, int targetX, int targetY) {

        // The mirror goes into the RecyclerView's parent, so it can move over the list without
        // becoming one of its children.
        final ViewGroup parent = (ViewGroup) mRecyclerView.getParent();

        // 添加“镜像”View
        final ImageView mirrorView = addMirrorView(parent, currentView);

        // 获取移动的View“镜像”View 的 动画
        TranslateAnimation translateAnimator = getTranslateAnimator(targetX - currentView.getLeft(), targetY - currentView.getTop());

        // 原始的Item隐藏
        currentView.setVisibility(View.INVISIBLE);

        mirrorView.startAnimation(translateAnimator);

        // 动画结束的回调
        translateAnimator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the animation ends the mirror is removed and the original is shown again if
                // it is still invisible.
                parent.removeView(mirrorView);
                if (currentView.getVisibility() == View.INVISIBLE) {
                    currentView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 获取 移动的View“镜像”View
     */
    private ImageView addMirrorView(ViewGroup parent, View view) {
        // The cache is rebuilt and then copied into a new Bitmap before caching is turned off, so
        // the mirror keeps its image after the cache is released.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        ImageView mirrorView = new ImageView(view.getContext());
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        mirrorView.setImageBitmap(bitmap);
        view.setDrawingCacheEnabled(false);
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);


        int[] parentLocation = new int[2];
        mRecyclerView.getLocationOnScreen(parentLocation);
        // The mirror is sized to the snapshot and placed with FrameLayout margins.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        //因为 item在 RecyclerView中，RecyclerView 又在 parent中，所以定位的时候，要减去 RecyclerView的偏移量
        params.setMargins(locations[0], locations[1] - parentLocation[1], 0, 0);
        parent.addView(mirrorView, params);
        return mirrorView;
    }

    /**
     * 获取Item 移动的动画
     */
    private TranslateAnimation getTranslateAnimator(float targetX, float targetY) {
        // A RELATIVE_TO_SELF start of 0 begins at the current spot; the end values are absolute
        // pixel offsets.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE, targetX,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE, targetY);

        translateAnimation.setDuration(ANIM_TIME);
        // Fill-after holds the mirror at the target until onAnimationEnd removes it.
        translateAnimation.setFillAfter(true);

        return translateAnimation;
    }

}
