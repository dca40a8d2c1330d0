/*
 * Binds the five required views of the activity_start_page layout under a RelativeLayout root.
 * These are an ad LinearLayout, a Banner from the com.youth.banner library, an image, an "in" text
 * and a nested RelativeLayout. inflate creates the tree and passes its root to bind. bind checks
 * each id in order and either builds the binding or throws with the first missing id's name.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;
import com.youth.banner.Banner;

public final class ActivityStartPageBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so this layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityStartPageAd;

  /**
   * Typed as the library's Banner class. A view with this id of any other class fails the cast in
   * bind with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Banner activityStartPageBanner;

  @NonNull
  public final ImageView activityStartPageImage;

  @NonNull
  public final TextView activityStartPageIn;

  /**
   * A second RelativeLayout nested under the root, required like the others even though it shares
   * the root's class.
   */
  @NonNull
  public final RelativeLayout splashContainerHalfSize;

  private ActivityStartPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityStartPageAd, @NonNull Banner activityStartPageBanner,
      @NonNull ImageView activityStartPageImage, @NonNull TextView activityStartPageIn,
      @NonNull RelativeLayout splashContainerHalfSize) {
    this.rootView = rootView;
    this.activityStartPageAd = activityStartPageAd;
    this.activityStartPageBanner = activityStartPageBanner;
    this.activityStartPageImage = activityStartPageImage;
    this.activityStartPageIn = activityStartPageIn;
    this.splashContainerHalfSize = splashContainerHalfSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params at inflation. Attaching happens afterwards via
   * addView, so bind receives this layout's root, and a true attachToParent with a null parent
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Five lookups in order. If activity_start_page_image is missing, ad and banner are found
    // first, id holds the image id at the break, and the "in" text and splash container are
    // skipped.
    missingId: {
      id = R.id.activity_start_page_ad;
      LinearLayout activityStartPageAd = ViewBindings.findChildViewById(rootView, id);
      if (activityStartPageAd == null) {
        break missingId;
      }

      id = R.id.activity_start_page_banner;
      Banner activityStartPageBanner = ViewBindings.findChildViewById(rootView, id);
      if (activityStartPageBanner == null) {
        break missingId;
      }

      id = R.id.activity_start_page_image;
      ImageView activityStartPageImage = ViewBindings.findChildViewById(rootView, id);
      if (activityStartPageImage == null) {
        break missingId;
      }

      id = R.id.activity_start_page_in;
      TextView activityStartPageIn = ViewBindings.findChildViewById(rootView, id);
      if (activityStartPageIn == null) {
        break missingId;
      }

      id = R.id.splash_container_half_size;
      RelativeLayout splashContainerHalfSize = ViewBindings.findChildViewById(rootView, id);
      if (splashContainerHalfSize == null) {
        break missingId;
      }

      // Every constructor argument is non-null here because each lookup was checked.
      return new ActivityStartPageBinding((RelativeLayout) rootView, activityStartPageAd,
          activityStartPageBanner, activityStartPageImage, activityStartPageIn,
          splashContainerHalfSize);
    }
    // The exception names the missing view's resource entry, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
