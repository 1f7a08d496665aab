/*
 * Shows each QuestionBean as a full page whose layout depends on its type. Types 1 and 2 use a
 * choice layout with a nested vertical option list, types 3 and 4 a text-entry layout, and type 5
 * the description. Input is written straight into the QuestionBean objects, which the activity
 * later reads through getListdata to check and submit the answers. setNewData keeps listdata
 * pointing at the adapter's current list.
 */
package com.belvaren.cloud.linfen.module.wenjuan;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.wenjuan.QuestionBean;
import com.belvaren.cloud.linfen.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class WenjuanDetailListAdapter extends BaseMultiItemQuickAdapter<QuestionBean, BaseViewHolder> {

    /**
     * Shares the data list held by the base adapter once setNewData has run; the activity reads
     * the answers from it.
     */
    private List<QuestionBean> listdata;

    public WenjuanDetailListAdapter(List<QuestionBean> data) {
        super(data);
        if (data != null) {
            this.listdata = data;
        } else {
            this.listdata = new ArrayList<>();
        }
        // Maps the value of each item's getItemType to a layout. Types 1 and 2 share one layout
        // and differ only in the flag given to QuestionListAdapter.
        addItemType(1, R.layout.layout_question_single_seletor);
        addItemType(2, R.layout.layout_question_single_seletor);
        addItemType(3, R.layout.layout_question_edit);
        addItemType(4, R.layout.layout_question_edit);
        addItemType(5, R.layout.layout_question_desc);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        //1单选问题；2多选问题；3、4文本问题；5问卷说明
        switch (helper.getItemViewType()) {
            case 1:
                // The layout position counts the description page as 0, and the total leaves it
                // out. With one description page and 4 questions the pages read "第1/4题" to
                // "第4/4题".
                helper.setText(R.id.question_num, "第" + (helper.getLayoutPosition()) + "/" + (getData().size() - 1) + "题");
                helper.setText(R.id.question_title, item.getItem());
                // A new option adapter is built each time the page is bound, and it reads its
                // selection state from the bean.
                final QuestionListAdapter adapter = new QuestionListAdapter(item, true);
                RecyclerView recyc = helper.getView(R.id.question_list);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyc.setLayoutManager(linearLayoutManager);
                recyc.setAdapter(adapter);
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                        // Stores the chosen option's id in the bean at this page's position, then
                        // passes the same index to the option list so it can redraw the highlight.
                        listdata.get(helper.getLayoutPosition()).setSelectedanswer(item.getOption().get(position).getId());
                        item.setSelectedposition(position);
                        ((QuestionListAdapter)adapter).setSelectedposition(position);
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case 2:
                helper.setText(R.id.question_num, "第" + (helper.getLayoutPosition()) + "/" + (getData().size() - 1) + "题");
                helper.setText(R.id.question_title, item.getItem());
                final QuestionListAdapter adapter1 = new QuestionListAdapter(item, false);
                RecyclerView recyc1 = helper.getView(R.id.question_list);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
                linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                recyc1.setLayoutManager(linearLayoutManager1);
                recyc1.setAdapter(adapter1);
                adapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                        // Tapping an option toggles its id in the selected set. If the bean has no
                        // set, the tap is only logged and nothing is recorded.
                        if (item.getSelectedArr() != null && item.getSelectedArr().contains(item.getOption().get(position).getId())) {
                            item.getSelectedArr().remove(item.getOption().get(position).getId());
                        } else if (item.getSelectedArr() != null) {
                            item.getSelectedArr().add(item.getOption().get(position).getId());
                        } else {
                            LogUtils.e("arr is null");
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case 3:
            case 4:
                helper.setText(R.id.question_num, "第" + (helper.getLayoutPosition()) + "/" + (getData().size() - 1) + "题");
                helper.setText(R.id.title, item.getItem());
                final EditText editText = helper.getView(R.id.input_edit);
                // A recycled EditText still holds the watcher of the page it showed before.
                // Removing it before setText stops this page's text from being written into that
                // other bean and stops watchers from piling up.
                Object oldWatcher = editText.getTag(R.id.input_edit);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                editText.setText(item.getSelectedanswer());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Each change copies the whole current text into the bean, so the stored
                        // answer always matches the field.
                        item.setSelectedanswer(editText.getText().toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                };
                editText.addTextChangedListener(watcher);
                // Saving the watcher as a tag lets the next bind of this view find and remove it.
                editText.setTag(R.id.input_edit, watcher);
                break;
            case 5:
                helper.setText(R.id.title,item.getItem());
                break;
        }

    }

    @Override
    public void setNewData(List<QuestionBean> data) {
        super.setNewData(data);
        setListdata(data);
    }

    public List<QuestionBean> getListdata() {
        return listdata;
    }

    public void setListdata(List<QuestionBean> listdata) {
        this.listdata = listdata;
    }
}
