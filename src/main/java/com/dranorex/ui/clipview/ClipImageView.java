/*
 * Lets a user pan and pinch-zoom a picture behind a fixed crop frame and then cut out the framed
 * part. onSizeChanged sizes the frame and fitImage sets a starting matrix. Touch and scale events
 * then change that same matrix, and each change goes through keepCovered so the picture never
 * leaves a gap in the frame. onDraw shades everything outside the frame, and getClippedBitmap
 * replays the matrix into a bitmap of the frame's size. Subclasses in this package only supply the
 * width:height ratio.
 */
package com.dranorex.ui.clipview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image the user moves (one finger) and zooms (two fingers) under a fixed clip frame of the
 * given width:height ratio, centred in the view. The image always covers the frame.
 */
public abstract class ClipImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Frame width divided by frame height, for example 2 for a frame twice as wide as it is tall.
     */
    private final float ratio;
    /**
     * The single image matrix that fitting, panning, zooming and clipping all share.
     */
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    /**
     * Screen position of the tracked finger at the previous touch event, used as the origin for
     * the next pan step.
     */
    private float lastX, lastY;

    ClipImageView(Context context, AttributeSet attrs, float ratio) {
        super(context, attrs);
        this.ratio = ratio;
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame takes 90% of the width unless that makes it taller than 90% of the height.
        // Example, a 1000x800 view with ratio 2: fw is 900 and fh is 450, which fits, so the frame
        // is (50,175)-(950,625). With ratio 1, fh would be 900, which is more than 720, so fh
        // becomes 720 and fw becomes 720.
        float fw = w * 0.9f, fh = fw / ratio;
        if (fh > h * 0.9f) {
            fh = h * 0.9f;
            fw = fh * ratio;
        }
        frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        fitImage();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImage();
    }

    // Scales the image to just cover the frame, centred on it.
    private void fitImage() {
        Drawable d = getDrawable();
        if (d == null || frame.isEmpty()) {
            return;
        }
        // The larger of the two scales makes both sides of the image reach the frame. Example: a
        // 900x450 frame and a 600x600 image give max(1.5, 0.75) = 1.5, so the image becomes
        // 900x900 and overhangs the frame at top and bottom.
        float scale = Math.max(frame.width() / d.getIntrinsicWidth(), frame.height() / d.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(frame.centerX() - d.getIntrinsicWidth() * scale / 2,
                frame.centerY() - d.getIntrinsicHeight() * scale / 2);
        setImageMatrix(matrix);
    }

    // Zooms up and moves back so that no part of the frame is left uncovered.
    private void keepCovered() {
        // Only reached from onTouchEvent, either directly or through onScale, after onTouchEvent
        // has checked that a drawable is set.
        Drawable d = getDrawable();
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        // A scale above 1 means the mapped image has become narrower or shorter than the frame.
        // Zooming by that factor about the frame centre restores coverage, and the bounds are then
        // mapped again for the shift below.
        float scale = Math.max(frame.width() / rect.width(), frame.height() / rect.height());
        if (scale > 1) {
            matrix.postScale(scale, scale, frame.centerX(), frame.centerY());
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        // Once the image is at least as large as the frame, at most one side can show a gap. The
        // shift moves that edge back onto the frame edge, and is 0 when there is no gap.
        float dx = rect.left > frame.left ? frame.left - rect.left : rect.right < frame.right ? frame.right - rect.right : 0;
        float dy = rect.top > frame.top ? frame.top - rect.top : rect.bottom < frame.bottom ? frame.bottom - rect.bottom : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        // The detector sees every event first, so isInProgress below is current and onScale runs
        // before the pan check.
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Panning happens only with one finger and no pinch, so a two-finger gesture never also
        // moves the image.
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepCovered();
        }
        // When the first pointer lifts while another stays down, the remaining pointer at index 1
        // becomes the origin, so the next one-finger move does not jump.
        int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float s = detector.getScaleFactor();
        matrix.postScale(s, s, detector.getFocusX(), detector.getFocusY());
        keepCovered();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // Four bands shade everything outside the frame without overlapping: top and bottom across
        // the full width, then left and right between them. A 2 px white outline then marks the
        // frame.
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        canvas.drawRect(frame, paint);
    }

    /**
     * The part of the image inside the frame, at screen size.
     */
    public Bitmap getClippedBitmap() {
        // The bitmap has the frame's size in screen pixels, so the output resolution follows the
        // on-screen zoom rather than the source picture. Bitmap.createBitmap throws on a zero
        // size, so the frame must have been set by onSizeChanged, and a drawable must be present.
        Bitmap bitmap = Bitmap.createBitmap(Math.round(frame.width()), Math.round(frame.height()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Moving the origin to the frame's corner and applying the on-screen matrix draws the
        // picture exactly as it appears inside the frame.
        canvas.translate(-frame.left, -frame.top);
        canvas.concat(matrix);
        getDrawable().draw(canvas);
        return bitmap;
    }
}
