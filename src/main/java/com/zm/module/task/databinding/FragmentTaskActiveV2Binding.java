package com.zm.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zm.module.task.R;
import com.zm.module.task.component.ProgressView;

import wendu.webviewjavascriptbridge.WVJBWebView;

public final class FragmentTaskActiveV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final WVJBWebView webView;

  private FragmentTaskActiveV2Binding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBar, @NonNull ProgressView progressView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull WVJBWebView webView) {
    this.root = root;
    this.appBar = appBar;
    this.progressView = progressView;
    this.coordinatorLayout = coordinatorLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTaskActiveV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // Checks stop at the first null, so a layout missing both progressView and webview_real
      // reports only progressView; the later id is never looked up.
      id = R.id.progressView;
      ProgressView progressView = (ProgressView) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // No id check: the root is cast directly, so after a successful bind this field always
      // equals root.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.webview_real;
      WVJBWebView webView = (WVJBWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentTaskActiveV2Binding((CoordinatorLayout) rootView, appBar, progressView,
          coordinatorLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentTaskActiveV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskActiveV2Binding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached only after inflation and only on request; bind runs on it
    // either way, so a failure in bind happens after parent.addView has already added the view.
    View root = inflater.inflate(R.layout.fragment_task_active_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
