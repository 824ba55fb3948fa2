/*
 * Draws a fixed column of 27 labels in equal-height cells and maps touches back to them. onDraw
 * divides the view's height by the label count and centers each label in its cell; onTouchEvent
 * turns the touch y into a cell index with the same division. Touch handling and drawing share the
 * pressed flag and touchedIndex: a down sets pressed and repaints, up or cancel clears both, and
 * reportLetter uses touchedIndex to call the listener only when the finger enters a new cell.
 */
package com.zallato.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zallato.shop.util.DensityUtil;

/**
 * Vertical index bar of "#" and the letters A to Z. Touching or sliding over it reports each
 * letter under the finger once, and highlights the bar while touched.
 */
public class MyLetterAlistView extends View {

    /**
     * The array order sets the cell order, so index 0 ("#") is the top cell and index 26 ("Z") the
     * bottom one.
     */
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private static final int TEXT_COLOR = 0xFF666666;
    private static final int PRESSED_BACKGROUND = 0x40000000;

    private final Paint paint = new Paint();
    private OnLetterChangedListener listener;
    /**
     * -1 matches no cell, so the first cell touched after a down or after a reset is always
     * reported.
     */
    private int touchedIndex = -1;
    private boolean pressed = false;

    public MyLetterAlistView(Context context) {
        super(context);
        initPaint();
    }

    public MyLetterAlistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyLetterAlistView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint.setColor(TEXT_COLOR);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtil.dpToPx(12));
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pressed) {
            canvas.drawColor(PRESSED_BACKGROUND);
        }
        int width = getWidth();
        // Float division lets the cells fill the height exactly; a 540 px view gives 27 cells of
        // 20 px.
        float cellHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // ascent is negative and descent positive, so subtracting half their sum moves the
            // baseline down until the glyphs' middle sits at the cell's center.
            float y = cellHeight * i + cellHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a 540 px view, y = 45 gives 45 / 540 * 27 = 2.25, cast to 2, which is "B"; a y just
        // above the top (for example -10, giving -0.5) truncates toward zero to index 0, and a y
        // past the bottom gives 27 or more, which reportLetter ignores.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                reportLetter(index);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                reportLetter(index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                // Clearing touchedIndex lets the next press report a letter even if it is the same
                // one as before.
                touchedIndex = -1;
                invalidate();
                break;
        }
        // Returning true for every action keeps this view receiving the rest of the gesture's move
        // and up events.
        return true;
    }

    private void reportLetter(int index) {
        // Repeats of the current cell and indexes outside 0 to 26 are dropped, so one letter is
        // reported once per entry.
        if (index != touchedIndex && index >= 0 && index < LETTERS.length) {
            touchedIndex = index;
            if (listener != null) {
                listener.onLetterChanged(LETTERS[index]);
            }
        }
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
