/*
 * Report screen: it reads the target tid from the launching intent. When Submit is tapped, it
 * sends the trimmed text as a report and closes the screen once the callback runs.
 */
package com.belvaren.cloud.linfen.module.faxian.bean;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.module.jhxt.JHXTStatusUtils;
import com.belvaren.cloud.linfen.utils.AppUtil;
import com.belvaren.cloud.linfen.utils.TUtils;

/**
 * 拍摄举报
 */

public class JuBaoActivity extends ToolBarActivity_primarytop {
    TextView tvSubmit;
    EditText etContent;

    private String tid;

    @Override
    public int setMyContentView() {
        return R.layout.activity_shaizhao_jubao;
    }

    @Override
    public void initView() {
        setTvTitle("举报");
        // getStringExtra yields null when the extra is missing, and that null is passed on
        // unchanged at submit time.
        tid = getIntent().getStringExtra("tid");
        tvSubmit.setOnClickListener(view -> toActionSubmit());
    }

    private void toActionSubmit() {
        String content = etContent.getText().toString().trim();
        // Whitespace-only input also counts as empty because of trim.
        if (TextUtils.isEmpty(content)) {
            TUtils.toast("请填写举报内容");
            return;
        }
        AppUtil.hideKeyboard(mContext);
        JHXTStatusUtils.addJubaoJHXT(tid, "2", content, () -> {
            onBackPressed();
        });
    }

    @Override
    public void initData() {
    }
}
