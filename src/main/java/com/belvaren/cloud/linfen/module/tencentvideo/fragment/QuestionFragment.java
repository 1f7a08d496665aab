/*
 * Supplies only its layout: initView and initData do nothing, so the screen is the static question
 * layout.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.fragment;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;

public class QuestionFragment extends BaseFragment{

    public static QuestionFragment newInstance() {
        return new QuestionFragment();
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {

    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_question;
    }
}
