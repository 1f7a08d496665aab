/*
 * Binds each task to one row of the task list, showing its title with progress, its points rule
 * and a completion button.
 */
package com.belvaren.cloud.linfen.module.personalnew.signin;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.TaskBean;

import java.util.List;

class TaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {
    public TaskAdapter(List<TaskBean> data) {
        super(R.layout.layout_sign_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        // The title shows progress as now/total, e.g. now 1 and total 7 give "Title(1/7)"; the
        // description puts the per-action points before the task text.
        helper.setText(R.id.task_item_title,item.getTitle()+"("+item.getNow()+"/"+item.getTotal()+")")
                .setText(R.id.task_item_des,item.getEvery()+"积分/"+item.getDesc())
                .setText(R.id.task_item_complete,item.isCompletel()?"已完成":"去完成");
        // The selected state follows completion, so the button's look can change from the same
        // flag that picks the "done" or "go do" text.
        helper.getView(R.id.task_item_complete).setSelected(item.isCompletel());
    }
}
