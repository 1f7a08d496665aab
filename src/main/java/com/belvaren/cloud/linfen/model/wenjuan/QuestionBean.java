/*
 * Carries one question's id, type, item text and option list from JSON, plus answer state: a
 * single answer string, a position and a list of picked strings. The type string is parsed into
 * the view type, so each kind of question gets its own layout.
 */
package com.belvaren.cloud.linfen.model.wenjuan;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A questionnaire page. type: 1 single choice, 2 multiple choice, 3 and 4 text, 5 the description;
 * it is also the view type.
 */
public class QuestionBean implements MultiItemEntity {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("item")
    private String item;
    @SerializedName("option")
    private List<OptionsItem> option;
    /**
     * The answer fields carry no annotation; Gson maps them only under their own field names.
     */
    private String selectedanswer;
    private int selectedposition;
    /**
     * Created with the instance, so a new question starts with an empty, modifiable list that
     * getSelectedArr hands out directly for callers to add and remove picks.
     */
    private List<String> selectedArr = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public List<OptionsItem> getOption() {
        return option;
    }

    public String getSelectedanswer() {
        return selectedanswer;
    }

    public void setSelectedanswer(String selectedanswer) {
        this.selectedanswer = selectedanswer;
    }

    public void setSelectedposition(int selectedposition) {
        this.selectedposition = selectedposition;
    }

    public List<String> getSelectedArr() {
        return selectedArr;
    }

    @Override
    public int getItemType() {
        try {
            // Example: type "2" gives view type 2; null or a non-number throws
            // NumberFormatException and maps to 0.
            return Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
