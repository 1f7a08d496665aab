/*
 * Collects a submission made of a chosen bumen, a title, a body, a public flag and up to nine
 * images, then sends it in one or two network steps. Picked image paths live in mSelected and are
 * mirrored as ImageSelectAdapter items, with one empty ImageSelectBean appended after them while
 * fewer than nine are picked. The commit button checks login and checkData. With images,
 * uploadPhoto sends them as Base64 and hands the returned ids to sendWenzheng; with none,
 * sendWenzheng runs directly. The chosen bumen arrives as a SelecteBumenEvent over EventBus, so
 * the registration in initView must be matched by the unregister in onDestroyView.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.belvaren.cloud.linfen.model.bumen.BumenBean;
import com.belvaren.cloud.linfen.model.event.SelecteBumenEvent;
import com.belvaren.cloud.linfen.module.personal.adapter.ImageSelectAdapter;
import com.belvaren.cloud.linfen.module.personal.adapter.ImageSelectBean;
import com.belvaren.cloud.linfen.module.wenzheng.SelectBumenActivity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyNewWzFragment extends BaseFragment {

    public static final int GET_LOCATION_REQUEST = 0xc0;
    public static final int GET_LOCATION_RESULT = 0xc1;
    @BindView(R.id.selected_bumen_tv)
    TextView selected_bumen_tv;
    @BindView(R.id.goto_select_bumen)
    RelativeLayout goto_select_bumen;
    @BindView(R.id.btn_commit)
    Button send_tool_bar;
    @BindView(R.id.togglebutton_wz)
    ToggleButton togglebutton_wz;
    @BindView(R.id.rcv_pic)
    RecyclerView rcvImages;
    @BindView(R.id.et_title_id)
    EditText etTitleId;
    @BindView(R.id.et_content_id)
    EditText etContentId;
    private String title;
    private String content;
    private String[] imagesId;
    private String ispublic = "1";//1为公开的 0为不公开
    private String imagesIdStr = "";
    /**
     * Set to true when a result holds nine paths, since no empty item is appended then.
     * delImagePosition uses it to put the empty item back once a slot frees.
     */
    private boolean isReset = false;
    /**
     * "-1" means nothing chosen, and checkData rejects it. toActionDeptEvent overwrites it, and a
     * successful send resets it.
     */
    private String selected_bumen_id = "-1";

    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Paths of the picked images, in picker order. They are handed to ImageSelector as the
     * preselection and Base64-encoded by uploadPhoto, so this list must stay in step with the
     * adapter's showing items.
     */
    private ArrayList<String> mSelected = new ArrayList<>();
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE = 233;
    private ImageSelectAdapter mAdapter;
    private ArrayList<String> picList = new ArrayList<>();

    public static MyNewWzFragment newInstance(String title) {
        MyNewWzFragment fragment = new MyNewWzFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_new_wz;
    }

    @Override
    public void initView() {
        // Must run before SelectBumenActivity can post a choice, or toActionDeptEvent never fires.
        // It is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        goto_select_bumen.setOnClickListener(view -> {
            gotoselectbumen();
        });

        mAdapter = new ImageSelectAdapter();
        rcvImages.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            delImagePosition(position);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectImageItemClick(position);
        });
        togglebutton_wz.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ispublic = "1";
            } else {
                ispublic = "0";
            }
        });

        // Title and content are read at click time into fields, because sendWenzheng may run
        // later, after the image upload returns. The dialog opened here is closed on every success
        // or error path of both requests.
        send_tool_bar.setOnClickListener(view -> {
            if (spu.getUser() == null) {//未登录
                PageCtrl.start2LoginActivity(activity);
                return;
            }
            title = etTitleId.getText().toString();
            content = etContentId.getText().toString();
            boolean checkData = checkData();
            if (checkData) {
                TUtils.toast("正在上传");
                showDialog();
                if (mSelected.size() > 0) {
                    uploadPhoto();
                } else {
                    sendWenzheng();
                }
            }
        });
    }

    /**
     * Removes the item from the adapter and its path from mSelected. If the list had been full,
     * the empty item is appended again. For example, with nine images and one deleted, eight
     * remain and the empty item comes back.
     */
    private void delImagePosition(int position) {
        String path = mAdapter.getItem(position).getPath();
        mAdapter.remove(position);
        mSelected.remove(path);
        if (mSelected.size() < 9 && isReset) {
            isReset = false;
            mAdapter.addData(new ImageSelectBean());
        }
    }

    /**
     * Tapping the empty item (isShow false) rebuilds mSelected from the items that do show an
     * image, so the picker opens with exactly the visible images preselected. Tapping a shown
     * image keeps mSelected as it is.
     */
    private void selectImageItemClick(int position) {
        ImageSelectBean bean = mAdapter.getItem(position);
        if (!bean.isShow() && mAdapter.getData().size() > 0) {
            mSelected.clear();
            for (ImageSelectBean data : mAdapter.getData()) {
                if (data.isShow()) {
                    mSelected.add(data.getPath());
                }
            }
        }

        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false) //设置是否单选
                .setMaxSelectCount(9)
                .setSelected(mSelected) // 把已选的图片传入默认选中。
                .canPreview(true) //是否可以预览图片
                .start(MyNewWzFragment.this, REQUEST_CODE); // 打开相册
    }

    /**
     * Each path is encoded and joined with commas. The Base64 alphabet has no comma, so the
     * separator stays unambiguous. substring drops the trailing comma, for example "A,B," becomes
     * "A,B". This needs at least one path, which the commit handler ensures by calling it only
     * when mSelected is not empty.
     */
    private void uploadPhoto() {
        Map<String, String> params = new HashMap<>();
        StringBuilder base64List = new StringBuilder("");
        for (int i = 0; i < mSelected.size(); i++) {
            String base64 = encode(mSelected.get(i));
            base64List.append(base64 + ",");
        }
        String encodeParam = base64List.substring(0, base64List.length() - 1);
        params.put("bpic", encodeParam);
        Factory.provideHttpService4().uploadPic(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    uploadImageData(entity);
                }, e -> {
                    LogUtils.e(e.getMessage());
                    disMissDialog();
                    TUtils.toast("上传失败");
                });

    }

    private void uploadImageData(BaseEntity entity) {
        // On "200", entity.data is read as a comma-separated id string. It is rebuilt with a
        // trailing comma, e.g. "12,34" becomes "12,34,". Any other code toasts the code, dismisses
        // the dialog and does not send.
        if ("200".equals(entity.code)) {
            StringBuilder ids = new StringBuilder();
            imagesId = (((String) entity.data).split(","));
            for (String imgId : imagesId) {
                ids.append(imgId + ",");
            }
            imagesIdStr = ids.toString();
            sendWenzheng();
        } else {
            disMissDialog();
            TUtils.toast(entity.code);
        }
    }

    /**
     * imagesIdStr is "" when no images were uploaded. uid is added only for a logged-in user. On
     * code "200" the form is reset to its initial state. On any other code or an error, the
     * entered text and images are kept so the user can resend.
     */
    private void sendWenzheng() {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("ispublic", ispublic);
        params.put("pic", imagesIdStr);
        params.put("department_id", selected_bumen_id);
        params.put("siteid", "1");
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService4().sendWenZheng(params)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    disMissDialog();
                    if ("200".equals(entity.code)) {
                        TUtils.toast(entity.message);
                        etTitleId.setText("");
                        etContentId.setText("");
                        selected_bumen_tv.setText("");
                        selected_bumen_id = "-1";
                        picList.clear();
                        mSelected.clear();
                        imagesIdStr = "";
                        // Leaves the adapter holding only the empty item, the same state initData
                        // creates.
                        mAdapter.setNewData(new ArrayList());
                        mAdapter.addData(new ImageSelectBean());
                    } else {
                        TUtils.toast(entity.message);
                    }
                }, e -> {
                    LogUtils.e("异常-->" + e.toString());
                    disMissDialog();
                    TUtils.toast("提交失败");
                });
    }

    /**
     * Runs on the main thread, so it can update selected_bumen_tv directly. The stored id is what
     * checkData validates and sendWenzheng sends as department_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toActionDeptEvent(SelecteBumenEvent event) {
        BumenBean bumenBean = event.getBumenBean();
        selected_bumen_id = bumenBean.getId();
        selected_bumen_tv.setText(bumenBean.getName());
    }

    //选择部门
    private void gotoselectbumen() {
        Intent intent = new Intent(activity, SelectBumenActivity.class);
        // isEmpty is true only for null or "", so the "-1" default is also passed as selected_id.
        if (!TextUtils.isEmpty(selected_bumen_id)) {
            intent.putExtra("selected_id", selected_bumen_id);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Starts the grid with the single empty item, which opens the picker on tap.
        mAdapter.addData(new ImageSelectBean());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results whose data intent is null are ignored, which leaves the selection unchanged.
        if (requestCode == REQUEST_CODE && data != null) {
            // A gallery result replaces mSelected entirely, so it holds the whole selection, not
            // an addition to it. A camera result holds only the new photo, which is added to the
            // earlier selection.
            ArrayList<String> previous = mSelected;
            mSelected = data.getStringArrayListExtra("select_result");
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
            List<ImageSelectBean> datas = new ArrayList<>();
            if (isCameraImage) {
                previous.add(mSelected.get(0));
                mSelected = previous;
            }
            // add(0, …) reverses the order on screen. Paths [a, b, c] are shown as c, b, a, while
            // mSelected keeps a, b, c.
            for (String path : mSelected) {
                datas.add(0, new ImageSelectBean(path, true));
            }
            mAdapter.replaceData(datas);
            // At nine paths, no empty item is appended and isReset records that. Below nine, the
            // empty item is appended after the images.
            if (mSelected.size() == 9) {
                isReset = true;
            } else {
                datas.clear();
                mAdapter.addData(new ImageSelectBean());
            }
        }
    }

    /**
     * @Title: checkData
     * @Description: 检查要发送的数据是否正确
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(selected_bumen_id) || "-1".equals(selected_bumen_id)) {
            TUtils.toast("请选择部门");
            return false;
        }
        if (TextUtils.isEmpty(title)) {
            TUtils.toast("标题不能为空");
            return false;
        }
        if (TextUtils.isEmpty(content)) {
            TUtils.toast("内容不能为空");
            return false;
        }
        return true;
    }

    /**
     * Decodes a subsampled bitmap to cut its size, re-encodes it as JPEG at quality 100, and
     * returns Base64. With Base64.DEFAULT, line breaks are inserted into long output.
     */
    private String encode(String path) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = 3;
        Bitmap bitmap = BitmapFactory.decodeFile(path, bitmapOptions);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] data = baos.toByteArray();
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
