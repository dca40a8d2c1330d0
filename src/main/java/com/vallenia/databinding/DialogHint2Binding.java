/*
 * Binds the three required TextViews of the dialog_hint2 layout, a cancel, an ok and a message
 * text, under a LinearLayout root. inflate builds the tree and hands its root to bind, which
 * checks each id in order. bind returns a binding only when all three are found, and otherwise
 * throws naming the first missing one.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class DialogHint2Binding implements ViewBinding {
  /**
   * The dialog layout's root, cast to LinearLayout in bind, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogHint2Cancel;

  @NonNull
  public final TextView dialogHint2Ok;

  @NonNull
  public final TextView dialogHint2Text;

  private DialogHint2Binding(@NonNull LinearLayout rootView, @NonNull TextView dialogHint2Cancel,
      @NonNull TextView dialogHint2Ok, @NonNull TextView dialogHint2Text) {
    this.rootView = rootView;
    this.dialogHint2Cancel = dialogHint2Cancel;
    this.dialogHint2Ok = dialogHint2Ok;
    this.dialogHint2Text = dialogHint2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHint2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation, so bind sees the dialog root. Passing attachToParent true
   * requires a non-null parent, otherwise addView throws NullPointerException.
   */
  @NonNull
  public static DialogHint2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hint2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHint2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If only dialog_hint2_ok is missing, cancel is found first, the block exits with id set to
    // the ok id, and the text lookup never runs.
    missingId: {
      id = R.id.dialog_hint2_cancel;
      TextView dialogHint2Cancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogHint2Cancel == null) {
        break missingId;
      }

      id = R.id.dialog_hint2_ok;
      TextView dialogHint2Ok = ViewBindings.findChildViewById(rootView, id);
      if (dialogHint2Ok == null) {
        break missingId;
      }

      id = R.id.dialog_hint2_text;
      TextView dialogHint2Text = ViewBindings.findChildViewById(rootView, id);
      if (dialogHint2Text == null) {
        break missingId;
      }

      // Reached only with all three TextViews found.
      return new DialogHint2Binding((LinearLayout) rootView, dialogHint2Cancel, dialogHint2Ok,
          dialogHint2Text);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
