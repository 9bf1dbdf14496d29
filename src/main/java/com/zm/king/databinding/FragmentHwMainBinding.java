/*
 * Holds typed references to the main screen's tab container and bottom RadioGroup. inflate builds
 * fragment_hw_main unattached and adds it to the parent only on request. bind then finds both
 * children by id and throws with the missing id's resource name on the first one absent.
 */
package com.zm.king.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zm.king.R;

/**
 * Binds the fragment_hw_main layout: the tab fragment container above the bottom RadioGroup.
 */
public final class FragmentHwMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHwMain;

  @NonNull
  public final RadioGroup radioBottom;

  private FragmentHwMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHwMain,
      @NonNull RadioGroup radioBottom) {
    this.rootView = rootView;
    this.flHwMain = flHwMain;
    this.radioBottom = radioBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHwMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hw_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHwMainBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, so a break leaves it naming the child that was not
    // found; fl_hw_main is checked before radio_bottom.
    missingId: {
      id = R.id.fl_hw_main;
      FrameLayout flHwMain = (FrameLayout) rootView.findViewById(id);
      if (flHwMain == null) {
        break missingId;
      }

      id = R.id.radio_bottom;
      RadioGroup radioBottom = (RadioGroup) rootView.findViewById(id);
      if (radioBottom == null) {
        break missingId;
      }

      // The cast requires the given root to be the layout's LinearLayout; any other root type
      // throws ClassCastException.
      return new FragmentHwMainBinding((LinearLayout) rootView, flHwMain, radioBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
