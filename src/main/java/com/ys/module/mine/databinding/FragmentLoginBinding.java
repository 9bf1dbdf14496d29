/*
 * Binds the fragment_login layout, rooted at a ConstraintLayout, to ten typed fields. Inflation
 * through either inflate method ends in bind, which finds each required view by id in a fixed
 * order and builds the binding through the private constructor. A missing view aborts with a
 * NullPointerException carrying its resource name, so no binding exists with an unset field.
 */
package com.ys.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ys.module.mine.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final CheckBox checkView;

  @NonNull
  public final TextView loginByWx;

  /**
   * Filled from the view with id progressbar_loading, so the field name and the layout id differ.
   * Search the layout for that id when changing it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView showMis;

  @NonNull
  public final TextView showUser;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, once every view has been found.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView appIcon, @NonNull TextView buttonLogin, @NonNull CheckBox checkView,
      @NonNull TextView loginByWx, @NonNull ProgressBar progressBar, @NonNull TextView showMis,
      @NonNull TextView showUser, @NonNull TextView textTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appIcon = appIcon;
    this.buttonLogin = buttonLogin;
    this.checkView = checkView;
    this.loginByWx = loginByWx;
    this.progressBar = progressBar;
    this.showMis = showMis;
    this.showUser = showUser;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attach is false lets LayoutInflater build layout params from it and still
   * return the layout root. Adding the root afterwards keeps bind working on that root. A null
   * parent with attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and then breaks on null, so the code after this block always
    // knows which id was missing.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = (ImageView) rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.button_login;
      TextView buttonLogin = (TextView) rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.check_view;
      CheckBox checkView = (CheckBox) rootView.findViewById(id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.login_by_wx;
      TextView loginByWx = (TextView) rootView.findViewById(id);
      if (loginByWx == null) {
        break missingId;
      }

      // The only lookup whose id name does not match its local variable.
      id = R.id.progressbar_loading;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.show_mis;
      TextView showMis = (TextView) rootView.findViewById(id);
      if (showMis == null) {
        break missingId;
      }

      id = R.id.show_user;
      TextView showUser = (TextView) rootView.findViewById(id);
      if (showUser == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Rootview must be a ConstraintLayout. Any other type throws ClassCastException here, after
      // all lookups have succeeded.
      return new FragmentLoginBinding((ConstraintLayout) rootView, appBar, appIcon, buttonLogin,
          checkView, loginByWx, progressBar, showMis, showUser, textTitle, toolbar);
    }
    // Builds the message from the full resource name of the first missing id, for example one
    // ending in id/check_view when the checkbox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
