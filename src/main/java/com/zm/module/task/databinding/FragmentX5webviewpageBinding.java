package com.zm.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zm.module.task.R;
import com.zm.module.task.component.ProgressView;
import com.zm.module.task.component.ZmX5WebView;

public final class FragmentX5webviewpageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView nameToolbar;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under x5webview; the cast fails with ClassCastException if that id belongs to a view of
   * another class.
   */
  @NonNull
  public final ZmX5WebView x5WebView;

  private FragmentX5webviewpageBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBar, @NonNull TextView nameToolbar,
      @NonNull ProgressView progressView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Toolbar toolbar, @NonNull ZmX5WebView x5WebView) {
    this.root = root;
    this.appBar = appBar;
    this.nameToolbar = nameToolbar;
    this.progressView = progressView;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentX5webviewpageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each local lives only inside this block, so the constructor call below sees only values that
    // passed their null checks.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.name_toolbar;
      TextView nameToolbar = (TextView) rootView.findViewById(id);
      if (nameToolbar == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = (ProgressView) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // The same object as root, taken from rootView with no lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.x5webview;
      ZmX5WebView x5WebView = (ZmX5WebView) rootView.findViewById(id);
      if (x5WebView == null) {
        break missingId;
      }

      return new FragmentX5webviewpageBinding((CoordinatorLayout) rootView, appBar, nameToolbar,
          progressView, coordinatorLayout, toolbar, x5WebView);
    }
    // Reached only through a break; for example, a layout lacking x5webview gets past the first
    // four checks and reports the resource name of R.id.x5webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentX5webviewpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static FragmentX5webviewpageBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards only when attachToParent is true, and
    // the binding is returned either way.
    View root = inflater.inflate(R.layout.fragment_x5webviewpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
