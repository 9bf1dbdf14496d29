/*
 * Wraps the root of the include_loading layout, which must be a ConstraintLayout, so callers can
 * reach it through the ViewBinding interface; inflate and inflateWithParent build the view tree
 * and hand it to bind, which performs the cast.
 */
package com.zm.lib_res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zm.lib_res.R;

public final class IncludeLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private IncludeLoadingBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeLoadingBinding bind(@NonNull View rootView) {
    // A null argument throws a NullPointerException naming rootView, while a non-null view of
    // another type fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeLoadingBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static IncludeLoadingBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
