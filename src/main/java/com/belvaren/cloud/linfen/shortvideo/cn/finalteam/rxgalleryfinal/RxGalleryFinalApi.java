/*
 * getInstance makes a new builder on every call; setType and setVDRadioResultEvent configure it.
 * open adds a headless PickFragment that points back to the builder. The fragment launches a
 * GET_CONTENT intent in onCreate and turns the returned URI into a path through
 * ImageUtils.getPath. It then passes that path to the observer and removes itself. The builder's
 * type also serves as the request code.
 */
package com.belvaren.cloud.linfen.shortvideo.cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.text.TextUtils;

import com.belvaren.cloud.linfen.shortvideo.cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import com.belvaren.cloud.linfen.shortvideo.cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import com.belvaren.cloud.linfen.utils.ImageUtils;

/**
 * Opens the system gallery for one image (type 701) or one video (type 702) and hands the picked
 * file's path to the result observer.
 */
public class RxGalleryFinalApi {
    /**
     * These values are both the media type and the request code of the gallery intent.
     */
    public static final int TYPE_IMAGE = 701;
    public static final int TYPE_VIDEO = 702;
    private static final String TAG = "RxGalleryFinalApi";

    private final Activity activity;
    private int type = TYPE_IMAGE;
    private RxBusResultDisposable<ImageRadioResultEvent> radioResult;

    private RxGalleryFinalApi(Activity activity) {
        this.activity = activity;
    }

    public static RxGalleryFinalApi getInstance(Activity activity) {
        return new RxGalleryFinalApi(activity);
    }

    /**
     * mediaType is TYPE_IMAGE or TYPE_VIDEO; selectMode 1 is a single choice, the only mode here.
     */
    public RxGalleryFinalApi setType(int mediaType, int selectMode) {
        // selectMode is not stored; only mediaType affects the request.
        this.type = mediaType;
        return this;
    }

    public RxGalleryFinalApi setVDRadioResultEvent(RxBusResultDisposable<ImageRadioResultEvent> result) {
        this.radioResult = result;
        return this;
    }

    public void open() {
        PickFragment fragment = new PickFragment();
        fragment.api = this;
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Headless fragment that asks the gallery for the file and receives its answer.
     */
    public static class PickFragment extends Fragment {
        /**
         * Set directly by open before the transaction runs; a fragment the system recreates has it
         * null.
         */
        RxGalleryFinalApi api;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // With no api, for example after the system recreates the fragment, it removes itself
            // instead of launching the gallery.
            if (api == null) {
                remove();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(api.type == TYPE_VIDEO ? "video/*" : "image/*");
            // The request code equals the type, 701 or 702.
            startActivityForResult(intent, api.type);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // A cancel, empty data or no observer skips the callback, but the fragment is still
            // removed below.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && api.radioResult != null) {
                String path = ImageUtils.getPath(getActivity(), data.getData());
                // A URI that cannot be resolved gives a null or empty path, and then the observer
                // is not called at all.
                if (!TextUtils.isEmpty(path)) {
                    api.radioResult.onNext(new ImageRadioResultEvent(new ImageRadioResultEvent.MediaBean(path)));
                }
            }
            // Removed after every result, so the fragment does not stay attached to the activity.
            remove();
        }

        private void remove() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
