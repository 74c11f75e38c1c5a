/*
 * Clips everything the image view draws to a rounded rectangle covering the whole view, so the
 * picture shows with rounded corners. The corner radius is passed straight to the path, in raw
 * canvas pixels with no density scaling.
 */
package melvaria.vividbits.vidbits.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends AppCompatImageView {
    /**
     * Reused on every draw, so it must be reset before each rebuild.
     */
    public Path clipPath;
    public float cornerRadius = 14f;

    /**
     * Only this constructor is defined, so the view needs an attribute set, as layout inflation
     * supplies.
     */
    public RoundRectCornerImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        clipPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // Rebuild the rounded clip for the current size on every draw
        clipPath.reset();
        clipPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip must be set before the image draws, or the corners stay square.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

}
