/*
 * Square variant of RoundedImageView: the parent measures normally, then the height is forced to
 * the measured width.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Rounded image that is measured as a square whose side equals the measured width.
 */
public class RoundedCornersFixedWidthSquareImage extends RoundedImageView {
  public RoundedCornersFixedWidthSquareImage(Context context) {
    super(context);
  }

  public RoundedCornersFixedWidthSquareImage(Context context, AttributeSet attrs) throws Throwable {
    super(context, attrs);
  }

  public RoundedCornersFixedWidthSquareImage(Context context, AttributeSet attrs, int defStyle) throws Throwable {
    super(context, attrs, defStyle);
  }

  /**
   * super.onMeasure must run first so getMeasuredWidth holds this pass's width; heightMeasureSpec
   * is then ignored, so a 300px-wide view is 300px tall even under an exact height spec.
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
  }
}
