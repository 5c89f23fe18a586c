/*
 * A standalone overlay view that dims the area around a centred square frame, draws corner art on
 * the frame and animates a scan line through it. Every constructor runs init to load the paint,
 * drawables and line height. onMeasure recomputes the frame, the scan line's starting position and
 * four mask rectangles from the measured size. onDraw paints them and schedules the next frame 30
 * ms later. The geometry matches CameraPreview's overlay, with its own mask colour and corner
 * drawable.
 */
package com.branotor.pig020.zbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.branotor.pig020.R;

public class FinderView extends View {

	private Paint maskPaint;
	private Drawable scanLineDrawable;
	private Drawable cornerDrawable;
	private int viewWidth;
	private int viewHeight;
	private Rect topBounds = new Rect();
	private Rect bottomBounds = new Rect();
	private Rect rightBounds = new Rect();
	private Rect leftBounds = new Rect();
	private Rect frameBounds = new Rect();
	private Rect scanLineBounds = new Rect();
	/**
	 * Scan line height in pixels; each frame moves the line by half of it, which is 15 px at the
	 * value 30.
	 */
	private int scanLineSpeed;

	public FinderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public FinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public FinderView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		int mask = context.getResources().getColor(R.color.zbar_finder_mask);
		maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		maskPaint.setColor(mask);
		cornerDrawable = context.getResources().getDrawable(R.drawable.zbar_finder_corner_c);
		scanLineDrawable = context.getResources().getDrawable(R.drawable.zbar_finder_corner);
		scanLineSpeed = 30;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect(leftBounds, maskPaint);
		canvas.drawRect(topBounds, maskPaint);
		canvas.drawRect(rightBounds, maskPaint);
		canvas.drawRect(bottomBounds, maskPaint);
		cornerDrawable.setBounds(frameBounds);
		cornerDrawable.draw(canvas);
		// Move the scan line down until it reaches the frame bottom, then restart at the top
		if (scanLineBounds.bottom < frameBounds.bottom) {
			// The drawable gets the current bounds before they advance, so what is drawn trails
			// the stored position by one step.
			scanLineDrawable.setBounds(scanLineBounds);
			scanLineBounds.top += scanLineSpeed / 2;
			scanLineBounds.bottom += scanLineSpeed / 2;
		} else {
			// Once the line's bottom reaches the frame bottom, it jumps back to a 30 px strip at
			// the frame top.
			scanLineBounds.set(frameBounds);
			scanLineBounds.bottom = scanLineBounds.top + scanLineSpeed;
			scanLineDrawable.setBounds(scanLineBounds);
		}
		scanLineDrawable.draw(canvas);
		postInvalidateDelayed(30, frameBounds.left, frameBounds.top, frameBounds.right, frameBounds.bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		// For a 720×1280 view the side is 460, giving frame (130, 410, 590, 870); a taller view
		// only moves the frame further down.
		int cropWidth = viewWidth / 2 + 100;
		frameBounds.set((viewWidth - cropWidth) / 2, (viewHeight - cropWidth) / 2, (viewWidth - cropWidth) / 2 + cropWidth, (viewHeight - cropWidth) / 2 + cropWidth);

		scanLineBounds.set(frameBounds);
		scanLineBounds.bottom = scanLineBounds.top + scanLineSpeed;

		// The four masks cover everything outside the frame without overlapping it.
		leftBounds.set(0, frameBounds.top, frameBounds.left, frameBounds.bottom);
		topBounds.set(0, 0, viewWidth, frameBounds.top);
		rightBounds.set(frameBounds.right, frameBounds.top, viewWidth, frameBounds.bottom);
		bottomBounds.set(0, frameBounds.bottom, viewWidth, viewHeight);
	}
}
