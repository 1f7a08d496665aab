/*
 * Dialog offering a one-tap call to a fixed phone number, with a close icon. If CALL_PHONE is
 * already granted, tapping the phone row places the call and dismisses. Otherwise a
 * PermisionDialog explains the request first, and on confirm showPermissionDialog asks the system
 * through RxPermissions. A grant only rewires the row so the next tap dials, so the user must tap
 * again.
 */
package com.belvaren.cloud.linfen.module.news.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

public class ZhengwuPhoneDialog extends Dialog {

    private Context mContext;

    public ZhengwuPhoneDialog(@NonNull Context context) {
        super(context, R.style.PhoneDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhengwu_dialog);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    PermisionDialog permissionDialog = new PermisionDialog(mContext, R.style.ChangeCitydialog);
                    // show() comes before setContent because PermisionDialog creates its text view
                    // in onCreate, which runs on the first show.
                    permissionDialog.show();
                    permissionDialog.setContent("我们将获取您的电话权限，用于拨打12345热线一键拨号功能。");
                    permissionDialog.setOnClickKnowListener(new PermisionDialog.OnClickKnowListener() {



                        @Override
                        public void onCancelClick() {

                            // The listener interface has no dismiss, so this call closes the
                            // enclosing phone dialog.
                            dismiss();
                        }

                        @Override
                        public void onNextClick() {
                            showPermissionDialog();
                        }
                    });
                } else {
                    // ACTION_CALL dials straight away without a confirm screen, which is why
                    // CALL_PHONE must already be granted here.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + "035712345"));
                    mContext.startActivity(intent);
                    dismiss();
                }
            }
        });
    }

    /**
     * 申请电话权限
     */
    private void showPermissionDialog() {
        // RxPermissions emits true when the permission is granted and false when it is denied.
        RxPermissions.getInstance(mContext).request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
            if (aBoolean) {
                // Replaces the row's click handler with a direct dialer; no call is placed until
                // the user taps again.
                findViewById(R.id.tv_phone).setOnClickListener(view -> {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + "035712345"));
                    mContext.startActivity(intent);
                    dismiss();
                });
            } else {
                TUtils.toast("需要开启电话权限");
            }
        });
        // Applied as soon as the request is made, whatever its outcome: from then on, back and
        // outside touches no longer close the dialog, leaving the close icon or a call.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
