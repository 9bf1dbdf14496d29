/*
 * Binds the fragment_system_setting layout, exposing twenty-four views found under its
 * CoordinatorLayout root. These are nine ConstraintLayouts, six TextViews, three ImageViews, three
 * Switch toggles, a ProgressBar, the app bar and the toolbar. Either inflate overload ends in
 * bind, which resolves every view in a fixed order and aborts on the first missing one with a
 * NullPointerException naming its ID. The binding keeps only final references, so a field read
 * later shows the view's current state, not its state at bind time.
 */
package com.ys.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ys.module.mine.R;

public final class FragmentSystemSettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout aboutUs;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout appVersion;

  @NonNull
  public final ImageView appVersionArrowRight;

  @NonNull
  public final TextView appVersionName;

  @NonNull
  public final TextView btnLogOff;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ConstraintLayout checkInNotification;

  /**
   * This is the platform android.widget.Switch, as are ringSwitch and vibrateSwitch. bind casts to
   * exactly this type, so a layout element that does not extend Switch raises ClassCastException.
   */
  @NonNull
  public final Switch checkInNotificationSwitch;

  @NonNull
  public final ConstraintLayout clearCache;

  @NonNull
  public final ImageView clearCacheArrowRight;

  @NonNull
  public final ConstraintLayout contactUs;

  @NonNull
  public final ImageView contactUsArrowRight;

  @NonNull
  public final ConstraintLayout frequently;

  @NonNull
  public final TextView nameToolbar;

  @NonNull
  public final TextView numberCache;

  /**
   * Required like every other field, whatever its visibility. A layout without progressbar_loading
   * fails bind even if the bar would never be shown.
   */
  @NonNull
  public final ProgressBar progressbarLoading;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final ConstraintLayout ringLay;

  @NonNull
  public final Switch ringSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final ConstraintLayout vibrateLay;

  @NonNull
  public final Switch vibrateSwitch;

  /**
   * Parameters follow field declaration order, and bind passes arguments in the same order. With
   * nine ConstraintLayout and six TextView parameters, reordering either list would silently swap
   * views without any compile error.
   */
  private FragmentSystemSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout aboutUs, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout appVersion, @NonNull ImageView appVersionArrowRight,
      @NonNull TextView appVersionName, @NonNull TextView btnLogOff, @NonNull TextView btnLogin,
      @NonNull ConstraintLayout checkInNotification, @NonNull Switch checkInNotificationSwitch,
      @NonNull ConstraintLayout clearCache, @NonNull ImageView clearCacheArrowRight,
      @NonNull ConstraintLayout contactUs, @NonNull ImageView contactUsArrowRight,
      @NonNull ConstraintLayout frequently, @NonNull TextView nameToolbar,
      @NonNull TextView numberCache, @NonNull ProgressBar progressbarLoading,
      @NonNull TextView qqText, @NonNull ConstraintLayout ringLay, @NonNull Switch ringSwitch,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout userInfo,
      @NonNull ConstraintLayout vibrateLay, @NonNull Switch vibrateSwitch) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.appBar = appBar;
    this.appVersion = appVersion;
    this.appVersionArrowRight = appVersionArrowRight;
    this.appVersionName = appVersionName;
    this.btnLogOff = btnLogOff;
    this.btnLogin = btnLogin;
    this.checkInNotification = checkInNotification;
    this.checkInNotificationSwitch = checkInNotificationSwitch;
    this.clearCache = clearCache;
    this.clearCacheArrowRight = clearCacheArrowRight;
    this.contactUs = contactUs;
    this.contactUsArrowRight = contactUsArrowRight;
    this.frequently = frequently;
    this.nameToolbar = nameToolbar;
    this.numberCache = numberCache;
    this.progressbarLoading = progressbarLoading;
    this.qqText = qqText;
    this.ringLay = ringLay;
    this.ringSwitch = ringSwitch;
    this.toolbar = toolbar;
    this.userInfo = userInfo;
    this.vibrateLay = vibrateLay;
    this.vibrateSwitch = vibrateSwitch;
  }

  /**
   * Unlike the secrets binding, the root has no public field of its own; this getter is the only
   * way to reach it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached by addView afterwards, and that
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemSettingBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the error path after the block always knows which ID failed.
    int id;
    missingId: {
      // Lookups run in field declaration order, and the first failure ends the block. If both
      // about_us and user_info are absent, about_us is reported because it is checked first.
      id = R.id.about_us;
      ConstraintLayout aboutUs = (ConstraintLayout) rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_version;
      ConstraintLayout appVersion = (ConstraintLayout) rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.app_version_arrow_right;
      ImageView appVersionArrowRight = (ImageView) rootView.findViewById(id);
      if (appVersionArrowRight == null) {
        break missingId;
      }

      id = R.id.app_version_name;
      TextView appVersionName = (TextView) rootView.findViewById(id);
      if (appVersionName == null) {
        break missingId;
      }

      id = R.id.btn_log_off;
      TextView btnLogOff = (TextView) rootView.findViewById(id);
      if (btnLogOff == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = (TextView) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // The resource name uses a mixed-case entry, checkIn_notification, while the field becomes
      // checkInNotification. Search the layout by the resource form.
      id = R.id.checkIn_notification;
      ConstraintLayout checkInNotification = (ConstraintLayout) rootView.findViewById(id);
      if (checkInNotification == null) {
        break missingId;
      }

      id = R.id.checkIn_notification_switch;
      Switch checkInNotificationSwitch = (Switch) rootView.findViewById(id);
      if (checkInNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      ConstraintLayout clearCache = (ConstraintLayout) rootView.findViewById(id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.clear_cache_arrow_right;
      ImageView clearCacheArrowRight = (ImageView) rootView.findViewById(id);
      if (clearCacheArrowRight == null) {
        break missingId;
      }

      id = R.id.contact_us;
      ConstraintLayout contactUs = (ConstraintLayout) rootView.findViewById(id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.contact_us_arrow_right;
      ImageView contactUsArrowRight = (ImageView) rootView.findViewById(id);
      if (contactUsArrowRight == null) {
        break missingId;
      }

      id = R.id.frequently;
      ConstraintLayout frequently = (ConstraintLayout) rootView.findViewById(id);
      if (frequently == null) {
        break missingId;
      }

      id = R.id.name_toolbar;
      TextView nameToolbar = (TextView) rootView.findViewById(id);
      if (nameToolbar == null) {
        break missingId;
      }

      id = R.id.number_cache;
      TextView numberCache = (TextView) rootView.findViewById(id);
      if (numberCache == null) {
        break missingId;
      }

      // The cast happens before the null check. A view with this ID that is not a ProgressBar
      // throws ClassCastException rather than the missing-view message.
      id = R.id.progressbar_loading;
      ProgressBar progressbarLoading = (ProgressBar) rootView.findViewById(id);
      if (progressbarLoading == null) {
        break missingId;
      }

      id = R.id.qq_text;
      TextView qqText = (TextView) rootView.findViewById(id);
      if (qqText == null) {
        break missingId;
      }

      id = R.id.ring_lay;
      ConstraintLayout ringLay = (ConstraintLayout) rootView.findViewById(id);
      if (ringLay == null) {
        break missingId;
      }

      id = R.id.ring_switch;
      Switch ringSwitch = (Switch) rootView.findViewById(id);
      if (ringSwitch == null) {
        break missingId;
      }

      // Reached only after twenty lookups have passed. A layout missing only the toolbar still
      // fails the whole bind.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_info;
      ConstraintLayout userInfo = (ConstraintLayout) rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.vibrate_lay;
      ConstraintLayout vibrateLay = (ConstraintLayout) rootView.findViewById(id);
      if (vibrateLay == null) {
        break missingId;
      }

      id = R.id.vibrate_switch;
      Switch vibrateSwitch = (Switch) rootView.findViewById(id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      // Runs only after all twenty-four lookups succeed. The root cast comes last here, so a wrong
      // root type with every child present throws ClassCastException at this point.
      return new FragmentSystemSettingBinding((CoordinatorLayout) rootView, aboutUs, appBar,
          appVersion, appVersionArrowRight, appVersionName, btnLogOff, btnLogin, checkInNotification,
          checkInNotificationSwitch, clearCache, clearCacheArrowRight, contactUs,
          contactUsArrowRight, frequently, nameToolbar, numberCache, progressbarLoading, qqText,
          ringLay, ringSwitch, toolbar, userInfo, vibrateLay, vibrateSwitch);
    }
    // For example, when btn_login is absent, id equals R.id.btn_login. The message then ends with
    // that ID's package:id/btn_login resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
