/*
 * Binds a layout holding two buttons, an image, a fragment container and an included native ad
 * block to typed references. bind resolves the first four children directly and hands the included
 * view to NativeAdLayoutBinding.bind, so the result nests a full binding for that block. A missing
 * direct child ends in an exception naming its ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Holds a nested binding rather than a view; its getRoot gives the included view.
   */
  @NonNull
  public final NativeAdLayoutBinding includedNativeAd;

  private FragmentHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull ImageView iconView, @NonNull FragmentContainerView fragmentContainer,
      @NonNull NativeAdLayoutBinding includedNativeAd) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.iconView = iconView;
    this.fragmentContainer = fragmentContainer;
    this.includedNativeAd = includedNativeAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the exception after the label can name it.
    int id;
    missingId: {
      id = R.id.first;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.included_native_ad;
      // Looked up as a plain View because its concrete type is checked later by
      // NativeAdLayoutBinding, which casts it to NativeAdView.
      View includedNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (includedNativeAd == null) {
        break missingId;
      }
      // Failures inside the included block surface from this call with that block's missing ID,
      // not from the label below, and a wrong root type there raises ClassCastException.
      NativeAdLayoutBinding binding_includedNativeAd = NativeAdLayoutBinding.bind(includedNativeAd);

      return new FragmentHostBinding((ConstraintLayout) rootView, firstButton, secondButton,
          iconView, fragmentContainer, binding_includedNativeAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
