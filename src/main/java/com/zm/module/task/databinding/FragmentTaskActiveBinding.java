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

public final class FragmentTaskActiveBinding implements ViewBinding {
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

  private FragmentTaskActiveBinding(@NonNull CoordinatorLayout root,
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
  public static FragmentTaskActiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = (ProgressView) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // Taken from rootView itself, so this field and root are the same object and need no lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The web view field is filled from the webview_real id; findViewById searches rootView and
      // its descendants, and a match of a different class fails the cast with ClassCastException.
      id = R.id.webview_real;
      WVJBWebView webView = (WVJBWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentTaskActiveBinding((CoordinatorLayout) rootView, appBar, progressView,
          coordinatorLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentTaskActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskActiveBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null, as inflate passes, the root's layout_ attributes have no parent to resolve
    // against; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_task_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
