/*
 * Binds the activity_login2 layout, whose root is a RelativeLayout, to typed fields. inflate turns
 * R.layout.activity_login2 into a view tree and passes its root to bind; bind can also be given a
 * tree inflated some other way. bind searches the root's descendants for each required id in a
 * fixed order, stopping at the first one it cannot find and throwing a NullPointerException that
 * names it. Only when every lookup succeeds does it call the private constructor, so a returned
 * instance never holds a null field. The instance keeps references only and adds no behaviour
 * beyond getRoot.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ActivityLogin2Binding implements ViewBinding {
  /**
   * Holds the same RelativeLayout object as activityLogin2Rootlayout; both come from rootView in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor; its declared type is the type bind
   * asked findChildViewById for, so EditText fields hold views that passed that cast.
   */
  @NonNull
  public final EditText activityLogin2Account;

  @NonNull
  public final LinearLayout activityLogin2AccountBk;

  @NonNull
  public final ImageView activityLogin2AccountClose;

  @NonNull
  public final LinearLayout activityLogin2AccountLayout;

  @NonNull
  public final ImageView activityLogin2Back;

  @NonNull
  public final EditText activityLogin2Code;

  @NonNull
  public final LinearLayout activityLogin2CodeBk;

  @NonNull
  public final TextView activityLogin2Errorhint1;

  @NonNull
  public final TextView activityLogin2Errorhint2;

  @NonNull
  public final TextView activityLogin2Errorhint3;

  @NonNull
  public final TextView activityLogin2Getcode;

  @NonNull
  public final TextView activityLogin2Ok;

  @NonNull
  public final TextView activityLogin2Old;

  @NonNull
  public final EditText activityLogin2Phone;

  @NonNull
  public final ImageView activityLogin2PhoneClose;

  @NonNull
  public final LinearLayout activityLogin2PhoneLayout;

  @NonNull
  public final LinearLayout activityLogin2PhoneLayoutBk;

  @NonNull
  public final EditText activityLogin2Pwd;

  @NonNull
  public final LinearLayout activityLogin2PwdBk;

  @NonNull
  public final ImageView activityLogin2PwdClose;

  @NonNull
  public final ImageView activityLogin2PwdEye;

  /**
   * Not looked up by id like the other public fields: bind casts the root itself into it, so it
   * refers to the same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout activityLogin2Rootlayout;

  @NonNull
  public final TextView activityLogin2Title;

  @NonNull
  public final TextView activityLogin2XieyiAccount;

  @NonNull
  public final CheckBox activityLogin2XieyiCheck;

  @NonNull
  public final TextView activityLogin2XieyiForgetpwd;

  @NonNull
  public final TextView activityLogin2XieyiHint;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private and does nothing but store its arguments; bind is the only caller, passing rootView
   * both as rootView and, cast, as activityLogin2Rootlayout.
   */
  private ActivityLogin2Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText activityLogin2Account, @NonNull LinearLayout activityLogin2AccountBk,
      @NonNull ImageView activityLogin2AccountClose,
      @NonNull LinearLayout activityLogin2AccountLayout, @NonNull ImageView activityLogin2Back,
      @NonNull EditText activityLogin2Code, @NonNull LinearLayout activityLogin2CodeBk,
      @NonNull TextView activityLogin2Errorhint1, @NonNull TextView activityLogin2Errorhint2,
      @NonNull TextView activityLogin2Errorhint3, @NonNull TextView activityLogin2Getcode,
      @NonNull TextView activityLogin2Ok, @NonNull TextView activityLogin2Old,
      @NonNull EditText activityLogin2Phone, @NonNull ImageView activityLogin2PhoneClose,
      @NonNull LinearLayout activityLogin2PhoneLayout,
      @NonNull LinearLayout activityLogin2PhoneLayoutBk, @NonNull EditText activityLogin2Pwd,
      @NonNull LinearLayout activityLogin2PwdBk, @NonNull ImageView activityLogin2PwdClose,
      @NonNull ImageView activityLogin2PwdEye, @NonNull RelativeLayout activityLogin2Rootlayout,
      @NonNull TextView activityLogin2Title, @NonNull TextView activityLogin2XieyiAccount,
      @NonNull CheckBox activityLogin2XieyiCheck,
      @NonNull TextView activityLogin2XieyiForgetpwd, @NonNull TextView activityLogin2XieyiHint,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityLogin2Account = activityLogin2Account;
    this.activityLogin2AccountBk = activityLogin2AccountBk;
    this.activityLogin2AccountClose = activityLogin2AccountClose;
    this.activityLogin2AccountLayout = activityLogin2AccountLayout;
    this.activityLogin2Back = activityLogin2Back;
    this.activityLogin2Code = activityLogin2Code;
    this.activityLogin2CodeBk = activityLogin2CodeBk;
    this.activityLogin2Errorhint1 = activityLogin2Errorhint1;
    this.activityLogin2Errorhint2 = activityLogin2Errorhint2;
    this.activityLogin2Errorhint3 = activityLogin2Errorhint3;
    this.activityLogin2Getcode = activityLogin2Getcode;
    this.activityLogin2Ok = activityLogin2Ok;
    this.activityLogin2Old = activityLogin2Old;
    this.activityLogin2Phone = activityLogin2Phone;
    this.activityLogin2PhoneClose = activityLogin2PhoneClose;
    this.activityLogin2PhoneLayout = activityLogin2PhoneLayout;
    this.activityLogin2PhoneLayoutBk = activityLogin2PhoneLayoutBk;
    this.activityLogin2Pwd = activityLogin2Pwd;
    this.activityLogin2PwdBk = activityLogin2PwdBk;
    this.activityLogin2PwdClose = activityLogin2PwdClose;
    this.activityLogin2PwdEye = activityLogin2PwdEye;
    this.activityLogin2Rootlayout = activityLogin2Rootlayout;
    this.activityLogin2Title = activityLogin2Title;
    this.activityLogin2XieyiAccount = activityLogin2XieyiAccount;
    this.activityLogin2XieyiCheck = activityLogin2XieyiCheck;
    this.activityLogin2XieyiForgetpwd = activityLogin2XieyiForgetpwd;
    this.activityLogin2XieyiHint = activityLogin2XieyiHint;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  /**
   * Returns the root typed as RelativeLayout, narrowing the View return type of
   * ViewBinding.getRoot so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attaching, so the
   * returned tree has no parent and its root layout parameters are not derived from any container.
   */
  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root from it;
    // attaching is left to the explicit addView below, so the tree is added at most once.
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id is reported only after the tree has already been
    // added to parent, and it stays there.
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    // Remember which id failed so the exception can name it.
    int id;
    // Each lookup below either assigns a local and falls through or records its id and leaves the
    // block; the block ends in a return, so the code after it runs only on failure.
    missingId: {
      // Lookups follow field order, so when several ids are absent the earliest one is reported;
      // with both activity_login2_account and activity_login2_pwd missing, bind breaks here and
      // the message names activity_login2_account.
      EditText activityLogin2Account = ViewBindings.findChildViewById(rootView, R.id.activity_login2_account);
      if (activityLogin2Account == null) {
        id = R.id.activity_login2_account;
        break missingId;
      }

      LinearLayout activityLogin2AccountBk = ViewBindings.findChildViewById(rootView, R.id.activity_login2_account_bk);
      if (activityLogin2AccountBk == null) {
        id = R.id.activity_login2_account_bk;
        break missingId;
      }

      ImageView activityLogin2AccountClose = ViewBindings.findChildViewById(rootView, R.id.activity_login2_account_close);
      if (activityLogin2AccountClose == null) {
        id = R.id.activity_login2_account_close;
        break missingId;
      }

      LinearLayout activityLogin2AccountLayout = ViewBindings.findChildViewById(rootView, R.id.activity_login2_account_layout);
      if (activityLogin2AccountLayout == null) {
        id = R.id.activity_login2_account_layout;
        break missingId;
      }

      ImageView activityLogin2Back = ViewBindings.findChildViewById(rootView, R.id.activity_login2_back);
      if (activityLogin2Back == null) {
        id = R.id.activity_login2_back;
        break missingId;
      }

      // findChildViewById infers its type from the local, so a view with this id that is not an
      // EditText throws ClassCastException here instead of taking the missing-id path.
      EditText activityLogin2Code = ViewBindings.findChildViewById(rootView, R.id.activity_login2_code);
      if (activityLogin2Code == null) {
        id = R.id.activity_login2_code;
        break missingId;
      }

      LinearLayout activityLogin2CodeBk = ViewBindings.findChildViewById(rootView, R.id.activity_login2_code_bk);
      if (activityLogin2CodeBk == null) {
        id = R.id.activity_login2_code_bk;
        break missingId;
      }

      // The errorhint1, errorhint2 and errorhint3 ids are separate required views, checked in that
      // order; any one of them being absent fails the whole bind.
      TextView activityLogin2Errorhint1 = ViewBindings.findChildViewById(rootView, R.id.activity_login2_errorhint1);
      if (activityLogin2Errorhint1 == null) {
        id = R.id.activity_login2_errorhint1;
        break missingId;
      }

      TextView activityLogin2Errorhint2 = ViewBindings.findChildViewById(rootView, R.id.activity_login2_errorhint2);
      if (activityLogin2Errorhint2 == null) {
        id = R.id.activity_login2_errorhint2;
        break missingId;
      }

      TextView activityLogin2Errorhint3 = ViewBindings.findChildViewById(rootView, R.id.activity_login2_errorhint3);
      if (activityLogin2Errorhint3 == null) {
        id = R.id.activity_login2_errorhint3;
        break missingId;
      }

      TextView activityLogin2Getcode = ViewBindings.findChildViewById(rootView, R.id.activity_login2_getcode);
      if (activityLogin2Getcode == null) {
        id = R.id.activity_login2_getcode;
        break missingId;
      }

      TextView activityLogin2Ok = ViewBindings.findChildViewById(rootView, R.id.activity_login2_ok);
      if (activityLogin2Ok == null) {
        id = R.id.activity_login2_ok;
        break missingId;
      }

      TextView activityLogin2Old = ViewBindings.findChildViewById(rootView, R.id.activity_login2_old);
      if (activityLogin2Old == null) {
        id = R.id.activity_login2_old;
        break missingId;
      }

      EditText activityLogin2Phone = ViewBindings.findChildViewById(rootView, R.id.activity_login2_phone);
      if (activityLogin2Phone == null) {
        id = R.id.activity_login2_phone;
        break missingId;
      }

      ImageView activityLogin2PhoneClose = ViewBindings.findChildViewById(rootView, R.id.activity_login2_phone_close);
      if (activityLogin2PhoneClose == null) {
        id = R.id.activity_login2_phone_close;
        break missingId;
      }

      LinearLayout activityLogin2PhoneLayout = ViewBindings.findChildViewById(rootView, R.id.activity_login2_phone_layout);
      if (activityLogin2PhoneLayout == null) {
        id = R.id.activity_login2_phone_layout;
        break missingId;
      }

      LinearLayout activityLogin2PhoneLayoutBk = ViewBindings.findChildViewById(rootView, R.id.activity_login2_phone_layout_bk);
      if (activityLogin2PhoneLayoutBk == null) {
        id = R.id.activity_login2_phone_layout_bk;
        break missingId;
      }

      EditText activityLogin2Pwd = ViewBindings.findChildViewById(rootView, R.id.activity_login2_pwd);
      if (activityLogin2Pwd == null) {
        id = R.id.activity_login2_pwd;
        break missingId;
      }

      LinearLayout activityLogin2PwdBk = ViewBindings.findChildViewById(rootView, R.id.activity_login2_pwd_bk);
      if (activityLogin2PwdBk == null) {
        id = R.id.activity_login2_pwd_bk;
        break missingId;
      }

      ImageView activityLogin2PwdClose = ViewBindings.findChildViewById(rootView, R.id.activity_login2_pwd_close);
      if (activityLogin2PwdClose == null) {
        id = R.id.activity_login2_pwd_close;
        break missingId;
      }

      ImageView activityLogin2PwdEye = ViewBindings.findChildViewById(rootView, R.id.activity_login2_pwd_eye);
      if (activityLogin2PwdEye == null) {
        id = R.id.activity_login2_pwd_eye;
        break missingId;
      }

      // No lookup or null check here: the root is used directly, and this cast is reached only
      // after the 21 lookups above succeed. If the root is not a RelativeLayout but
      // activity_login2_back is missing, the caller sees the missing-id NullPointerException
      // rather than a ClassCastException.
      RelativeLayout activityLogin2Rootlayout = (RelativeLayout) rootView;

      TextView activityLogin2Title = ViewBindings.findChildViewById(rootView, R.id.activity_login2_title);
      if (activityLogin2Title == null) {
        id = R.id.activity_login2_title;
        break missingId;
      }

      TextView activityLogin2XieyiAccount = ViewBindings.findChildViewById(rootView, R.id.activity_login2_xieyi_account);
      if (activityLogin2XieyiAccount == null) {
        id = R.id.activity_login2_xieyi_account;
        break missingId;
      }

      // Must be a CheckBox in the layout; as with the other lookups, only absence leads to the
      // named-id exception, while a wrong type throws ClassCastException.
      CheckBox activityLogin2XieyiCheck = ViewBindings.findChildViewById(rootView, R.id.activity_login2_xieyi_check);
      if (activityLogin2XieyiCheck == null) {
        id = R.id.activity_login2_xieyi_check;
        break missingId;
      }

      TextView activityLogin2XieyiForgetpwd = ViewBindings.findChildViewById(rootView, R.id.activity_login2_xieyi_forgetpwd);
      if (activityLogin2XieyiForgetpwd == null) {
        id = R.id.activity_login2_xieyi_forgetpwd;
        break missingId;
      }

      TextView activityLogin2XieyiHint = ViewBindings.findChildViewById(rootView, R.id.activity_login2_xieyi_hint);
      if (activityLogin2XieyiHint == null) {
        id = R.id.activity_login2_xieyi_hint;
        break missingId;
      }

      // layout_status_height is the last id checked, so its absence is reported only when every
      // other required view was found.
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, R.id.layout_status_height);
      if (layoutStatusHeight == null) {
        id = R.id.layout_status_height;
        break missingId;
      }

      // Casting rootView again yields the same object already held in activityLogin2Rootlayout;
      // the argument order must match the constructor's parameter list exactly, since many
      // neighbouring parameters share a type and a swap would still compile.
      return new ActivityLogin2Binding((RelativeLayout) rootView, activityLogin2Account,
          activityLogin2AccountBk, activityLogin2AccountClose, activityLogin2AccountLayout,
          activityLogin2Back, activityLogin2Code, activityLogin2CodeBk, activityLogin2Errorhint1,
          activityLogin2Errorhint2, activityLogin2Errorhint3, activityLogin2Getcode,
          activityLogin2Ok, activityLogin2Old, activityLogin2Phone, activityLogin2PhoneClose,
          activityLogin2PhoneLayout, activityLogin2PhoneLayoutBk, activityLogin2Pwd,
          activityLogin2PwdBk, activityLogin2PwdClose, activityLogin2PwdEye,
          activityLogin2Rootlayout, activityLogin2Title, activityLogin2XieyiAccount,
          activityLogin2XieyiCheck, activityLogin2XieyiForgetpwd, activityLogin2XieyiHint,
          layoutStatusHeight);
    }
    // Reached only by a break, with id holding the first missing resource; getResourceName turns
    // it into a package:type/entry string, so the message ends in id/activity_login2_title when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
