package com.zallato.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.zallato.shop.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of dots under a ViewPager, one per page, centered; a dot in the selected color marks the
 * current page. In the INSIDE and OUTSIDE styles the selected dot slides with the swipe, in the
 * SOLO style it jumps when a page is selected.
 */
public class CircleIndicator extends View {

    public enum IndicatorStyle {
        /** The selected dot slides over the others, covering them where they overlap. */
        INSIDE,
        /** The selected dot slides and is drawn only where it covers another dot. */
        OUTSIDE,
        /** The selected dot moves only when a page is selected. */
        SOLO
    }

    private static final int DEFAULT_RADIUS_DP = 4;
    private static final int DEFAULT_MARGIN_DP = 8;
    private static final int DEFAULT_BACKGROUND = 0xFFCCCCCC;
    private static final int DEFAULT_SELECTED_BACKGROUND = 0xFFFF6A00;

    /**
     * Read only in createDot, so a new style reaches the dots only when setViewPager builds them
     * again.
     */
    IndicatorStyle indicatorStyle = IndicatorStyle.SOLO;

    private ViewPager viewPager;
    private final List<ShapeHolder> tabItems = new ArrayList<ShapeHolder>();
    private ShapeHolder movingItem;

    private int currentPosition = 0;
    private float currentPositionOffset = 0f;

    private final float indicatorRadius;
    private final float indicatorMargin;
    private int indicatorBackground = DEFAULT_BACKGROUND;
    private int indicatorSelectedBackground = DEFAULT_SELECTED_BACKGROUND;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorRadius = DensityUtil.dpToPx(DEFAULT_RADIUS_DP);
        indicatorMargin = DensityUtil.dpToPx(DEFAULT_MARGIN_DP);
    }

    /**
     * Builds one dot per page of the pager's adapter and follows the pager from now on. The
     * adapter must be set before this call.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        createTabItems();
        createMovingItem();
        viewPager.addOnPageChangeListener(new CircleIndicatorPageListener(this));
        animatePageSelected(viewPager.getCurrentItem(), 0f);
    }

    /**
     * Moves the selected dot to the page at position plus the swipe fraction positionOffset.
     */
    void animatePageSelected(int position, float positionOffset) {
        currentPosition = position;
        currentPositionOffset = positionOffset;
        // Dot positions are computed in onLayout, so invalidate alone would redraw the selected
        // dot at its old place.
        requestLayout();
        invalidate();
    }

    public void setIndicatorSelectedBackground(int color) {
        indicatorSelectedBackground = color;
        if (movingItem != null) {
            movingItem.setColor2(color);
        }
        invalidate();
    }

    private void createTabItems() {
        tabItems.clear();
        // With no adapter there are no dots, and onDraw then skips the selected dot too, leaving
        // the view blank.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            tabItems.add(createDot(indicatorBackground));
        }
    }

    private void createMovingItem() {
        // Rebuilt on every setViewPager, taking the selected color set by then.
        movingItem = createDot(indicatorSelectedBackground);
    }

    private ShapeHolder createDot(int color) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        ShapeHolder holder = new ShapeHolder(drawable);
        Paint paint = drawable.getPaint();
        paint.setAntiAlias(true);
        switch (indicatorStyle) {
            case INSIDE:
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                break;
            case OUTSIDE:
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
                break;
            case SOLO:
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                break;
        }
        holder.setPaint(paint);
        holder.setColor2(color);
        // A radius of 8.0 px gives bounds 16 px square, the same for every dot.
        int size = Math.round(2 * indicatorRadius);
        drawable.setBounds(0, 0, size, size);
        holder.setSize(size, size);
        return holder;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrapping content: the dots' row, one dot high.
        int desiredWidth = (int) Math.ceil(tabItems.size() * (2 * indicatorRadius + indicatorMargin));
        int desiredHeight = (int) Math.ceil(2 * indicatorRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutTabItems(right - left, bottom - top);
        layoutMovingItem(currentPosition, currentPositionOffset);
    }

    private void layoutTabItems(int containerWidth, int containerHeight) {
        float y = containerHeight * 0.5f - indicatorRadius;
        float start = startDrawPosition(containerWidth);
        for (int i = 0; i < tabItems.size(); i++) {
            ShapeHolder item = tabItems.get(i);
            item.setTranslationX(start + (indicatorMargin + indicatorRadius * 2) * i);
            item.setTranslationY(y);
        }
    }

    /** The dots are centered; a row wider than the view starts at its left edge. */
    private float startDrawPosition(int containerWidth) {
        // The row has one margin fewer than dots: 3 × 32 − 16 = 80 px, so in a 100 px view the
        // first dot starts at x = 10.
        float length = tabItems.size() * (2 * indicatorRadius + indicatorMargin) - indicatorMargin;
        if (containerWidth < length) {
            return 0;
        }
        return (containerWidth - length) / 2;
    }

    private void layoutMovingItem(int position, float positionOffset) {
        // A position outside the dot list, as when there are no dots, leaves the selected dot
        // where it was.
        if (movingItem == null || position < 0 || position >= tabItems.size()) {
            return;
        }
        ShapeHolder item = tabItems.get(position);
        // Moves one dot step per whole offset; offset 0.5 puts it halfway between this dot and the
        // next.
        movingItem.setTranslationX(item.getTranslationX()
                + (indicatorMargin + indicatorRadius * 2) * positionOffset);
        movingItem.setTranslationY(item.getTranslationY());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dots are drawn on their own layer, so the transfer modes mix only dots with dots.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (ShapeHolder item : tabItems) {
            drawItem(canvas, item);
        }
        // Drawn after all the plain dots so its transfer mode acts on them; its paint decides
        // whether it covers them or shows only where they are.
        if (movingItem != null && !tabItems.isEmpty()) {
            drawItem(canvas, movingItem);
        }
        canvas.restoreToCount(saveCount);
    }

    private void drawItem(Canvas canvas, ShapeHolder item) {
        // Save and restore keep each dot's translation from carrying over to the next one.
        canvas.save();
        canvas.translate(item.getTranslationX(), item.getTranslationY());
        item.getShapeDrawable().draw(canvas);
        canvas.restore();
    }
}
