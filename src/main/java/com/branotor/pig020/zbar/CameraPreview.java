/*
 * A SurfaceView that shows the camera preview and paints a scanning overlay on top of it. When the
 * surface changes, surfaceChanged stops the preview, rotates it for portrait, attaches this
 * surface and the frame callback, restarts it and asks for autofocus; surfaceCreated only attaches
 * the surface. onMeasure computes a centred square frame and the four mask rectangles around it.
 * onDraw paints them, steps a scan line down the frame and schedules its own redraw every 30 ms.
 * The camera and both callbacks come from the creating activity, which also releases the camera.
 */
package com.branotor.pig020.zbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.branotor.pig020.R;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

	private SurfaceHolder surfaceHolder;
	private Camera camera;
	private Camera.PreviewCallback previewCallback;
	private Camera.AutoFocusCallback autoFocusCallback;
	private int viewWidth;
	private int viewHeight;
	private Paint maskPaint;
	private Drawable scanLineDrawable;
	private Drawable cornerDrawable;
	private Rect topBounds = new Rect();
	private Rect bottomBounds = new Rect();
	private Rect rightBounds = new Rect();
	private Rect leftBounds = new Rect();
	private Rect frameBounds = new Rect();
	private Rect scanLineBounds = new Rect();
	/**
	 * Height of the scan line in pixels; each redraw moves the line down by half of this value.
	 */
	private int scanLineSpeed;

	public CameraPreview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CameraPreview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CameraPreview(Context context, Camera camera,
			Camera.PreviewCallback previewCb, Camera.AutoFocusCallback autoFocusCb) {
		super(context);

		int mask = context.getResources().getColor(R.color.gathering_success_money_color);
		maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		maskPaint.setColor(mask);
		cornerDrawable = context.getResources().getDrawable(
				R.drawable.zbar_finder_corner);
		scanLineDrawable = context.getResources().getDrawable(
				R.drawable.zbar_finder_corner);
		scanLineSpeed = 30;

		this.camera = camera;
		previewCallback = previewCb;
		autoFocusCallback = autoFocusCb;

		surfaceHolder = this.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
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
			// The bounds are set before they advance, so the line is drawn where the previous
			// frame left it; with speed 30 it moves 15 px per redraw.
			scanLineDrawable.setBounds(scanLineBounds);
			scanLineBounds.top += scanLineSpeed / 2;
			scanLineBounds.bottom += scanLineSpeed / 2;
		} else {
			// Once the line's bottom reaches the frame bottom, it restarts as a strip of
			// speed-height at the frame top.
			scanLineBounds.set(frameBounds);
			scanLineBounds.bottom = scanLineBounds.top + scanLineSpeed;
			scanLineDrawable.setBounds(scanLineBounds);
		}
		scanLineDrawable.draw(canvas);
		// Only the frame rectangle is invalidated, so the animation repeats about every 30 ms
		// without marking the whole view dirty.
		postInvalidateDelayed(30, frameBounds.left, frameBounds.top,
				frameBounds.right, frameBounds.bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);

		// The frame is a square whose side is half the width plus 100 px; for a 1080×1920 view the
		// side is 640, giving frame (220, 640, 860, 1280), and the first scan line spans rows 640
		// to 670.
		int cropWidth = viewWidth / 2 + 100;

		frameBounds.set((viewWidth - cropWidth) / 2,
				(viewHeight - cropWidth) / 2,
				(viewWidth - cropWidth) / 2 + cropWidth,
				(viewHeight - cropWidth) / 2 + cropWidth);
		scanLineBounds.set(frameBounds);
		scanLineBounds.bottom = scanLineBounds.top + scanLineSpeed;

		// The masks cover everything outside the frame: top and bottom span the full width, while
		// left and right cover only the frame's rows.
		leftBounds.set(0, frameBounds.top, frameBounds.left,
				frameBounds.bottom);
		topBounds.set(0, 0, viewWidth, frameBounds.top);
		rightBounds.set(frameBounds.right, frameBounds.top, viewWidth,
				frameBounds.bottom);
		bottomBounds.set(0, frameBounds.bottom, viewWidth, viewHeight);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		// Without a surface there is nothing to attach the preview to, so setup is skipped.
		if (surfaceHolder.getSurface() == null) {
			return;
		}
		// stopPreview can throw when no preview is running; that is ignored so the restart below
		// still happens.
		try {
			camera.stopPreview();
		} catch (Exception e) {
		}
		try {
			// A rotation of 90 degrees matches the portrait lock set by the activity, and
			// autoFocus comes last because the camera accepts it only while a preview is running.
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(surfaceHolder);
			camera.setPreviewCallback(previewCallback);
			camera.startPreview();
			camera.autoFocus(autoFocusCallback);
		} catch (Exception e) {
			Log.d("DBG", "Error starting camera preview: " + e.getMessage());
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Only attaches the new surface; the preview itself starts in surfaceChanged.
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			Log.d("DBG", "Error setting camera preview: " + e.getMessage());
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}

}
