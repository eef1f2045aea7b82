package com.ralnevio.documentreader.api.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import com.ralnevio.common.enums.LayoutOrientation;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.security.CharCursor;
import decoding.PairKeyDecoder;
import decoding.PrimaryKeySource;
import decoding.SecondaryKeySource;
import decoding.ShortKeyDecoder;
import decoding.TertiaryKeySource;
import decoding.TwinKeyDecoder;
import app.security.UnitCodec;

public class DrawRectangleView extends View {

	private final Paint mTransparentPaint;
	private int x, y, width, height;
	private Path mPath = new Path();
	private Rect mClippingRect;
	private RectF mClippingRectF;
	private Runnable clearRunnable = new Runnable() {
		@Override
		public void run() {
			setDrawingColor(Color.TRANSPARENT);
			invalidate();
		}
	};

	private int drawingColor = Color.WHITE;
	private int strokeWidth = 10;
	private int shapeType;
	private float cornerRadius;
	private int cameraFrameLineLength;
	private boolean showLogo;
	private int frameWidth, frameHeight;
	private int marginFromFrame;
	private int orientation;
	private int frameWidthOffset;
	private double framePositionMultiplier;
	private double docFrameRatio;
	private Drawable customDrawable;
	private int fadeAfter;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private int alpha;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public DrawRectangleView(Context context, AttributeSet attrs) throws Throwable {
		super(context, attrs);
		mPaint.setStyle(Paint.Style.STROKE);

		mTransparentPaint = new Paint();
		mTransparentPaint.setColor(Color.TRANSPARENT);

		shapeType = 0;

		// the Resources of the context are obtained through reflection
		Class<?> contextClass = Class.forName(ShortKeyDecoder.decode("Q_Ra[VN\u0019KXT[ISV\u0011Cplsaun", (short) (PrimaryKeySource.get() ^ 0x806)));
		Class[] parameterTypes = new Class[0];
		Object[] arguments = new Object[0];
		short key = (short) (PrimaryKeySource.get() ^ 0x5e81);
		int[] codes = new int["-,<\u001b/>;B@25D".length()];
		CharCursor cursor = new CharCursor("-,<\u001b/>;B@25D");
		int length = 0;
		while (cursor.hasNext()) {
			int current = cursor.next();
			UnitCodec codec = UnitCodec.forUnit(current);
			codes[length] = codec.fromValue(codec.toValue(current) - (key + key + key + length));
			length++;
		}
		Method resourcesMethod = contextClass.getMethod(new String(codes, 0, length), parameterTypes);
		Object resources;
		try {
			resourcesMethod.setAccessible(true);
			resources = resourcesMethod.invoke(context, arguments);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		cameraFrameLineLength = (int) ((Resources) resources).getDimension(R.dimen.reg_frame_corner_length);

		Class<?> secondContextClass = Class.forName(PairKeyDecoder.decode("KYP_]XT\u001fUbbi[el'=jjqcwt", (short) (SecondaryKeySource.get() ^ 0x2c71),
				(short) (SecondaryKeySource.get() ^ 0x6578)));
		Class[] secondParameterTypes = new Class[0];
		Object[] secondArguments = new Object[0];
		Method secondResourcesMethod = secondContextClass.getMethod(TwinKeyDecoder.decode("K[]\u0003%zzTVJ$1", (short) (TertiaryKeySource.get() ^ 0xffff8f78),
				(short) (TertiaryKeySource.get() ^ 0xffffb18f)), secondParameterTypes);
		Object secondResources;
		try {
			secondResourcesMethod.setAccessible(true);
			secondResources = secondResourcesMethod.invoke(context, secondArguments);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		marginFromFrame = (int) ((Resources) secondResources).getDimension(R.dimen.reg_frame_powered_margin);

		mClippingRect = new Rect();
		mClippingRectF = new RectF(mClippingRect);

		setCornerRadius(10);
	}

	private Path createCornersPath(int left, int top, int right, int bottom, int cornersLineLength) {
		Path cornersPath = new Path();
		cornersPath.moveTo(left, top + cornersLineLength);
		cornersPath.lineTo(left, top);
		cornersPath.lineTo(left + cornersLineLength, top);
		cornersPath.moveTo(right - cornersLineLength, top);
		cornersPath.lineTo(right, top);
		cornersPath.lineTo(right, top + cornersLineLength);
		cornersPath.moveTo(left, bottom - cornersLineLength);
		cornersPath.lineTo(left, bottom);
		cornersPath.lineTo(left + cornersLineLength, bottom);
		cornersPath.moveTo(right - cornersLineLength, bottom);
		cornersPath.lineTo(right, bottom);
		cornersPath.lineTo(right, bottom - cornersLineLength);
		return cornersPath;
	}

	public void drawRect(final int paddingTop, final int paddingBottom) {
		post(new Runnable() {
			@Override
			public void run() {
				drawRect((getMeasuredWidth() - frameWidth) / 2, (getMeasuredHeight() - frameHeight) / 2 + paddingTop,
						frameWidth, frameHeight - paddingTop - paddingBottom);
			}
		});
	}

	/**
	 * Draw the rectangle bounds that require a width and height.
	 *
	 * @param x1     Starting x axis coordinate of the rectangle bounds
	 * @param y1     Starting y axis coordinate of the rectangle bounds
	 * @param width  The size of the rectangle along the x axis (pixels)
	 * @param height The size of the rectangle along the y axis (pixels)
	 */
	public void drawRect(int x1, int y1, int width, int height) {
		drawRect(x1, y1, width, height, false);
	}

	public void drawRect(int x1, int y1, int width, int height, boolean temp) {
		float spacing = getResources().getDimension(R.dimen.reg_frame_spacing);
		x = (int) (x1 + strokeWidth / 2 + spacing);
		y = (int) (y1 + strokeWidth / 2 + spacing);
		this.width = (int) (width - strokeWidth - spacing * 2);
		this.height = (int) (height - strokeWidth - spacing * 2);
		mClippingRect = new Rect(x - strokeWidth / 2, y - strokeWidth / 2, x + this.width + strokeWidth / 2, y + this.height + strokeWidth / 2);
		mClippingRectF = new RectF(mClippingRect);
		mHandler.removeCallbacks(clearRunnable);
		if (temp) {
			mHandler.postDelayed(clearRunnable, fadeAfter);
		}
		invalidate();
	}

	/**
	 * Draw the frame for the given frame type ("id1", "document", "max" or "none").<br>
	 * The frame size depends on the orientation and the document frame ratio.
	 *
	 * @param id          Frame type
	 * @param orientation Current display orientation
	 */
	public void drawRect(final String id, int orientation, final int paddingTop, final int paddingBottom, final int topCutOff) {
		this.orientation = orientation;
		post(new Runnable() {
			@Override
			public void run() {
				int sourceWidth,
						sourceHeight;
				int startXPosition, startYPosition;
				switch (id) {
					case "id1":
					case "document":
						if (DrawRectangleView.this.orientation == 1 || DrawRectangleView.this.orientation == 2) {
							sourceHeight = frameHeight;
							sourceWidth = (int) (getMeasuredWidth() * docFrameRatio);
							int maxBottomY = getMeasuredWidth();
							if (docFrameRatio == 0) {
								frameHeight = getMeasuredHeight();
								drawRect("max", DrawRectangleView.this.orientation, paddingTop, paddingBottom, topCutOff);
								sourceHeight = sourceWidth;
								startYPosition = (getMeasuredHeight() - sourceHeight) / 2;
							} else if (sourceHeight > 0 && sourceWidth > sourceHeight && sourceHeight < getMeasuredHeight()) {
								maxBottomY = (int) ((sourceHeight / docFrameRatio));
								startYPosition = (int) getY() / 2 + (getMeasuredHeight() - sourceHeight) / 2;
							} else if (sourceHeight > 0 && sourceWidth > getMeasuredHeight()) {
								sourceHeight = getMeasuredHeight();
								maxBottomY = (int) (sourceHeight / docFrameRatio);
								if (maxBottomY > frameWidth) {
									int delta = maxBottomY - frameWidth;
									maxBottomY = frameWidth;
									sourceHeight = (int) (getMeasuredHeight() - (delta * docFrameRatio));
								}
								startYPosition = (getMeasuredHeight() - sourceHeight) / 2;
							} else {
								sourceHeight = (int) (frameWidth * docFrameRatio);
								maxBottomY = frameWidth;
								startYPosition = (getMeasuredHeight() - sourceHeight) / 2;
							}
							startXPosition = (getMeasuredWidth() - maxBottomY) / 2;
							drawRect(startXPosition, startYPosition, maxBottomY, sourceHeight);
							break;
						}
						sourceWidth = (getMeasuredWidth() - frameWidthOffset * 2);
						sourceHeight = (int) (sourceWidth / docFrameRatio);
						int maxBottomY = frameWidth;
						if (docFrameRatio == 0) {
							drawRect("max", DrawRectangleView.this.orientation, paddingTop, paddingBottom, topCutOff);
						} else if (maxBottomY > 0 && getMeasuredWidth() > maxBottomY) {
							sourceWidth = maxBottomY - frameWidthOffset * 2;
							sourceHeight = (int) (maxBottomY / docFrameRatio);
						} else if (sourceHeight > frameHeight) {
							sourceHeight = frameHeight;
							sourceWidth = (int) (sourceHeight * docFrameRatio);
						}
						int cutOff = getMeasuredHeight() > frameHeight ? topCutOff : 0;
						startYPosition = (getMeasuredHeight() - sourceHeight) / 2;
						if (framePositionMultiplier > 0)
							startYPosition *= framePositionMultiplier;
						startYPosition += cutOff;
						startXPosition = (getMeasuredWidth() - sourceWidth) / 2;
						drawRect(startXPosition, startYPosition, sourceWidth, sourceHeight);

						break;
					case "none":
					case "max":
						if (Math.abs(DrawRectangleView.this.orientation) == 1) {
							frameHeight = getMeasuredHeight() - (frameWidthOffset * 2);
						} else {
							frameWidth -= (frameWidthOffset * 2);
							frameHeight = getMeasuredHeight();
						}
						drawRect(paddingTop, paddingBottom);
						break;
					default:
						break;
				}
			}
		});
	}

	/**
	 * Return the clipping rectangle which is built from the drawn rectangle bounds.
	 *
	 * @return Clipping rectangle
	 */
	public Rect getClippingRect() {
		return mClippingRect;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mPaint.setColor(drawingColor);
		mPaint.setStrokeWidth(strokeWidth);

		//      for rendering the custom drawable inside the frame
		if (canvas != null) {
			try {
				Drawable drawable = customDrawable;
				int imgWidth, imgHeight;
				// orientations 1 and 2 swap the width and the height of the frame
				if (orientation == 1 || orientation == 2) {
					imgWidth = this.height;
					imgHeight = this.width;
				} else {
					imgWidth = this.width;
					imgHeight = this.height;
				}

				double areaRatio = (double) imgWidth / imgHeight;
				double imgRatio = (double) drawable.getMinimumWidth() / drawable.getMinimumHeight();

				int dw, dh;
				if (areaRatio > imgRatio) {
					if (orientation == 1 || orientation == 2) {
						dw = this.width;
						dh = (int) (dw * imgRatio);
					} else {
						dh = this.height;
						dw = (int) (dh * imgRatio);
					}
				} else {
					if (orientation == 1 || orientation == 2) {
						dh = this.height;
						dw = (int) (dh / imgRatio);
					} else {
						dw = this.width;
						dh = (int) (dw / imgRatio);
					}
				}

				switch (orientation) {
					case 1:
						drawable.setBounds((width - dh) / 2 + y, (height - dw) / 2 - x, (width - dh) / 2 + y + dh, (height - dw) / 2 + dw - x);
						break;
					case 2:
						drawable.setBounds((width - dh) / 2 - y, (height - dw) / 2 + x, (width - dh) / 2 - y + dh, (height - dw) / 2 + dw + x);
						break;
					default:
						drawable.setBounds(x + (width - dw) / 2, y + (height - dh) / 2, x + (width - dw) / 2 + dw, y + (height - dh) / 2 + dh);
						break;
				}

				canvas.save();
				canvas.rotate(LayoutOrientation.getDegreeValue(orientation), this.width / 2, height / 2);
				drawable.draw(canvas);
				canvas.restore();
			} catch (Exception e) {
				RegulaLog.d(e);
			}

			//      check display for a logo
			if (showLogo) {
				float postLeft = 0;
				float postTop = 0;
				LayoutInflater inflater = LayoutInflater.from(getContext());
				View view = inflater.inflate(R.layout.reg_powered, null);
				view.measure(View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, MeasureSpec.UNSPECIFIED));
				view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

				canvas.save();

				switch (orientation) {
					case 1:
						postLeft = x + view.getMeasuredHeight() + marginFromFrame + strokeWidth;
						postTop = y + height - view.getMeasuredWidth() - marginFromFrame - cornerRadius / 2 - strokeWidth;
						break;
					case 2:
						postLeft = x + width - view.getMeasuredHeight() - marginFromFrame - strokeWidth;
						postTop = y + view.getMeasuredWidth() + marginFromFrame + cornerRadius / 2 + strokeWidth;
						break;
					default:
						postLeft = x + width - view.getMeasuredWidth() - marginFromFrame - cornerRadius / 2 - strokeWidth;
						postTop = y + height - view.getMeasuredHeight() - marginFromFrame - strokeWidth;
						break;
				}
				canvas.translate(postLeft, postTop);
				canvas.rotate(LayoutOrientation.getDegreeValue(orientation));
				view.draw(canvas);

				canvas.restore();
			}

			mPath.reset();
			float spacing = strokeWidth;

			int x = this.x, y = this.y;

			// 0 - rounded rectangle, 1 - corner lines
			switch (shapeType) {
				case 0:
					canvas.drawRoundRect(x, y, x + width, y + height, cornerRadius, cornerRadius, mPaint);
					break;
				case 1:
					if (cameraFrameLineLength > 0 && cornerRadius > 0) {
						if (cameraFrameLineLength > cornerRadius) {
							canvas.drawLine(x + cornerRadius, y, cameraFrameLineLength + x, y, mPaint);
							canvas.drawLine(x, y + cornerRadius, x, cameraFrameLineLength + y, mPaint);

							canvas.drawLine(x + cornerRadius, y + height, cameraFrameLineLength + x, y + height, mPaint);
							canvas.drawLine(x, y + height - cornerRadius, x, y + height - cameraFrameLineLength, mPaint);

							canvas.drawLine(x + width - cameraFrameLineLength, y, x + width - cornerRadius, y, mPaint);
							canvas.drawLine(x + width, y + cornerRadius, x + width, y + cameraFrameLineLength, mPaint);

							canvas.drawLine(x + width - cameraFrameLineLength, y + height, x + width - cornerRadius, y + height, mPaint);
							canvas.drawLine(x + width, y + height - cameraFrameLineLength, x + width, y + height - cornerRadius, mPaint);
						}
						canvas.drawArc(x, y, x + cornerRadius * 2, y + cornerRadius * 2, 180, 90, false, mPaint);
						canvas.drawArc(x, y + height - cornerRadius * 2, x + cornerRadius * 2, y + height, 90, 90, false, mPaint);
						canvas.drawArc(x + width - cornerRadius * 2, y, x + width, y + cornerRadius * 2, 270, 90, false, mPaint);
						canvas.drawArc(x + width - cornerRadius * 2, y + height - cornerRadius * 2, x + width, y + height, 0, 90, false, mPaint);

					} else if (cameraFrameLineLength > 0) {
						Path mPath = createCornersPath(x, y, x + width, y + height, cameraFrameLineLength);
						canvas.drawPath(mPath, mPaint);
					}
					break;
			}

			// darken everything outside the frame
			float spacinigCorrection = spacing / cornerRadius / 2;
			float radius = Math.max(cornerRadius * (spacinigCorrection + 1), cornerRadius);
			mPath.addRoundRect(mClippingRectF, radius, radius, Path.Direction.CW);
			mPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
			canvas.drawPath(mPath, mTransparentPaint);
			canvas.clipPath(mPath);
			canvas.drawColor(Color.argb(alpha, 0, 0, 0));
		}
	}

	@Override
	public void setAlpha(@FloatRange(from = 0, to = 1) float alpha) {
		this.alpha = (int) (255 * alpha);
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public void setCameraFrameLineCap(Paint.Cap cap) {
		mPaint.setStrokeCap(cap);
	}

	public void setCameraFrameLineLength(int length) {
		cameraFrameLineLength = length;
	}

	/**
	 * Set the rounded frame corner radius.<br>
	 * The same value is used for both - the displayed rectangle and image mask.
	 *
	 * @param radius Corner radius
	 */
	public void setCornerRadius(float radius) {
		this.cornerRadius = radius;
	}

	/**
	 * Set the custom drawable drawn inside the frame.
	 *
	 * @param drawable Formed drawable
	 */
	public void setCustomDrawable(Drawable drawable) {
		this.customDrawable = drawable;
	}

	public void setDocFrameRatio(double docFrameRatio) {
		this.docFrameRatio = docFrameRatio;
	}

	public void setDrawingColor(int color) {
		this.drawingColor = color;
	}

	/**
	 * Set the time in milliseconds after which the frame should fade out.<br>
	 * Used with the drawn temporary frame.
	 *
	 * @param duration Duration in milliseconds
	 */
	public void setFadeAfter(@IntRange(from = 100) int duration) {
		fadeAfter = duration;
	}

	public void setFramePositionMultiplier(double multiplier) {
		this.framePositionMultiplier = multiplier;
	}

	public void setFrameSize(int frameWidth, int frameHeight) {
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
	}

	public void setFrameWidthOffset(int frameWidthOffset) {
		this.frameWidthOffset = frameWidthOffset;
	}

	public void setShapeType(int shapeType) {
		this.shapeType = shapeType;
	}

	/**
	 * Set whether the logo should be drawn on the frame or not.
	 *
	 * @param show true - the logo will be visible.
	 *             false - the logo will be hidden
	 */
	public void setShowLogo(boolean show) {
		showLogo = show;
	}

	/**
	 * Set the size of the rectangle frame stroke form.
	 *
	 * @param width Size in pixels
	 */
	public void setStrokeWidth(@IntRange(from = 1, to = 20) int width) {
		strokeWidth = width;
	}
}
