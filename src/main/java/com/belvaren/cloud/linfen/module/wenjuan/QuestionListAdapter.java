/*
 * Binds a QuestionBean's options, lettering them from A by position and colouring and checking the
 * selected ones. Taps on option_root go to the adapter's OnItemChildClickListener. For single
 * choice, the caller must pass the new position to setSelectedposition and refresh the list,
 * because nothing here updates it. Multiple choice reads the question's selected list on every
 * bind.
 */
package com.belvaren.cloud.linfen.module.wenjuan;

import android.graphics.Color;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.wenjuan.OptionsItem;
import com.belvaren.cloud.linfen.model.wenjuan.QuestionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The options of one choice question. A single-choice question marks the option at the selected
 * position; a multiple-choice one marks every option whose id is in the question's selected list.
 */
public class QuestionListAdapter extends BaseQuickAdapter<OptionsItem, BaseViewHolder> {
    private final QuestionBean question;
    private final boolean single;
    /**
     * -1 matches no position, so no option of a single-choice question shows as checked until a
     * position is set.
     */
    private int selectedposition = -1;

    public QuestionListAdapter(QuestionBean question, boolean single) {
        super(R.layout.item_question_option, question.getOption());
        this.question = question;
        this.single = single;
    }

    public void setSelectedposition(int selectedposition) {
        this.selectedposition = selectedposition;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionsItem item) {
        // Subtracts the header count to get the option's index in the data; with one header,
        // layout position 1 is option 0, lettered "A".
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // Single choice compares positions and multiple choice compares option ids; a null
        // selected list means nothing is checked.
        boolean checked = single ? position == selectedposition
                : question.getSelectedArr() != null && question.getSelectedArr().contains(item.getId());
        // 'A' plus the index gives the letter, e.g. index 2 gives "C. " before the title.
        helper.setText(R.id.option_text, (char) ('A' + position) + ". " + item.getTitle())
                .setTextColor(R.id.option_text, checked ? Color.parseColor("#CC0000") : Color.parseColor("#333333"))
                .setChecked(R.id.option_check, checked)
                .addOnClickListener(R.id.option_root);
    }
}
