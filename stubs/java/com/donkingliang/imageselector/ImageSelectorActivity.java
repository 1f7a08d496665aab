// Stand-in for donkingliang ImageSelector (JitPack only): the picker screen. It asks the system's
// image picker (or camera), copies what comes back into the cache, crops it to the ratio when asked,
// and returns the file paths under "select_result".
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent in = getIntent();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (in.getBooleanExtra("only_camera", false)) {
            startActivityForResult(camera, 1);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !in.getBooleanExtra("single", false));
        Intent chooser = Intent.createChooser(pick, null);
        if (in.getBooleanExtra("camera", false)) chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        startActivityForResult(chooser, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent in = getIntent();
        ArrayList<String> result = new ArrayList<>();
        // With no output file given, the system camera returns only a small thumbnail Bitmap in
        // "data", so a photo saved here is thumbnail-sized, unlike the library, which saves the
        // full camera image.
        Bitmap photo = data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        try {
            if (photo != null) {
                result.add(save(photo, in));
            } else {
                ArrayList<String> selected = in.getStringArrayListExtra("selected");
                // Earlier selections are always kept, ahead of the new ones, and they count toward
                // max; the library instead shows them pre-checked in its own grid, where they can
                // be unchecked.
                if (selected != null && !in.getBooleanExtra("single", false)) result.addAll(selected);
                ArrayList<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                else if (data.getData() != null) uris.add(data.getData());
                int max = in.getIntExtra("max", 0);
                for (Uri uri : uris) {
                    // The system picker does not enforce max, so any extra picks are dropped
                    // silently; the library's grid stops the user from picking past the limit.
                    if (max > 0 && result.size() >= max) break;
                    result.add(copy(uri, in));
                }
            }
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, result)
                .putExtra(ImageSelector.IS_CAMERA_IMAGE, photo != null));
        finish();
    }

    private File newFile() {
        File dir = new File(getCacheDir(), "image_selector");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + dir.list().length + ".jpg");
    }

    private String copy(Uri uri, Intent in) throws Exception {
        if (in.getBooleanExtra("crop", false)) {
            try (InputStream is = getContentResolver().openInputStream(uri)) {
                return save(BitmapFactory.decodeStream(is), in);
            }
        }
        File out = newFile();
        try (InputStream is = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) os.write(buf, 0, n);
        }
        return out.getAbsolutePath();
    }

    private String save(Bitmap bitmap, Intent in) throws Exception {
        if (in.getBooleanExtra("crop", false)) {
            float ratio = in.getFloatExtra("ratio", 1f);
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            // Cropping here is automatic and centred, with no crop screen as in the library. For
            // example, 4000x3000 with ratio 1 gives cw=min(4000,3000)=3000 and
            // ch=min(3000,4000)=3000, cut from x=500, y=0.
            int cw = Math.min(w, (int) (h * ratio)), ch = Math.min(h, (int) (w / ratio));
            bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        }
        File out = newFile();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return out.getAbsolutePath();
    }
}
