/*
 * Binds the fragment_mine layout, whose root is a NestedScrollView, to eighteen public view
 * fields. Both inflate methods funnel into bind, which looks up the required children by id one at
 * a time and hands them to the private constructor. The first view not found stops the process
 * with a NullPointerException naming that id. One field, scrollView, is not looked up at all: bind
 * takes it from the root itself, so scrollView and getRoot return the same object.
 */
package com.ys.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ys.module.mine.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The same object as scrollView, kept private and returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as a plain View, so bind does no cast for it. The same holds for line0 and both
   * placeholder fields.
   */
  @NonNull
  public final View barView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final FrameLayout frameAd;

  @NonNull
  public final ImageView imageHeadImage;

  @NonNull
  public final TextView invitationCode;

  @NonNull
  public final View line0;

  @NonNull
  public final View mineCoinPlaceholder;

  @NonNull
  public final View mineCoinPlaceholder2;

  @NonNull
  public final ImageView mineMsg;

  @NonNull
  public final RecyclerView recyclerMine;

  /**
   * Not found by id. Bind sets it to the root view, so it refers to the same NestedScrollView as
   * getRoot.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txtCurrentCoin;

  @NonNull
  public final TextView txtCurrentCoinDetail;

  @NonNull
  public final TextView txtCurrentMoney;

  @NonNull
  public final TextView txtCurrentMoneyDetail;

  @NonNull
  public final TextView txtCurrentMoneyTip;

  @NonNull
  public final TextView txtUsername;

  /**
   * Called only by bind, where rootView and scrollView arrive as the same reference.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull View barView,
      @NonNull TextView btnCopy, @NonNull TextView btnLogin, @NonNull FrameLayout frameAd,
      @NonNull ImageView imageHeadImage, @NonNull TextView invitationCode, @NonNull View line0,
      @NonNull View mineCoinPlaceholder, @NonNull View mineCoinPlaceholder2,
      @NonNull ImageView mineMsg, @NonNull RecyclerView recyclerMine,
      @NonNull NestedScrollView scrollView, @NonNull TextView txtCurrentCoin,
      @NonNull TextView txtCurrentCoinDetail, @NonNull TextView txtCurrentMoney,
      @NonNull TextView txtCurrentMoneyDetail, @NonNull TextView txtCurrentMoneyTip,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.barView = barView;
    this.btnCopy = btnCopy;
    this.btnLogin = btnLogin;
    this.frameAd = frameAd;
    this.imageHeadImage = imageHeadImage;
    this.invitationCode = invitationCode;
    this.line0 = line0;
    this.mineCoinPlaceholder = mineCoinPlaceholder;
    this.mineCoinPlaceholder2 = mineCoinPlaceholder2;
    this.mineMsg = mineMsg;
    this.recyclerMine = recyclerMine;
    this.scrollView = scrollView;
    this.txtCurrentCoin = txtCurrentCoin;
    this.txtCurrentCoinDetail = txtCurrentCoinDetail;
    this.txtCurrentMoney = txtCurrentMoney;
    this.txtCurrentMoneyDetail = txtCurrentMoneyDetail;
    this.txtCurrentMoneyTip = txtCurrentMoneyTip;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, leaving the root detached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added to it directly.
   * Inflating with attach set to false keeps the returned view the layout root for bind.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that the throw after the block can name the one that
    // failed.
    int id;
    // A break leaves the block and reaches the throw. Reaching the return inside means all
    // seventeen lookups succeeded.
    missingId: {
      id = R.id.bar_view;
      // No cast is needed since the field is a plain View, so any view type with this id is
      // accepted.
      View barView = rootView.findViewById(id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = (TextView) rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = (TextView) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.frame_ad;
      FrameLayout frameAd = (FrameLayout) rootView.findViewById(id);
      if (frameAd == null) {
        break missingId;
      }

      id = R.id.image_head_image;
      ImageView imageHeadImage = (ImageView) rootView.findViewById(id);
      if (imageHeadImage == null) {
        break missingId;
      }

      id = R.id.invitation_code;
      TextView invitationCode = (TextView) rootView.findViewById(id);
      if (invitationCode == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = rootView.findViewById(id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.mine_coin_placeholder;
      View mineCoinPlaceholder = rootView.findViewById(id);
      if (mineCoinPlaceholder == null) {
        break missingId;
      }

      // The field mineCoinPlaceholder2 maps to the id mine_coin_placeholder_2.
      id = R.id.mine_coin_placeholder_2;
      View mineCoinPlaceholder2 = rootView.findViewById(id);
      if (mineCoinPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.mine_msg;
      ImageView mineMsg = (ImageView) rootView.findViewById(id);
      if (mineMsg == null) {
        break missingId;
      }

      id = R.id.recycler_mine;
      RecyclerView recyclerMine = (RecyclerView) rootView.findViewById(id);
      if (recyclerMine == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a NestedScrollView
      // therefore throws ClassCastException before any later view is checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.txt_current_coin;
      TextView txtCurrentCoin = (TextView) rootView.findViewById(id);
      if (txtCurrentCoin == null) {
        break missingId;
      }

      id = R.id.txt_current_coin_detail;
      TextView txtCurrentCoinDetail = (TextView) rootView.findViewById(id);
      if (txtCurrentCoinDetail == null) {
        break missingId;
      }

      id = R.id.txt_current_money;
      TextView txtCurrentMoney = (TextView) rootView.findViewById(id);
      if (txtCurrentMoney == null) {
        break missingId;
      }

      id = R.id.txt_current_money_detail;
      TextView txtCurrentMoneyDetail = (TextView) rootView.findViewById(id);
      if (txtCurrentMoneyDetail == null) {
        break missingId;
      }

      id = R.id.txt_current_money_tip;
      TextView txtCurrentMoneyTip = (TextView) rootView.findViewById(id);
      if (txtCurrentMoneyTip == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = (TextView) rootView.findViewById(id);
      if (txtUsername == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as scrollView.
      return new FragmentMineBinding((NestedScrollView) rootView, barView, btnCopy, btnLogin,
          frameAd, imageHeadImage, invitationCode, line0, mineCoinPlaceholder, mineCoinPlaceholder2,
          mineMsg, recyclerMine, scrollView, txtCurrentCoin, txtCurrentCoinDetail, txtCurrentMoney,
          txtCurrentMoneyDetail, txtCurrentMoneyTip, txtUsername);
    }
    // Converts the last assigned id into its resource name for the message, for example a name
    // ending in id/txt_username if that text view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
