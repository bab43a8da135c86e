/*
 * Draws one dot per page in a horizontal row and resizes and recolours the dots as the pager
 * reports selection and swipe progress. onCreate builds the dots and requests a layout, onSelect
 * marks one dot with the larger radius and the second paint, onScroll moves radii between the two
 * sizes by the swipe offset, and onDestroy empties the row. onMeasure and onDraw read the same
 * list, so each change ends with requestLayout or invalidate. Radii, spacing and the unselected
 * colour come from XML attributes when present.
 */
package cn.lorrato.jianloulepai.ui.loopview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.lorrato.jianloulepai.ui.R;

import java.util.ArrayList;

public class SimpleIndicator extends View implements Indicator {

    /**
     * Dots in page order; index i in this list stands for adapter position i.
     */
    private ArrayList<Circle> circles = new ArrayList<Circle>();
    private int color;
    private int DEFAULT_COLOR;
    private float maxRadius;
    private float minRadius;
    private float space;
    /**
     * Paint for the selected dot; paint holds the colour for all others.
     */
    private Paint paint2;
    private float DEFAULT_MAX_RADIUS = 12;
    private float DEFAULT_MIN_RADIUS = 12;
    private float DEFAULT_SPACE = 26;
    private Paint paint;

    public SimpleIndicator(Context context) {
        super(context);
        init(null);
    }

    public SimpleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SimpleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * getDimension converts each attribute's unit to pixels; without attributes the defaults are
     * used as raw pixels.
     */
    private void init(AttributeSet attrs) {
        DEFAULT_COLOR = Color.parseColor("#80ffffff");
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.LoopView);
            color = typedArray.getColor(R.styleable.LoopView_circleColor, DEFAULT_COLOR);
            paint = new Paint();
            paint.setColor(color);
            paint.setAntiAlias(true);

            paint2 = new Paint();
            paint2.setColor(Color.parseColor("#FFFFFF"));
            paint2.setAntiAlias(true);

            minRadius = typedArray.getDimension(R.styleable.LoopView_minRadius, DEFAULT_MIN_RADIUS);
            maxRadius = typedArray.getDimension(R.styleable.LoopView_maxRadius, DEFAULT_MAX_RADIUS);

            space = typedArray.getDimension(R.styleable.LoopView_circleSpace, DEFAULT_SPACE);
            typedArray.recycle();
        } else {
            color = DEFAULT_COLOR;
            paint = new Paint();
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint2 = new Paint();
            paint2.setColor(Color.parseColor("#FFFFFF"));
            paint2.setAntiAlias(true);
            minRadius = DEFAULT_MIN_RADIUS;
            maxRadius = DEFAULT_MAX_RADIUS;
            space = DEFAULT_SPACE;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = circles.size();
        // Sized to the row regardless of the parent: each dot takes 2 * maxRadius plus space. With
        // 3 dots and the defaults 12 and 26, the width is 3 * (24 + 26) = 150 and the height 24;
        // the last dot ends at 124, leaving one trailing space.
        int width = (int) (maxRadius * 2 * size + space * size);
        int height = (int) (maxRadius * 2);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Circle circle : circles) {
            canvas.drawCircle(circle.pointX, circle.pointY, circle.radius, circle.paint);
        }
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onCreate(int pageCount) {
        // Dots are appended, so an earlier row must be emptied by onDestroy first.
        for (int i = 0; i < pageCount; i++) {
            if (i == 0) {
            // Centres sit at maxRadius * (2i + 1) + space * i along x and maxRadius down, so with
            // the defaults dots 0, 1 and 2 are at 12, 62 and 112. Every dot starts at minRadius,
            // and only dot 0 gets the selected paint.
            Circle circle = new Circle(maxRadius * (i * 2 + 1) + space * i, maxRadius, minRadius, paint2);
            circles.add(circle);
            } else {
                Circle circle = new Circle(maxRadius * (i * 2 + 1) + space * i, maxRadius, minRadius,paint);
                circles.add(circle);
            }
        }
        requestLayout();
    }

    /**
     * Resets every dot, so only the one at index stays large and highlighted; an index outside the
     * list leaves all dots small.
     */
    @Override
    public void onSelect(int index) {
        for (int i = 0; i < circles.size(); i++) {
            if (i == index) {
                circles.get(i).radius = maxRadius;
                circles.get(i).paint = paint2;
            } else {
                circles.get(i).radius = minRadius;
                circles.get(i).paint = paint;
            }
        }
        invalidate();
    }

    @Override
    public void onScroll(int index, int direction, float offset) {


        // Ignores indexes past the row, including every call while the row is empty after
        // onDestroy.
        if (index < circles.size()) {
            if (direction == DIRECTION_RIGHT) {
                // Moving right shrinks the current circle and grows the next one, wrapping from
                // the last circle to circle 0. At offset 0 the circle shrunk is index - 1 (the last
                // circle for circle 0).
                circles.get(offset > 0 ? index : (index == 0 ? circles.size() : index) - 1).radius = maxRadius - (maxRadius - minRadius) * offset;
                // Interpolates linearly: with minRadius 8, maxRadius 12 and offset 0.25 the next
                // dot becomes 8 + 4 * 0.25 = 9. After the last dot the next is dot 0.
                circles.get(index == circles.size() - 1 ? 0 : index + 1).radius = minRadius + (maxRadius - minRadius) * offset;
            } else if (direction == DIRECTION_LEFT) {
                // The caller passes 1 - positionOffset for leftward swipes, so 1 - offset here is
                // the pager's own offset. Near 1 the dot at index is nearly minRadius, and at 0 it
                // is back to maxRadius.
                circles.get(index).radius = maxRadius - (maxRadius - minRadius) * (1 - offset);
                circles.get(index == 0 ? circles.size() - 1 : index - 1).radius = minRadius + (maxRadius - minRadius) * (1 - offset);
            }
            invalidate();

        }
    }

    @Override
    public void onDestroy() {
        // Only empties the list; the view keeps its measured width until the next layout, which
        // onCreate requests.
        circles.clear();
        invalidate();
    }

    @Override
    public void onDetach() {

    }

    /**
     * Mutable dot state; onSelect and onScroll change radius and paint in place, and onDraw reads
     * them.
     */
    private class Circle {

        public float pointX;
        public float pointY;
        public float radius;
        public Paint paint;

        public Circle(float pointX, float pointY, float radius, Paint p) {
            this.pointX = pointX;
            this.pointY = pointY;
            this.radius = radius;
            this.paint = p;
        }
    }
}
