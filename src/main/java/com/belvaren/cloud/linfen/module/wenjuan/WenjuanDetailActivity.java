/*
 * Shows one questionnaire as a horizontal list that moves one page at a time, then sends the
 * answers to the server. onCreate reads the WenjuanListBean stored in the Intent under "bean" and
 * binds the views. initView then sets up paging, and initData loads the questions. The loaded
 * questions follow a type-"5" description page and go to WenjuanDetailListAdapter. The user's
 * input is written into those same QuestionBean objects, which checkDataCompleted and getresult
 * read back before dosubmit posts them. The position field holds the page on screen; scrolling and
 * the two buttons both update it, and it decides the next button's label.
 */
package com.belvaren.cloud.linfen.module.wenjuan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CustomProgressDialog;
import com.belvaren.cloud.linfen.model.SuperEntity;
import com.belvaren.cloud.linfen.model.usercenter.EmptyEntity;
import com.belvaren.cloud.linfen.model.wenjuan.QuestionBean;
import com.belvaren.cloud.linfen.model.wenjuan.QuestionListEntity;
import com.belvaren.cloud.linfen.model.wenjuan.SelectedAnswerBean;
import com.belvaren.cloud.linfen.model.wenjuan.WenjuanListBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WenjuanDetailActivity extends Activity {

    RelativeLayout detail_root;
    LinearLayout ll_back;
    TextView title_toolbar;
    RecyclerView question_recyc;
    TextView before_question;
    TextView next_question;

    private Unbinder unbinder;
    protected ImmersionBar mImmersionBar;
    private LinearLayoutManager mPagerLayoutManager;
    private SnapHelper mSnapHelper;
    private WenjuanListBean bean;
    private WenjuanDetailListAdapter mRecyclerViewAdapter;
    CustomProgressDialog dialog;
    private volatile Bitmap bitmap;
    /**
     * Index of the page on screen; it is -1 until initView sets it to 0.
     */
    private int position = -1;
    protected SPUtil spu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wenjuan_detail);
        // initData and the description page both dereference this bean, so the caller must put it
        // in the Intent.
        bean = (WenjuanListBean) getIntent().getSerializableExtra("bean");
        mSnapHelper = new PagerSnapHelper();
        // Binding fills ll_back and the other view fields, so it must come before any of them is
        // used below.
        unbinder = ButterKnife.bind(this);
        spu = SPUtil.getInstance();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarAlpha(1.0F).statusBarDarkFont(false).init();
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initView();
        initData();
    }

    private void initView() {
        mPagerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        question_recyc.setLayoutManager(mPagerLayoutManager);
        // With null data the adapter starts from its own empty list; the real pages arrive later
        // through setNewData.
        mRecyclerViewAdapter = new WenjuanDetailListAdapter(null);
        position = 0;
        question_recyc.setAdapter(mRecyclerViewAdapter);
        mSnapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes each fling stop on exactly one full page.
        mSnapHelper.attachToRecyclerView(question_recyc);
        question_recyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once the activity is finishing, scroll callbacks stop touching the views.
                if (WenjuanDetailActivity.this.isFinishing()) {
                    return;
                }
                LogUtils.e("current position:" + mPagerLayoutManager.findFirstVisibleItemPosition());
                // After a snap the first visible item is the page on screen. The last page labels
                // the button "提交" (submit), page 0 labels it "开始答题" (start) and hides the back
                // button, and any other page shows "下一题" (next) with the back button visible. For
                // example, a description page plus 3 questions gives 4 items, so position 3 shows
                // the submit label.
                position = mPagerLayoutManager.findFirstVisibleItemPosition();
                if (position == mRecyclerViewAdapter.getItemCount() - 1) {
                    next_question.setText("提交");
                } else if (position == 0) {
                    next_question.setText("开始答题");
                    before_question.setVisibility(View.INVISIBLE);
                } else {
                    next_question.setText("下一题");
                    before_question.setVisibility(View.VISIBLE);
                }
            }

        });

    }

    /**
     * Requests the questions using siteid "1", the device UUID, the uid when a user is stored, and
     * the questionnaire id as iid, all wrapped by ParamUtils.getRequestParam.
     */
    private void initData() {
        LogUtils.i("init", "get question list");
        Map<String, String> map = new HashMap<>();
        map.put("siteid", "1");
        map.put("device", DeviceUtils.getMyUUID(this));
        if (spu.getUser() != null)
            map.put("uid", spu.getUser().getUid());
        map.put("iid", bean.getId());
        Factory.provideHttpService().getQuestionList(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io()).
                filter(new Func1<SuperEntity, Boolean>() {
                    @Override
                    public Boolean call(SuperEntity superEntity) {
                        LogUtils.i("get wenti list code:" + superEntity.code);
                        if ("200".equals(superEntity.code)) {
                            return true;
                        }
                        if ("209".equals(superEntity.code)) {
                            return false;
                        }
                        return false;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<QuestionListEntity>() {
            @Override
            public void call(QuestionListEntity list) {
                List<QuestionBean> mlistData = new ArrayList<>();
                // the first page shows the questionnaire description
                QuestionBean questionBean = new QuestionBean();
                questionBean.setType("5");
                questionBean.setItem(bean.getDesc());
                // The description page goes first, so every real question sits at its own 1-based
                // number in the adapter.
                mlistData.add(questionBean);

                // The adapter is only filled when the server returns at least one question.
                // Otherwise it keeps its empty list and even the description page is not shown.
                if (list.data != null && list.data.size() > 0) {
                    mlistData.addAll((Collection) list.data);
                    mRecyclerViewAdapter.setNewData(mlistData);
                    mRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Load failures are only logged; the screen keeps whatever it already shows.
                LogUtils.i("get wenti list throwable:" + throwable.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound view fields and the two click listeners before the activity
        // is torn down.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Receives the clicks that the view binding routes from the previous and next buttons.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.before_question:
                showbeforequestion();
                break;
            case R.id.next_question:
                showafterquestion();
                break;
        }
    }

    private void showafterquestion() {

        // Before the last page, the code moves one page forward and sets position right away
        // instead of waiting for the scroll callback, so the label reflects the target page. On
        // the last page the same button validates and submits.
        if (position >= 0 && position < mRecyclerViewAdapter.getItemCount() - 1) {
            question_recyc.smoothScrollToPosition(position + 1);
            ++position;
            if (position == mRecyclerViewAdapter.getItemCount() - 1) {
                next_question.setText("提交");
            } else if (position == 0) {
                next_question.setText("开始答题");
                before_question.setVisibility(View.INVISIBLE);
            } else {
                next_question.setText("下一题");
                before_question.setVisibility(View.VISIBLE);
            }
        } else {
            if (!checkDataCompleted()) {
                return;
            }
            dosubmit(getresult());
        }


    }

    /**
     * Builds the request body by hand as {"<questionnaire id>":[...]}, adding one Gson-serialized
     * SelectedAnswerBean for each page that has an answer. The loop bound comes from getData and
     * the elements from getListdata; setNewData points both at the same list.
     */
    private String getresult() {
        SelectedAnswerBean answerbean;
        StringBuffer mresult = new StringBuffer();
        mresult.append("{\"");
        mresult.append(bean.getId());
        mresult.append("\":[");
        for (int i = 0; i < mRecyclerViewAdapter.getData().size(); i++) {
            // Single choice (type 1): opt holds a one-element list with the chosen option id.
            // Unanswered ones are skipped.
            if ("1".equals(mRecyclerViewAdapter.getListdata().get(i).getType()) &&
                    !TextUtils.isEmpty(mRecyclerViewAdapter.getListdata().get(i).getSelectedanswer())) {
                answerbean = new SelectedAnswerBean();
                answerbean.setId(mRecyclerViewAdapter.getListdata().get(i).getId());
                answerbean.setType(mRecyclerViewAdapter.getListdata().get(i).getType());
                List<String> mlist = new ArrayList<>();
                mlist.add(mRecyclerViewAdapter.getListdata().get(i).getSelectedanswer());
                answerbean.setOpt(mlist);
                String json = new Gson().toJson(answerbean);
                mresult.append(json);
                // A comma is added whenever the page is not the last index of the list, whatever
                // comes after it.
                if (i < mRecyclerViewAdapter.getListdata().size() - 1)
                    mresult.append(",");
            } else if ("2".equals(mRecyclerViewAdapter.getListdata().get(i).getType())
                    && mRecyclerViewAdapter.getListdata().get(i).getSelectedArr() != null
                    && mRecyclerViewAdapter.getListdata().get(i).getSelectedArr().size() > 0) {
                answerbean = new SelectedAnswerBean();
                answerbean.setId(mRecyclerViewAdapter.getListdata().get(i).getId());
                answerbean.setType(mRecyclerViewAdapter.getListdata().get(i).getType());
                List<String> mlist = new ArrayList<>();
                for (int j = 0; j < mRecyclerViewAdapter.getListdata().get(i).getSelectedArr().size(); j++) {
                    mlist.add(mRecyclerViewAdapter.getListdata().get(i).getSelectedArr().get(j));
                }
                answerbean.setOpt(mlist);
                String json = new Gson().toJson(answerbean);
                mresult.append(json);
                if (i < mRecyclerViewAdapter.getListdata().size() - 1)
                    mresult.append(",");
            } else if ("3".equals(mRecyclerViewAdapter.getListdata().get(i).getType()) ||
                    "4".equals(mRecyclerViewAdapter.getListdata().get(i).getType())) {
                answerbean = new SelectedAnswerBean();
                answerbean.setId(mRecyclerViewAdapter.getListdata().get(i).getId());
                answerbean.setType(mRecyclerViewAdapter.getListdata().get(i).getType());
                answerbean.setText(mRecyclerViewAdapter.getListdata().get(i).getSelectedanswer());
                String json = new Gson().toJson(answerbean);
                mresult.append(json);
                if (i < mRecyclerViewAdapter.getListdata().size() - 1)
                    mresult.append(",");
            }


        }

        mresult.append("]");
        mresult.append("}");
        String finalresult = mresult.toString();
        LogUtils.e("final answer:" + finalresult);
        return finalresult;
    }

    private void showbeforequestion() {
        // Steps back one page and scrolls there. On page 0 it only shows a toast saying this is
        // already the first item.
        if (position > 0) {
            question_recyc.smoothScrollToPosition(--position);
        } else {
            TUtils.toast("当前是第一条");
        }
        // Uses the same label rules as the scroll listener, for the page that was just set.
        if (position == mRecyclerViewAdapter.getItemCount() - 1) {
            next_question.setText("提交");
        } else if (position == 0) {
            next_question.setText("开始答题");
            before_question.setVisibility(View.INVISIBLE);
        } else {
            next_question.setText("下一题");
            before_question.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is created once and reused on every later call.
     */
    public void showDialog() {
        if (dialog == null) {
            dialog = CustomProgressDialog.createDialog(this, false);
        }
        dialog.show();
    }

    /**
     * Dismisses only a dialog that is showing, so the submit paths can call it more than once with
     * no effect.
     */
    public void disMissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Posts the answer JSON as "result" with the same device, site and user fields as the question
     * request, and shows the progress dialog until a response or error arrives.
     */
    private void dosubmit(String mresult) {
        showDialog();
        LogUtils.i("wenjuandetail", "submit");
        Map<String, String> map = new HashMap<>();
        map.put("siteid", "1");
        map.put("device", DeviceUtils.getMyUUID(this));
        if (spu.getUser() != null)
            map.put("uid", spu.getUser().getUid());
        map.put("result", mresult);
        Factory.provideHttpService().submitAnswer(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io()).filter(new Func1<SuperEntity, Boolean>() {
            @Override
            public Boolean call(SuperEntity superEntity) {
                LogUtils.i("submit answer code:" + superEntity.code);
                if ("200".equals(superEntity.code)) {
                    return true;
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TUtils.toast(superEntity.message);
                            disMissDialog();
                        }
                    });
                    return false;
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<EmptyEntity>() {
            @Override
            public void call(EmptyEntity emptyEntity) {
                // On success the dialog closes and the server's message is shown. The screen stays
                // open.
                disMissDialog();
                TUtils.toast(emptyEntity.message);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On a network or parsing error the user sees a generic retry message
                // ("网络错误，请重试！") and the error is logged.
                disMissDialog();
                TUtils.toast("网络错误，请重试！");
                LogUtils.i("submit answer throwable:" + throwable.toString());
            }
        });
    }

    /**
     * Walks the pages in order and stops at the first unanswered one. Type 1 needs a non-empty
     * selected answer, type 2 a non-empty selected set, and types 3 and 4 non-empty text; type 5
     * is ignored. Because index 0 is the description page, i matches the question number shown on
     * screen. For example, an empty second question toasts "第2个问题未答" (question 2 not answered).
     */
    private boolean checkDataCompleted() {
        for (int i = 0; i < mRecyclerViewAdapter.getData().size(); i++) {
            if ("1".equals(mRecyclerViewAdapter.getListdata().get(i).getType())) {
                if (TextUtils.isEmpty(mRecyclerViewAdapter.getListdata().get(i).getSelectedanswer())) {
                    TUtils.toast("第" + i + "个问题未答");
                    return false;
                }
            } else if ("2".equals(mRecyclerViewAdapter.getListdata().get(i).getType())) {
                if (mRecyclerViewAdapter.getListdata().get(i).getSelectedArr() == null ||
                        mRecyclerViewAdapter.getListdata().get(i).getSelectedArr().size() <= 0) {
                    TUtils.toast("第" + i + "个问题未答");
                    return false;
                }
            } else if ("3".equals(mRecyclerViewAdapter.getListdata().get(i).getType()) ||
                    "4".equals(mRecyclerViewAdapter.getListdata().get(i).getType())) {
                if (TextUtils.isEmpty(mRecyclerViewAdapter.getListdata().get(i).getSelectedanswer())) {
                    TUtils.toast("第" + i + "个问题未答");
                    return false;
                }
            }
        }
        return true;
    }
}
