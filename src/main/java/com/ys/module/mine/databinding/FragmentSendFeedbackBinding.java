/*
 * Binds the fragment_send_feedback layout under a CoordinatorLayout root. It holds two EditText
 * inputs, an ImageView, two TextViews, the app bar and the toolbar as final public fields. Callers
 * get a binding from either inflate overload, which delegates to bind, or call bind directly on a
 * view already inflated from this layout. Every listed view must exist, or bind throws instead of
 * returning.
 */
package com.ys.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ys.module.mine.R;

public final class FragmentSendFeedbackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText contact;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameSend;

  @NonNull
  public final TextView nameToolbar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only path in and every argument has already passed bind's null checks.
   */
  private FragmentSendFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull EditText contact, @NonNull EditText content,
      @NonNull ImageView image, @NonNull TextView nameSend, @NonNull TextView nameToolbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contact = contact;
    this.content = content;
    this.image = image;
    this.nameSend = nameSend;
    this.nameToolbar = nameToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but never attaches. Attaching happens
    // afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_send_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks straight to the error path below and skips later
    // lookups. Only the first missing ID in this order is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.contact;
      EditText contact = (EditText) rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = (EditText) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_send;
      TextView nameSend = (TextView) rootView.findViewById(id);
      if (nameSend == null) {
        break missingId;
      }

      id = R.id.name_toolbar;
      TextView nameToolbar = (TextView) rootView.findViewById(id);
      if (nameToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast here, so a root that is not
      // a CoordinatorLayout throws ClassCastException.
      return new FragmentSendFeedbackBinding((CoordinatorLayout) rootView, appBar, contact, content,
          image, nameSend, nameToolbar, toolbar);
    }
    // id still holds the failed lookup, for example R.id.image when the image view is absent.
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
