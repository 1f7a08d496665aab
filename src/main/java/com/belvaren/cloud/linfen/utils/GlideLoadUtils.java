/*
 * Loads images into ImageViews with Glide through one shared instance. Each public load method
 * picks a load type, getRequestOptions turns that type into caching, placeholder and
 * transformation settings, and Glide loads the path into the view with them. Once a GIF is ready,
 * a background thread sets it to play once and reads each frame's delay through its decoder, which
 * getValue reaches by reflection. dip2px converts corner radii from dp to pixels.
 */
package com.belvaren.cloud.linfen.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.utils.glide.BlackWhiteTransformation;
import com.belvaren.cloud.linfen.utils.glide.BlurTransformation;
import com.belvaren.cloud.linfen.utils.glide.CircleTransform;
import com.belvaren.cloud.linfen.utils.glide.RoundCornerTransform;

import java.lang.reflect.Field;

public class GlideLoadUtils {
  private String TAG = "ImageLoader";
  /**
   * Load type codes that select a branch in getRequestOptions; a code with no branch gets default
   * options.
   */
  private final int LOAD_DATA = 6;
  private final int LOAD_Df_CIRCLE = 0;
  private final int LOAD_CIRCLE = 1;
  private final int LOAD_CORNER = 2;
  private final int LOAD_SOURCE = 3;
  private final int LOAD_BLUR = 4;
  private final int LOAD_WHITE_BLACK = 5;

  /**
   * The holder class is initialized on the first call, which creates the single instance lazily
   * and once.
   */
  public static GlideLoadUtils getInstance() {
    return GlideLoadUtilsHolder.INSTANCE;
  }

  private static class GlideLoadUtilsHolder {
    private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();
  }

  /**
   * 加载gif，只播放一次
   *
   * @param path      图片路径
   * @param imageView
   */
  public void loadGif(String path, ImageView imageView) {
    // GIFs are cached on disk as source data and kept out of the memory cache; this branch does
    // not use the color passed as placeholder.
    RequestOptions requestOptions = getRequestOptions(imageView.getContext(), LOAD_DATA, 0, 0, R.color.white);
    Glide.with(imageView.getContext()).asGif().load(path).apply(requestOptions).listener(new RequestListener<GifDrawable>() {
      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        return false;
      }

      @Override
      public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // The work runs off the calling thread and any Throwable is swallowed, so failures here
        // never reach Glide or the caller.
        new Thread(() -> {
          try {
            resource.setLoopCount(1);
            Drawable.ConstantState constantState = resource.getConstantState();
            if (constantState == null) {
              return;
            }
            // frameLoader and gifDecoder are private fields found by name. If either is missing,
            // getValue returns null and the frame pass is skipped.
            Object frameLoader = GlideLoadUtils.getValue(constantState, "frameLoader");
            if (frameLoader != null) {
              Object gifDecoder = GlideLoadUtils.getValue(frameLoader, "gifDecoder");
              if (gifDecoder != null && gifDecoder instanceof GifDecoder) {
                int frameCount = resource.getFrameCount();
                // Asks the decoder for the delay of every frame index from 0 to frameCount minus
                // 1; the returned values are not kept.
                for (int i = 0; i < frameCount; i++) {
                  ((GifDecoder) gifDecoder).getDelay(i);
                }
              }
            }
          } catch (Throwable throwable) {
          }
        }).start();
        // Returning false lets Glide put the drawable into the view as usual.
        return false;
      }
    }).into(imageView);
  }

  /**
   * @param path      图片路径
   * @param imageView
   * @param default_bg
   */
  public void loadImage(String path, ImageView imageView, int default_bg) {
    // LOAD_SOURCE caches data on disk with the ALL strategy and uses default_bg as both
    // placeholder and error image.
    RequestOptions requestOptions = getRequestOptions(imageView.getContext(), LOAD_SOURCE, 0, 0, default_bg);
    Glide.with(imageView.getContext()).load(path).apply(requestOptions).into(imageView);
  }

  /**
   * @param path      图片路径
   * @param bitmapRes 默认图
   */
  public void loadBlurImage(String path, ImageView imageView, float radius, int bitmapRes) {
    // A border of 2 is passed but the blur branch ignores it; radius goes to BlurTransformation.
    RequestOptions requestOptions = getRequestOptions(imageView.getContext(), LOAD_BLUR, radius, 2, bitmapRes);
    Glide.with(imageView.getContext()).load(path).apply(requestOptions).into(imageView);
  }

  /**
   * @param path      图片路径
   * @param imageView
   * @param bitmapRes   默认图
   */
  public void loadWhiteBlackImage(String path, ImageView imageView, float radius, int bitmapRes) {
    // The black and white branch uses neither radius nor border, only the placeholder.
    RequestOptions requestOptions = getRequestOptions(imageView.getContext(), LOAD_WHITE_BLACK, radius, 2, bitmapRes);
    Glide.with(imageView.getContext()).load(path).apply(requestOptions).into(imageView);
  }


  private RequestOptions getRequestOptions(Context context, int type, float radius, int border , int bitmapRes) {
    RequestOptions requestOptions;
    switch (type) {
      case LOAD_DATA:
        requestOptions = new RequestOptions()
          .diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true);
        break;
      case LOAD_Df_CIRCLE:
        requestOptions = new RequestOptions().circleCrop()
          .placeholder(bitmapRes)
          .error(bitmapRes)
          .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        break;
      case LOAD_BLUR:
        requestOptions = new RequestOptions().centerCrop()
          .placeholder(bitmapRes)
          .error(bitmapRes)
          .transform(new BlurTransformation(context,radius))
          .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        break;
      // border and a white color go to CircleTransform, and transformed results are cached on
      // disk.
      case LOAD_CIRCLE:
        requestOptions = new RequestOptions().centerCrop()
          .placeholder(bitmapRes)
          .error(bitmapRes)
          .transform(new CircleTransform(border,Color.WHITE))
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true);
        break;
      // Here radius is a corner size in dp, converted to pixels before it reaches
      // RoundCornerTransform.
      case LOAD_CORNER:
        requestOptions = new RequestOptions()
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true)
          .placeholder(bitmapRes)
          .error(bitmapRes)
          .transform(new RoundCornerTransform(dip2px(context, radius)));
        break;
      case LOAD_SOURCE:
        requestOptions = new RequestOptions()
          .placeholder(bitmapRes)
          .error(bitmapRes)
          .diskCacheStrategy(DiskCacheStrategy.ALL);
        break;
      case LOAD_WHITE_BLACK:
        requestOptions = new RequestOptions().centerCrop()
          .placeholder(bitmapRes)
          .error(bitmapRes)
          .transform(new BlackWhiteTransformation())
          .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        break;
      default:
        requestOptions = new RequestOptions();
        break;
    }

    return requestOptions;
  }

  public int dip2px(Context context, float dpValue) {
    // At density 2.0, 10.3 dp gives 20.6 plus 0.5, truncated to 21 px, so positive values round to
    // the nearest pixel.
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
  }

  /**
   * Reads a field by name, bypassing access checks, and searches the object's class and then each
   * superclass up to but not including Object. Returns null for a null object, an empty name, or a
   * name that none of those classes declares.
   */
  public static Object getValue(Object fatherObject , String fieldName)
    throws Exception{
    Object result = null;
    if (fatherObject == null){
      return null;
    }
    if (TextUtils.isEmpty(fieldName)) {
      return null;
    }
    Class cl = fatherObject.getClass();
    while (cl != Object.class) {
      try {
        Field field = cl.getDeclaredField(fieldName);
        field.setAccessible(true);
        result = field.get(fatherObject);
        return result;
      }catch (Exception error){ //当前类没有找到该字段，则继续查找父类，都没有找到则返回null
        cl = cl.getSuperclass();
      }
    }
    return result;
  }
}
