/*
 * Binds a native ad layout, rooted in a NativeAdView, to typed references for its headline, body,
 * call-to-action button, icon, media, advertiser, rating and price views and the containers around
 * them. bind looks up thirteen children by ID in a fixed order, using a labelled block so that the
 * first missing one skips construction and leads to an exception naming its resource. The root
 * itself fills both rootView and the public nativeAdView field. FragmentHostBinding builds one of
 * these for its included ad block.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLayoutBinding implements ViewBinding {
  /**
   * Same object as nativeAdView; kept private and exposed only through getRoot.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ConstraintLayout callToActionContainer;

  @NonNull
  public final AppCompatButton callToActionButton;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ConstraintLayout mediaContainer;

  /**
   * Not found by ID: bind fills it by casting the root, so a caller can reach the root as a
   * NativeAdView through either this field or getRoot.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView advertiserText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView priceText;

  private NativeAdLayoutBinding(@NonNull NativeAdView rootView, @NonNull TextView headlineText,
      @NonNull ConstraintLayout bodyContainer, @NonNull TextView bodyText,
      @NonNull ConstraintLayout callToActionContainer, @NonNull AppCompatButton callToActionButton,
      @NonNull LinearLayout iconContainer, @NonNull ImageView iconView,
      @NonNull MediaView mediaView, @NonNull ConstraintLayout mediaContainer,
      @NonNull NativeAdView nativeAdView, @NonNull TextView advertiserText,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout priceContainer,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.headlineText = headlineText;
    this.bodyContainer = bodyContainer;
    this.bodyText = bodyText;
    this.callToActionContainer = callToActionContainer;
    this.callToActionButton = callToActionButton;
    this.iconContainer = iconContainer;
    this.iconView = iconView;
    this.mediaView = mediaView;
    this.mediaContainer = mediaContainer;
    this.nativeAdView = nativeAdView;
    this.advertiserText = advertiserText;
    this.ratingBar = ratingBar;
    this.priceContainer = priceContainer;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break out of missingId its value is the ID that was not
    // found, because no later assignment runs.
    int id;
    missingId: {
      id = R.id.headlineText;
      // findChildViewById searches below rootView, so these IDs must belong to descendants, not to
      // the root itself.
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.bodyContainer;
      ConstraintLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.callToActionContainer;
      ConstraintLayout callToActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (callToActionContainer == null) {
        break missingId;
      }

      id = R.id.callToActionButton;
      // The button is typed as AppCompatButton, so the view with this ID must be one, or the
      // assignment from the generic lookup fails with ClassCastException.
      AppCompatButton callToActionButton = ViewBindings.findChildViewById(rootView, id);
      if (callToActionButton == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      ConstraintLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // Casting here, between the media and advertiser lookups, means a root of another type
      // throws ClassCastException after nine successful lookups and before the last four run.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.advertiserText;
      TextView advertiserText = ViewBindings.findChildViewById(rootView, id);
      if (advertiserText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; it has already passed the cast above, so this
      // one cannot fail.
      return new NativeAdLayoutBinding((NativeAdView) rootView, headlineText, bodyContainer,
          bodyText, callToActionContainer, callToActionButton, iconContainer, iconView, mediaView,
          mediaContainer, nativeAdView, advertiserText, ratingBar, priceContainer, priceText);
    }
    // Example: with priceContainer absent, eleven earlier lookups succeed, the break leaves id as
    // priceContainer's ID, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
