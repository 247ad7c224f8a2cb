// Stand-in for AppCompat's DrawerArrowDrawable (not served here): three bars at position 0, a back arrow at 1.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    public float position;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public DrawerArrowDrawable(Context context) {
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        // Fixed white here; AppCompat's drawable takes color, size and thickness from the theme.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 12f);
    }

    public void setPosition(float p) {
        position = p;
        invalidateSelf();
    }

    @Override public void draw(Canvas c) {
        Rect b = getBounds();
        float p = position, cx = b.exactCenterX(), cy = b.exactCenterY(), half = b.width() * 3 / 8f;
        float l = cx - half, r = cx + half, d = b.height() / 4f;
        c.drawLine(l, cy, r, cy, paint);
        // Outer bars swing from flat (p = 0) to the arrow head (p = 1).
        for (int i = -1; i <= 1; i += 2)
            c.drawLine(l, cy + i * d * (1 - p), r - half * p, cy + i * (d + (half - d) * p), paint);
    }

    @Override public int getIntrinsicWidth() { return size; }
    @Override public int getIntrinsicHeight() { return size; }
    @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); invalidateSelf(); }
    @Override public void setColorFilter(ColorFilter f) { paint.setColorFilter(f); invalidateSelf(); }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
