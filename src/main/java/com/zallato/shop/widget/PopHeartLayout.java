/*
 * Floats coloured hearts up over a separate parent ViewGroup. Each heart is a new ImageView added
 * to parentView. Its AnimatorSet first fades and grows it, then moves it along a random cubic
 * Bézier path to the parent's top edge while fading it out. When the animation ends, the view is
 * removed from parentView. setParentView and a measured, non-zero size are needed before addHeart
 * or burst, since both read parentView and the measured width and height.
 */
package com.zallato.shop.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zallato.shop.R;

import java.util.Random;

public class PopHeartLayout extends LinearLayout {

    /**
     * Filled with three drawables in initHearts; addHeart picks one of them at random for each
     * heart.
     */
    private Drawable[] heartDrawables;
    /**
     * Four interpolators; createHeartAnimator picks one at random for each heart.
     */
    private Interpolator[] interpolators;
    private Interpolator linearInterpolator = new LinearInterpolator();
    private Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * Replaced by each new heart's own layout params in addHeart.
     */
    private MarginLayoutParams heartLayoutParams;
    private int heartHeight;
    int heartWidth;
    int measuredWidth;
    private int measuredHeight;
    Random random = new Random();
    int count = 0;

    private ViewGroup parentView;

    public PopHeartLayout(Context context) {
        super(context);
        initHearts();
    }

    public PopHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHearts();
    }

    public PopHeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHearts();
    }

    /**
     * The red drawable's intrinsic size is used for every heart, whichever colour is picked.
     */
    private void initHearts(){
        heartDrawables = new Drawable[3];
        Drawable redHeart = getResources().getDrawable(R.drawable.pl_red);
        Drawable yelloHeart = getResources().getDrawable(R.drawable.pl_yellow);
        Drawable blueHeart = getResources().getDrawable(R.drawable.pl_blue);
        heartDrawables[0]  = redHeart;
        heartDrawables[1]  = yelloHeart;
        heartDrawables[2]  = blueHeart;
        heartHeight = redHeart.getIntrinsicHeight();
        heartWidth = redHeart.getIntrinsicWidth();
        heartLayoutParams = new MarginLayoutParams(heartWidth, heartHeight);
        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = decelerateInterpolator;
        interpolators[3] = accelerateDecelerateInterpolator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These sizes bound the random control points and burst positions. Until this layout has
        // been measured they are 0, and Random.nextInt(0) would throw.
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    /**
     * xPosition and yposition are the heart's start point in parentView's coordinates.
     */
    public void addHeart(float xPosition,float yposition){
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(heartDrawables[random.nextInt(3)]);
        parentView.addView(imageView);
        // The cast needs parentView to create MarginLayoutParams for new children, as addView
        // fills in the parent's default params.
        heartLayoutParams = (MarginLayoutParams)imageView.getLayoutParams();
        heartLayoutParams.height = heartHeight;
        heartLayoutParams.width = heartWidth;
        heartLayoutParams.leftMargin = (int)xPosition;
        heartLayoutParams.topMargin = (int)yposition;
        imageView.setLayoutParams(heartLayoutParams);
        // The AnimatorSet positions the view through setX and setY, so the margins only place it
        // before the path starts.
        Animator set = createHeartAnimator(imageView, xPosition, yposition);
        //视图移除.
        set.addListener(new RemoveViewListener(imageView));
        set.start();
    }

    /**
     * 先渐显放大,再沿随机路径飘动
     * @param target
     * @param x
     * @param y
     */
    private Animator createHeartAnimator(View target,float x,float y){
        AnimatorSet scaleAndAlphaAnimatorSet = createAlphaScaleAnimator(target);
        // 这里是热心心一路飘动的动画的代码
        ValueAnimator bezierValueAnimator = createPathAnimator(target, x, y);

        AnimatorSet allAnimatorSet = new AnimatorSet();
        // Fade-in comes first (500 ms), then the 3000 ms path, about 3.5 s in all.
        allAnimatorSet.playSequentially(scaleAndAlphaAnimatorSet,bezierValueAnimator);
        // An AnimatorSet interpolator applies to its child animations, so this random choice also
        // replaces the linear one set on the fade-in set.
        allAnimatorSet.setInterpolator(interpolators[random.nextInt(4)]);
        //设置整个动画的作用对象
        allAnimatorSet.setTarget(target);
        return allAnimatorSet;
    }

    /**
     * 透明度和缩放动画
     * @param target
     * @return
     */
    private AnimatorSet createAlphaScaleAnimator(View target){
        //透明度变化
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA,0.2f,1f);
        //放大变换
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X,0.2f,1f);
        //放大变换
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y,0.2f,1f);
        AnimatorSet scaleAndAlphaAnimatorSet = new AnimatorSet();
        // The alpha and scale animators all start at 0.2 and reach 1 together over this duration.
        scaleAndAlphaAnimatorSet.setDuration(500);
        scaleAndAlphaAnimatorSet.setInterpolator(new LinearInterpolator());
        //透明度和放大同时进行
        scaleAndAlphaAnimatorSet.playTogether(alpha,scaleX,scaleY);
        scaleAndAlphaAnimatorSet.setTarget(target);
        return scaleAndAlphaAnimatorSet;
    }

    /**
     * 路径动画 飘动
     * @param target
     * @param x
     * @param y
     * @return
     */
    private ValueAnimator createPathAnimator(View target,float x,float y) {
        //产生随机的三阶贝塞尔曲线的两个控制点.
        BezierEvaluator bezierEvaluator = new BezierEvaluator(randomPoint(2),randomPoint(1));
        // The end point has a random x within the parent's width and y = 0, the parent's top edge.
        // parentView must already be laid out with a non-zero width.
        int endX = random.nextInt(parentView.getWidth());
        //动画开始点和结束点
        ValueAnimator valueAnimator = ValueAnimator.ofObject(bezierEvaluator, new PointF(x,y), new PointF(endX, 0));
        //让热心平滑飘动的这里
        valueAnimator.addUpdateListener(new HeartMoveListener(target));
        valueAnimator.setTarget(target);
        valueAnimator.setDuration(3000);
        return valueAnimator;
    }

    /**
     * heightScale divides the random y, so a scale of 2 keeps the point in the top half. For
     * example, a height of 800 and a draw of 599 gives 599 / 2 = 299, using integer division.
     */
    private PointF randomPoint(int heightScale) {
        PointF controlPonit = new PointF();
        controlPonit.x = random.nextInt(measuredWidth);//控制X轴范围
        controlPonit.y = random.nextInt(measuredHeight)/heightScale;
        return controlPonit;
    }

    /**
     * 一次飘出 10 个心
     */
    public void burst(){
        for (int i=0;i<10;i++){
            // getX and getY are this view's position in its own parent. Each heart starts on this
            // view's top edge, with x offset by less than measuredWidth − heartWidth, which must
            // be positive.
            addHeart(getX()+random.nextInt(measuredWidth-heartWidth),getY());
        }
        // new Handler() binds to the calling thread's Looper, so burst must run on a thread that
        // has one, such as the main thread.
        Handler handler = new Handler();
        // A PopHeartTask built with this layout runs 300 ms after the ten hearts are added.
        handler.postDelayed(new PopHeartTask(this),300);
    }

    public ViewGroup getParentView() {
        return parentView;
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    /**
     * 更新飘动轨迹
     */
    private class HeartMoveListener implements ValueAnimator.AnimatorUpdateListener {
        private View target;

        public HeartMoveListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The value is the PointF that BezierEvaluator computes for the current fraction.
            PointF pointF = (PointF) animation.getAnimatedValue();
            target.setX(pointF.x);
            target.setY(pointF.y);
            // Alpha falls from 1 to 0 along the path. For example, an animated fraction of 0.25
            // gives alpha 0.75.
            target.setAlpha(1-animation.getAnimatedFraction());
        }
    }

    /**
     * 这个热心动画完了后需要从父容器中
     * 移除
     */
    private class RemoveViewListener extends AnimatorListenerAdapter {
        private View target;

        public RemoveViewListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // This also runs if the animation is cancelled, so a cancelled heart is removed too.
            parentView.removeView(target);
        }
    }

}
