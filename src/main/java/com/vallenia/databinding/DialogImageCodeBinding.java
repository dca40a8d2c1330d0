/*
 * Binds the four required views of the dialog_image_code layout under a LinearLayout root. These
 * are a VerificationCodeView from the com.tuo.customview library, an image, the LinearLayout
 * holding that image, and an ok text. inflate creates the tree and passes its root to bind. bind
 * checks the ids in order, then builds the binding or throws with the first missing id's name.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;
import com.tuo.customview.VerificationCodeView;

public final class DialogImageCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's VerificationCodeView. A view with this id of another class fails the
   * implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final VerificationCodeView dialogImageCodeCode;

  /**
   * The image and its container layout below are both required. bind fails if either is absent,
   * even though one holds the other.
   */
  @NonNull
  public final ImageView dialogImageCodeImage;

  @NonNull
  public final LinearLayout dialogImageCodeImageLayout;

  @NonNull
  public final TextView dialogImageCodeOk;

  /**
   * Private, so every instance comes from bind with all four references non-null.
   */
  private DialogImageCodeBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeView dialogImageCodeCode, @NonNull ImageView dialogImageCodeImage,
      @NonNull LinearLayout dialogImageCodeImageLayout, @NonNull TextView dialogImageCodeOk) {
    this.rootView = rootView;
    this.dialogImageCodeCode = dialogImageCodeCode;
    this.dialogImageCodeImage = dialogImageCodeImage;
    this.dialogImageCodeImageLayout = dialogImageCodeImageLayout;
    this.dialogImageCodeOk = dialogImageCodeOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. An attach request goes through addView
   * afterwards and throws NullPointerException when parent is null.
   */
  @NonNull
  public static DialogImageCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in field order. If dialog_image_code_image_layout is missing, the code view and
    // image are found first, id holds the layout id at the break, and dialog_image_code_ok is
    // never searched.
    missingId: {
      id = R.id.dialog_image_code_code;
      VerificationCodeView dialogImageCodeCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageCodeCode == null) {
        break missingId;
      }

      id = R.id.dialog_image_code_image;
      ImageView dialogImageCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageCodeImage == null) {
        break missingId;
      }

      id = R.id.dialog_image_code_image_layout;
      LinearLayout dialogImageCodeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageCodeImageLayout == null) {
        break missingId;
      }

      id = R.id.dialog_image_code_ok;
      TextView dialogImageCodeOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageCodeOk == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast to LinearLayout is the last
      // check.
      return new DialogImageCodeBinding((LinearLayout) rootView, dialogImageCodeCode,
          dialogImageCodeImage, dialogImageCodeImageLayout, dialogImageCodeOk);
    }
    // Gives the exception the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
