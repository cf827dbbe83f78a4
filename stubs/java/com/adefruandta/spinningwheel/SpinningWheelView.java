// Stand-in for the spinning-wheel widget library (not served here): only the members the app
// calls. It draws the items as slices of a wheel and turns it on rotate().
package com.adefruandta.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * A wheel of items with a pointer at the top. rotate() turns it, slowing down to a stop, and then
 * tells the listener which item stands under the pointer.
 */
public class SpinningWheelView extends View {
    private static final int[] COLORS = {Color.rgb(21, 101, 192), Color.rgb(255, 143, 0)};
    private static final float POINTER_ANGLE = 270;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String[] items = new String[0];
    private float angle;
    private OnRotationListener<String> listener;

    public interface OnRotationListener<T> {
        void onRotation();

        void onStopRotation(T item);
    }

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(int arrayResId) {
        items = getResources().getStringArray(arrayResId);
        invalidate();
    }

    public void setOnRotationListener(OnRotationListener<String> listener) {
        this.listener = listener;
    }

    /**
     * Turns the wheel every interval ms for duration ms, by up to maxAngle degrees a step; the
     * steps shrink to nothing, from a random start so that each turn may stop elsewhere.
     */
    public void rotate(final float maxAngle, final long duration, long interval) {
        angle = new Random().nextInt(360);
        new CountDownTimer(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                angle = (angle + maxAngle * millisUntilFinished / duration) % 360;
                invalidate();
                listener.onRotation();
            }

            @Override
            public void onFinish() {
                listener.onStopRotation(items[itemUnderPointer()]);
            }
        }.start();
    }

    /**
     * Item i covers the angles from angle + i * sweep to angle + (i + 1) * sweep.
     */
    private int itemUnderPointer() {
        float sweep = 360f / items.length;
        return (int) ((((POINTER_ANGLE - angle) % 360 + 360) % 360) / sweep);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / Math.max(items.length, 1);
        for (int i = 0; i < items.length; i++) {
            float start = angle + i * sweep;
            paint.setColor(COLORS[i % 2]);
            canvas.drawArc(oval, start, sweep, true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            paint.setColor(Color.WHITE);
            canvas.drawText(items[i], cx + (float) Math.cos(middle) * radius * 0.65f,
                    cy + (float) Math.sin(middle) * radius * 0.65f, paint);
        }
        paint.setColor(Color.BLACK);
        canvas.drawCircle(cx, cy - radius, radius / 12, paint);
    }
}
