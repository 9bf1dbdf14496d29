/*
 * Binds the fragment_mine_webview layout, rooted at a CoordinatorLayout, to three required views:
 * an AppBarLayout, a ProgressView and a WVJBWebView. Inflation and binding follow one path that
 * ends in bind, which throws a NullPointerException naming the first id it cannot find.
 */
package com.ys.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ys.module.mine.R;
import com.zm.module.task.component.ProgressView;

import wendu.webviewjavascriptbridge.WVJBWebView;

public final class FragmentMineWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final WVJBWebView webview;

  private FragmentMineWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ProgressView progressView,
      @NonNull WVJBWebView webview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progressView = progressView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. The root is added after inflation so that
   * bind receives the layout root itself.
   */
  @NonNull
  public static FragmentMineWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in the order app_bar, progressView, webview. Id keeps the one being tried, so
    // a break leaves the failing id for the message below.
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

      id = R.id.webview;
      // The cast fails with ClassCastException if the view with this id is of some other type.
      WVJBWebView webview = (WVJBWebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Rootview must be a CoordinatorLayout, or this cast throws.
      return new FragmentMineWebviewBinding((CoordinatorLayout) rootView, appBar, progressView,
          webview);
    }
    // The message carries the full resource name, for example one ending in id/webview when the
    // web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
