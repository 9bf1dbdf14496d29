/*
 * Binds the fragment_phone_login layout, rooted at a ConstraintLayout, to eleven typed view
 * fields, including two EditText inputs. Both inflate methods end in bind, which finds each
 * required view by id in field order and passes them to the private constructor. The first missing
 * id stops it with a NullPointerException naming that id, so a returned binding has every field
 * set.
 */
package com.ys.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentPhoneLoginBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. Bind sets it by casting its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final TextView buttonSendCode;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final EditText etInputSafe;

  @NonNull
  public final ImageView imgPhone;

  /**
   * Line0 and line1 are plain View fields, so bind accepts any view type under their ids without a
   * cast.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  /**
   * Comes from the id progressbar_loading, the same id the fragment_login binding uses for its
   * ProgressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, after all eleven lookups have succeeded.
   */
  private FragmentPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView buttonLogin,
      @NonNull TextView buttonSendCode, @NonNull EditText etInputPhone,
      @NonNull EditText etInputSafe, @NonNull ImageView imgPhone, @NonNull View line0,
      @NonNull View line1, @NonNull ProgressBar progressBar, @NonNull TextView textTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonLogin = buttonLogin;
    this.buttonSendCode = buttonSendCode;
    this.etInputPhone = etInputPhone;
    this.etInputSafe = etInputSafe;
    this.imgPhone = imgPhone;
    this.line0 = line0;
    this.line1 = line1;
    this.progressBar = progressBar;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent and no attachment.
   */
  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   * LayoutInflater is told not to attach, so it returns the layout root that bind needs.
   */
  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // Id is reassigned before every lookup, so a null result breaks out with id still naming the
    // missing view.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_login;
      TextView buttonLogin = (TextView) rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_send_code;
      TextView buttonSendCode = (TextView) rootView.findViewById(id);
      if (buttonSendCode == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      // The cast throws ClassCastException if the view under this id is not an EditText.
      EditText etInputPhone = (EditText) rootView.findViewById(id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.et_input_safe;
      EditText etInputSafe = (EditText) rootView.findViewById(id);
      if (etInputSafe == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = (ImageView) rootView.findViewById(id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = rootView.findViewById(id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      // The local variable and the field are named progressBar, while the id is
      // progressbar_loading.
      id = R.id.progressbar_loading;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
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

      // Rootview is cast to ConstraintLayout only here. A root of another type throws
      // ClassCastException after all lookups pass.
      return new FragmentPhoneLoginBinding((ConstraintLayout) rootView, appBar, buttonLogin,
          buttonSendCode, etInputPhone, etInputSafe, imgPhone, line0, line1, progressBar, textTitle,
          toolbar);
    }
    // For example, if et_input_safe is missing, the message ends with a resource name of the form
    // package:id/et_input_safe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
