// Small working replacement for RxPaparazzo (com.miguelbcr.ui.rx_paparazzo2, not served): picks
// one image from the gallery (ACTION_GET_CONTENT) or the camera (ACTION_IMAGE_CAPTURE) through
// an activity result, copies what the returned intent holds (its content Uri, or the camera's
// bitmap) into a file of the app's cache, and emits it once. Size and crop options are accepted
// and not applied: the file is the one the intent returns.
package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;
import com.miguelbcr.ui.rx_paparazzo2.entities.size.Size;
import com.yalantis.ucrop.UCrop;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class RxPaparazzo {
  private RxPaparazzo() {
  }

  public static <T extends Activity> SingleSelectionBuilder<T> single(T activity) {
    if (!(activity instanceof FragmentActivity)) {
      throw new IllegalArgumentException("The activity must be a FragmentActivity");
    }
    return new SingleSelectionBuilder<>(activity, ((FragmentActivity) activity)
        .getSupportFragmentManager(), activity);
  }

  public static <T extends Fragment> SingleSelectionBuilder<T> single(T fragment) {
    return new SingleSelectionBuilder<>(fragment, fragment.getChildFragmentManager(),
        fragment.requireContext());
  }

  public static final class SingleSelectionBuilder<T> {
    private final T targetUI;
    private final FragmentManager fragmentManager;
    private final Context context;
    private Size size;
    private UCrop.Options cropOptions;

    SingleSelectionBuilder(T targetUI, FragmentManager fragmentManager, Context context) {
      this.targetUI = targetUI;
      this.fragmentManager = fragmentManager;
      this.context = context.getApplicationContext();
    }

    /**
     * Only stored and never read here, whereas the real library scales the picked image to this
     * size.
     */
    public SingleSelectionBuilder<T> size(Size size) {
      this.size = size;
      return this;
    }

    /**
     * Only stored, whereas the real library opens a UCrop screen with these options.
     */
    public SingleSelectionBuilder<T> crop(UCrop.Options options) {
      cropOptions = options;
      return this;
    }

    public Observable<Response<T, FileData>> usingGallery() {
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
          .addCategory(Intent.CATEGORY_OPENABLE);
      return pick(intent);
    }

    public Observable<Response<T, FileData>> usingCamera() {
      // No EXTRA_OUTPUT is set, so the camera hands back only its small preview bitmap under the
      // "data" extra, which deliver saves as a JPEG at quality 90; the real RxPaparazzo has the
      // camera write the full image to a file.
      return pick(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    private Observable<Response<T, FileData>> pick(Intent intent) {
      return Observable.create(emitter -> new Handler(Looper.getMainLooper()).post(() -> {
        ResultFragment fragment = new ResultFragment();
        fragment.request = intent;
        fragment.onResult = (resultCode, data) -> deliver(emitter, resultCode, data);
        fragmentManager.beginTransaction().add(fragment, "rx_paparazzo").commitNowAllowingStateLoss();
      }));
    }

    private void deliver(ObservableEmitter<Response<T, FileData>> emitter, int resultCode,
        Intent data) {
      if (emitter.isDisposed()) {
        return;
      }
      if (resultCode != Activity.RESULT_OK || data == null) {
        emitter.onNext(new Response<>(targetUI, resultCode, null));
        emitter.onComplete();
        return;
      }
      try {
        File file = File.createTempFile("picked", ".jpg", context.getCacheDir());
        Uri uri = data.getData();
        if (uri != null) {
          try (InputStream in = context.getContentResolver().openInputStream(uri);
              OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
              throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
              out.write(buffer, 0, n);
            }
          }
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
          try (OutputStream out = new FileOutputStream(file)) {
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
          }
        } else {
          throw new IOException("The picker returned no image");
        }
        emitter.onNext(new Response<>(targetUI, resultCode, new FileData(file)));
        emitter.onComplete();
      } catch (IOException e) {
        emitter.onError(e);
      }
    }
  }

  /** A fragment without a view that starts the picker and hands back its result. */
  public static final class ResultFragment extends Fragment {
    Intent request;
    ResultListener onResult;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (request == null) {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        return;
      }
      startActivityForResult(request, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
      if (onResult != null) {
        onResult.onResult(resultCode, data);
      }
    }
  }

  interface ResultListener {
    void onResult(int resultCode, Intent data);
  }
}
