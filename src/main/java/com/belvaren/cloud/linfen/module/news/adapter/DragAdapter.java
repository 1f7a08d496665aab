/*
 * Backs a grid of news channels, drawing each channel name in one of two modes chosen by type:
 * type 0 styles the selected channel and the first three fixed channels, and any other type treats
 * every item as one that can be added. The list passed in is stored as is, and
 * deleteDataAtPosition, addDataAtPosition and reorderItems change it in place, so the caller's
 * list changes too. Edit mode and animFlag only take effect on the next getView pass, which means
 * after a notifyDataSetChanged call. When animFlag is set, the last item is drawn invisible.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ListBaseAdapter;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;

import java.util.Collections;
import java.util.List;

/**
 * 可拖拽的Adapter
 */
public class DragAdapter extends ListBaseAdapter<NewsChannelBean> {
    /**
     * 是否为编辑模式
     */
    private boolean isEdit;


    /**
     * 拖动变化
     */
    private int mHidePosition = -1;

    /**
     * 为true时最后一项不可见
     */
    boolean animFlag = false;

    /**
     * The selectedposition field stays at its default of 0 here, so with type 0 the first channel
     * gets the selected styling.
     */
    public DragAdapter(Activity context, List<NewsChannelBean> channelList, int type) {
        super(context);
        this.list = channelList;

        this.type = type;
        isEdit = false;

    }

    /**
     * selectedposition is the index that gets the highlight background and red text when type is
     * 0.
     */
    public DragAdapter(Activity context, List<NewsChannelBean> channelList, int type,int selectedposition) {
        super(context);
        this.list = channelList;

        this.type = type;
        this.selectedposition = selectedposition;
        isEdit = false;

    }

    /**
     * isEdit and getEdit both return the same flag.
     */
    public boolean isEdit() {
        return isEdit;
    }
    public boolean getEdit() {
        return isEdit;
    }

    /**
     * This does not refresh the grid, so the close icons only change after a refresh such as
     * reset().
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * 设置频道列表
     *
     * @param channelList
     */
    public void setList(List<NewsChannelBean> channelList) {

        // The new list is stored directly and is not copied.
        this.list = channelList;

        notifyDataSetChanged();
    }

    private int type;

    private int selectedposition;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public void appendData(List<NewsChannelBean> newData, boolean isReload) {
        super.appendData(newData, isReload);
    }

    /**
     * This does not refresh the grid, so the last item only hides or shows on the next redraw.
     */
    public void setAnim(boolean flag) {
        animFlag = flag;
    }

    /**
     * 删除数据
     *
     * @param pos
     */
    public void deleteDataAtPosition(int pos) {
        // Removes by index, so pos must be between 0 and size minus 1.
        list.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * 增加数据
     */
    public void addDataAtPosition(NewsChannelBean item, int pos) {
        // -1 appends at the end; any other pos inserts before the item at that index, for example
        // pos 2 puts the item third and shifts the rest one place on.
        if (pos == -1) {
            list.add(item);
        } else {
            list.add(pos, item);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsChannelBean bean = list.get(position);

        if (convertView == null) {

            // A view is inflated only when none is recycled, so every style and visibility below
            // is set on each call to clear what the recycled view showed.
            convertView = LayoutInflater.from(context).inflate(R.layout.news_channel_item, parent, false);
        }

        TextView tv = (TextView) convertView.findViewById(R.id.news_cancel_griditem_tv);

        ImageView close = (ImageView) convertView.findViewById(R.id.img_channel_item_close_id);
        if (type == 0) {
            //设置当前选中颜色
            if (position == selectedposition) {

                tv.setBackgroundResource(R.drawable.bg_7_corner_primary_slide);
                tv.setTextColor(context.getResources().getColor(R.color.red_F44c29));
            } else {
                // The first three channels look fixed (grey text on a light background), matching
                // the branch below that hides their delete button.
                if (position==0 ||position==1 || position==2){
                    tv.setTextColor(Color.parseColor("#777777"));
                    tv.setBackgroundResource(R.drawable.bg_7_corner_f1f1f1);

                }else {
                    tv.setTextColor(Color.parseColor("#222222"));
                    tv.setBackgroundResource(R.drawable.channel_item);
                }

            }
        }
        if (isEdit) {
            //在编辑模式下
            if (type == 0) {//0 频道

                //设置删除按钮可以显示或者隐藏
                if (position == 0 || position == 1 || position == 2) {
                    close.setVisibility(View.GONE);
                } else {
                    close.setVisibility(View.VISIBLE);
                }
            } else {

                // Outside channel mode, the close image becomes an add icon and is shown on every
                // item.
                close.setVisibility(View.VISIBLE);
                close.setImageResource(R.drawable.add_channel);
            }

        } else {
            close.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the cell's space, so in a list of 10 with animFlag set, position 9
        // leaves an empty slot.
        if (position == (list.size() - 1) && animFlag) {

            convertView.setVisibility(View.INVISIBLE);
        } else {
            convertView.setVisibility(View.VISIBLE);
        }
        tv.setText(bean.getCnname());
        // The tag holds the position the view was last bound to.
        tv.setTag(position);
        return convertView;
    }

    /**
     * 排序
     *
     * @param dragPostion
     * @param dropPostion
     */
    public void reorderItems(int dragPostion, int dropPostion) {

        // Moves the item by swapping neighbours one step at a time. For [A,B,C,D,E], dragging 1 to
        // 4 swaps (1,2), (2,3) and (3,4), giving [A,C,D,E,B]. Equal positions do nothing. The grid
        // is not refreshed, so call reset() afterwards.
        NewsChannelBean draggedItem = list.get(dragPostion);
        if (dragPostion < dropPostion) {
            for (int i = dragPostion; i < dropPostion; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else if (dragPostion > dropPostion) {
            for (int i = dragPostion; i > dropPostion; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        list.set(dropPostion, draggedItem);

    }

    /**
     * 当前拖动显示状态
     *
     * @param hidePosition
     */
    public void setHideItem(int hidePosition) {
        // mHidePosition is stored and the grid is redrawn.
        this.mHidePosition = hidePosition;
        notifyDataSetChanged();

    }

    /**
     * 刷新列表
     */
    public void reset() {
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an item's id changes whenever it moves.
        return position;
    }
}
