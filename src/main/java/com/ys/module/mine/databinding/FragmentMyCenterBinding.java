/*
 * Binds the fragment_my_center layout, with a CoordinatorLayout root, to an AppBarLayout, a
 * TextView, a RecyclerView and a Toolbar. Callers inflate through either inflate method or pass an
 * existing tree to bind. Bind checks all four ids in turn and either builds the binding or throws
 * a NullPointerException naming the first missing one.
 */
package com.ys.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ys.module.mine.R;

public final class FragmentMyCenterBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView nameToolbar;

  @NonNull
  public final RecyclerView recyclerMine;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMyCenterBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView nameToolbar, @NonNull RecyclerView recyclerMine,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.nameToolbar = nameToolbar;
    this.recyclerMine = recyclerMine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true. Adding the root here, rather than through
   * LayoutInflater, keeps bind working on the layout root.
   */
  @NonNull
  public static FragmentMyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCenterBinding bind(@NonNull View rootView) {
    int id;
    // Every check sets id first, so a break leaves the id of the missing view for the throw below.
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

      // Uses the same id name, recycler_mine, as the fragment_mine binding. findViewById searches
      // only the tree under rootView, so the two do not clash.
      id = R.id.recycler_mine;
      RecyclerView recyclerMine = (RecyclerView) rootView.findViewById(id);
      if (recyclerMine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if it is not a CoordinatorLayout.
      return new FragmentMyCenterBinding((CoordinatorLayout) rootView, appBar, nameToolbar,
          recyclerMine, toolbar);
    }
    // For example, if toolbar is absent, the message ends with a resource name of the form
    // package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
