/*
 * Binds the message_user layout's LinearLayout root and its content text, create_time text and
 * user_image view into final fields. inflate delegates to bind, which checks the three IDs in
 * order and throws NullPointerException on the first one not found. Because the IDs match
 * MessageServiceBinding's, the same view references appear in both bindings.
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

public final class MessageUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageView userImage;

  private MessageUserBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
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
  public static MessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. Attachment is done separately and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.message_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageUserBinding bind(@NonNull View rootView) {
    // After any break, id holds the ID that was not found. For example, an absent content view
    // reports content, and the other two are not checked.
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

      // The root is cast only after all three lookups pass. A root of another type throws
      // ClassCastException instead of the missing-view message.
      return new MessageUserBinding((LinearLayout) rootView, content, createTime, userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
