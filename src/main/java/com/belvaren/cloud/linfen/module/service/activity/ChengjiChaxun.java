/*
 * Exam score lookup screen: the user enters an exam number (ID number) and taps commit. Empty
 * input only shows a prompt; otherwise a request is sent with the number under the key "id". A
 * "200" response hands its data to PageCtrl to open the detail screen, any other code asks for a
 * correct number, and a request error is only logged. The view fields are filled by
 * ChengjiChaxun_ViewBinding, and initData does nothing.
 */
package com.belvaren.cloud.linfen.module.service.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.zhengwu.ChengjiEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.StringUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChengjiChaxun extends ToolBarActivity {


    LinearLayout ll_back;
    TextView title_toolbar;
    TextView tv_commit_id;
    TextView et_num_id;

    @Override
    public int setMyContentView() {
        return R.layout.activity_chengji;
    }

    @Override
    public void initView() {
        setToolBarVisiable(true);
        title_toolbar.setText("株洲市初中体育成绩查询");
        tv_commit_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String examNumber = et_num_id.getText().toString();
                // Empty input is stopped here, so searchData never sends an empty id.
                if (StringUtils.isEmpty(examNumber)){
                    TUtils.toast("请输入考号(身份证号)");
                }else {
                    // This toast is the only progress feedback; no dialog is shown while the query
                    // runs.
                    TUtils.toast("正在查询");
                    searchData(examNumber);
                }

            }
        });
    }

    private void searchData(String examNumber) {
        Map<String,String> map=new HashMap<>();
        map.put("id",examNumber);
        // The filter passes every response and only logs its code and message, so the success
        // decision is made in the subscriber.
        Factory.provideHttpService().searchChengji(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(new Func1<ChengjiEntity, Boolean>() {
                    @Override
                    public Boolean call(ChengjiEntity chengjiEntity) {
                        LogUtils.e("code-->",chengjiEntity.code);
                        LogUtils.e("message-->",chengjiEntity.message);
                        return true;
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ChengjiEntity>() {
                    @Override
                    public void call(ChengjiEntity chengjiEntity) {
                        // Any code other than "200" is treated as a wrong exam number, whatever
                        // the server's message says.
                        if ("200".equals(chengjiEntity.code)) {
                            LogUtils.i("data-->"+chengjiEntity.data);
                            PageCtrl.start2ChengjiDetailActivity(ChengjiChaxun.this,chengjiEntity.data);
                           }else{
                            TUtils.toast("请输入正确考号");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the user sees nothing after the "正在查询" toast; the error only
                        // goes to the log.
                        LogUtils.e("异常-->"+throwable.toString());
                    }
                });

    }

    @Override
    public void initData() {

    }
}
