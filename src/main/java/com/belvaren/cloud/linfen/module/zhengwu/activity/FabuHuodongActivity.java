/*
 * Collects an activity announcement (title, content, place, start and end dates, one square cover
 * image) and posts it to the server. Every click arrives in doclick, which opens the image picker,
 * opens a date picker that writes into a TextView, or copies the form into fields and submits. The
 * picked image comes back through onActivityResult into the shared bitmap field. On submit,
 * checkData validates the copied fields and bitmap, then uploadPic sends them with the image as
 * Base64 via createHuodong. onTouch lets the three EditTexts scroll their own text inside a
 * scrolling parent.
 */
package com.belvaren.cloud.linfen.module.zhengwu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.belvaren.cloud.linfen.model.zhengwu.FabuHuodongEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.CipherUtils;
import com.belvaren.cloud.linfen.utils.FileUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.StringUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FabuHuodongActivity extends ToolBarActivity implements View.OnTouchListener {

    @Override
    public int setMyContentView() {
        return R.layout.activity_fabuhuodong;
    }

    /**
     * Set once in initData, so both pickers always open at the date the screen was created, not at
     * a previously picked date.
     */
    private Calendar calendar;
    @Override
    public void initView() {
        setToolBarVisiable(true);
        // Resolved once here; uploadPic writes the cover image to this same file on every submit.
        imgFile = getImgPath();

        // All three EditTexts share one listener, onTouch, which picks its branch by view id.
        et_title_id.setOnTouchListener(this);
        et_content_id.setOnTouchListener(this);
        et_message_id.setOnTouchListener(this);

    }

    @Override
    public void initData() {

        calendar = Calendar.getInstance();
    }

    private ArrayList<AlbumFile> mAlbumFiles;

    private static final int IMAGE_REQUEST_CODE = 450;
    private static final int CAMERA_REQUEST_CODE = 451;
    /**
     * ImageSelector returns its result under this code, and onActivityResult matches only this
     * code, so the two must stay equal.
     */
    private static final int RESULT_REQUEST_CODE = 452;
    private final String IMAGE_FILE_NAME = "coverImage.jpg";
    private File imgFile;

    /**
     * Snapshot of the form taken on commit; checkData and uploadPic read these fields, never the
     * views.
     */
    private String title;
    private String content;
    private String startTime;
    private String endtime;
    private String place;

    /**
     * Registered for four views by FabuHuodongActivity_ViewBinding; the switch picks the action by
     * the clicked view's id.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.img_update_id:
                selectPic();
                break;
            case R.id.tv_commit_id:
                title = et_title_id.getText().toString();
                content = et_content_id.getText().toString();
                content = et_content_id.getText().toString();
                startTime = tv_starttime_id.getText().toString();
                endtime = tv_endtime_id.getText().toString();
                place = et_message_id.getText().toString();
                // Validation must come first: uploadPic dereferences bitmap with no null check,
                // and checkData is what rejects a null bitmap.
                if (checkData()) {
                    uploadPic();
                }
                break;
            case R.id.ll_starttime_id:
                // Both date rows pass the same calendar, so start and end pickers open at the same
                // initial day.
                showDatePickerDialog(FabuHuodongActivity.this, 3, tv_starttime_id, calendar);
                break;
            case R.id.ll_endtime_id:
                showDatePickerDialog(FabuHuodongActivity.this, 3, tv_endtime_id, calendar);
                break;
        }
    }

    /**
     * DatePicker months are zero-based, so onDateSet adds one; month 0, day 9 of year Y becomes
     * "Y/1/9", with no zero padding. The text is stored as typed and later sent as-is.
     */
    public static void showDatePickerDialog(Activity activity, int themeResId,
                                            final TextView tv, Calendar calendar) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                activity,
                themeResId,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {
                        tv.setText(year + "/" + (month + 1) + "/" + dayOfMonth);
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Writes bitmap as a PNG into imgFile, then builds the request map. It adds uid only when a
     * user is stored, sends the end time under the key "deadline", and Base64-encodes the bitmap
     * into "headpic". The request runs on the IO scheduler and its result is handled on the main
     * thread.
     */
    private void uploadPic() {
        try {
            // A FileNotFoundException is only printed; the request still goes out, because the
            // image travels inline in "headpic" rather than as this file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(imgFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }


        params.put("siteid", "1");
        params.put("title", title);
        params.put("content", content);
        params.put("place", place);
        params.put("starttime", startTime);
        params.put("deadline", endtime);
        params.put("headpic", CipherUtils.base64Encode(bitmap));

        LogUtils.i("startTime-->"+startTime);
        LogUtils.i("endtime-->"+endtime);

        Factory.provideHttpService()
                .createHuodong(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .filter(new Func1<FabuHuodongEntity, Boolean>() {
                    @Override
                    public Boolean call(FabuHuodongEntity entity) {
                        LogUtils.e("code-->", entity.code);
                        LogUtils.e("message-->", entity.message);
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity data) {
                        // Only code "200" closes the screen and shows the toast; any other code
                        // leaves the form open with no message, and errors are only logged.
                        if ("200".equals(data.code)) {
                            finish();
                            TUtils.toast("提交成功，请耐心等待审核");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e("异常-->" + throwable.toString());
                    }
                });
    }


    /**
     * Checks title, content, cover image, start time, then end time, stopping at the first failure
     * with its toast. Place is not checked, so it may be sent empty.
     */
    private boolean checkData() {
        if (StringUtils.isEmpty(title)) {
            TUtils.toast("标题不能为空");
            return false;
        }
        if (StringUtils.isEmpty(content)) {
            TUtils.toast("内容不能为空");
            return false;
        }
        if (bitmap == null) {
            TUtils.toast("请选择封面图片");
            return false;
        }

        if (StringUtils.isEmpty(startTime)) {
            TUtils.toast("请选择开始时间");
            return false;
        } else if(StringUtils.isEmpty(endtime)) {
            TUtils.toast("请选择结束时间");
            return false;
        }

        return true;
    }

    //获取文件路径
    public File getImgPath() {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cacheDir = Environment.getExternalStorageDirectory();
        } else {
            cacheDir = activity.getApplicationContext().getCacheDir();
        }

        if (cacheDir != null && !cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return FileUtils.getFile(cacheDir.getAbsolutePath() + File.separator + "cyol" + File.separator + IMAGE_FILE_NAME);
    }

    /**
     * Single selection with camera allowed and a 1:1 crop, so the cover is square; the chosen path
     * comes back in onActivityResult under RESULT_REQUEST_CODE.
     */
    private void selectPic() {

        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setCrop(true)  // 设置是否使用图片剪切功能。
                .setCropRatio(1.0f)
                .setSingle(true)  //设置是否单选
                .canPreview(true) //是否可以预览图片
                .start(this, RESULT_REQUEST_CODE); // 打开相册
    }

    /**
     * Decoded cover image; null until a picture is chosen, and replaced by each new pick.
     */
    private Bitmap bitmap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not examined; a null Intent leaves any previously chosen bitmap in place.
        if (requestCode == RESULT_REQUEST_CODE) {
            if (data != null) {
                // Only the first path is used, which matches the single-selection mode set in
                // selectPic.
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (!images.isEmpty()) {
                    bitmap = BitmapFactory.decodeFile(images.get(0));
                    img_update_id.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * When the touched EditText has text to scroll, it asks the parent not to intercept the
     * gesture, so a drag scrolls the text rather than the page, and releases that request on
     * ACTION_UP. Returning false lets the EditText still handle the event itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.et_title_id:
                // 解决scrollView中嵌套EditText
                if (canVerticalScroll(et_title_id)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case R.id.et_content_id:
                // 解决scrollView中嵌套EditText
                if (canVerticalScroll(et_content_id)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;

            case R.id.et_message_id:
                // 解决scrollView中嵌套EditText
                if (canVerticalScroll(et_message_id)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of zero means the text exactly fills the box; a negative difference (text
        // shorter than the box) also ends as false below while scrollY is 0.
        if (scrollDifference == 0) {
            return false;
        }

        // Example: content 300 px high in a 200 px box gives a difference of 100; at the top
        // scrollY is 0 and 0 < 99 holds, and at the bottom scrollY is 100 > 0. So this is true at
        // every position in a scrollable range, edges included.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Package-private so FabuHuodongActivity_ViewBinding can assign them; they are null again
     * after unbind.
     */
    ImageView img_update_id;
    EditText et_title_id;
    EditText et_content_id;
    EditText et_message_id;
    TextView tv_commit_id;

    LinearLayout ll_starttime_id;
    LinearLayout ll_endtime_id;
    TextView tv_starttime_id;
    TextView tv_endtime_id;

}
