/*
 * Binds the message_service layout: a LinearLayout root with two TextViews and an ImageView. Both
 * inflate overloads delegate to bind, which requires content, create_time and user_image and
 * throws naming the first one missing. bind looks up the same three IDs as MessageUserBinding, so
 * only the inflated layout differs between the two.
 */
package com.ys.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.module.mine.R;

public final class MessageServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageView userImage;

  private MessageServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView createTime, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.content = content;
    this.createTime = createTime;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but attached only below. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.message_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageServiceBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress. If create_time is missing, id is R.id.create_time when the
    // block is left and user_image is never searched.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = (TextView) rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = (ImageView) rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast throws ClassCastException if
      // message_service's root is not a LinearLayout.
      return new MessageServiceBinding((LinearLayout) rootView, content, createTime, userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
