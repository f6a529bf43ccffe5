/*
 * Binds the activity_web_view layout: a LinearLayout root holding a toolbar include, a
 * CustomWebView, a FrameLayout container and two ProgressBars. inflate builds the tree and passes
 * it to bind. bind finds each id in order, wraps the toolbar's view in its own BaseToolbarBinding,
 * and constructs this binding from the results. A missing id makes bind throw with that id's
 * resource name.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.CustomWebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a nested binding rather than a raw view, so the toolbar's children are reached
   * through baseToolbar's own fields.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final CustomWebView webview;

  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * webviewLoading and webviewProgress are separate ProgressBars; this class only holds them and
   * sets neither visibility nor progress.
   */
  @NonNull
  public final ProgressBar webviewLoading;

  @NonNull
  public final ProgressBar webviewProgress;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull CustomWebView webview,
      @NonNull FrameLayout webviewContainer, @NonNull ProgressBar webviewLoading,
      @NonNull ProgressBar webviewProgress) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.webview = webview;
    this.webviewContainer = webviewContainer;
    this.webviewLoading = webviewLoading;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned; attachToParent true then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.baseToolbar;
      // Found as a plain View because only BaseToolbarBinding.bind needs its type; the null check
      // comes first so a missing toolbar is reported under R.id.baseToolbar.
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.webview;
      CustomWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webviewContainer;
      FrameLayout webviewContainer = rootView.findViewById(id);
      if (webviewContainer == null) {
        break missingId;
      }

      id = R.id.webviewLoading;
      ProgressBar webviewLoading = rootView.findViewById(id);
      if (webviewLoading == null) {
        break missingId;
      }

      id = R.id.webviewProgress;
      ProgressBar webviewProgress = rootView.findViewById(id);
      if (webviewProgress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityWebViewBinding((LinearLayout) rootView, binding_baseToolbar, webview,
          webviewContainer, webviewLoading, webviewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
