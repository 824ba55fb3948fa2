/*
 * Evaluates a cubic Bézier curve for a ValueAnimator. The two control points are fixed when the
 * evaluator is built. The start and end points come from the animator on each frame. Each call
 * returns a fresh PointF on the curve for the given fraction.
 */
package com.zallato.shop.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator {

    private PointF controlPoint1;
    private PointF controlPoint2;

    @Override
    public Object evaluate(float time, Object startValue, Object endValue) {
        // Both values must be PointF, as passed to ValueAnimator.ofObject; any other type throws
        // ClassCastException here.
        PointF startPoint = (PointF)startValue;
        PointF endPoint = (PointF)endValue;
        return interpolate(time,startPoint,endPoint);
    }

    public BezierEvaluator(PointF controlPoint1,PointF controlPoint2){
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }
    /**
     * b = b0(1-t)^3+3b1t(1-t)^2+3b2t^2(1-t)+b3t^3
     * @param t
     * @param startPoint
     * @param endPoint
     * @return
     */
    public PointF interpolate(float t, PointF startPoint, PointF endPoint) {
        //三阶贝塞尔曲线公式：0<=t<=1，P0 为起点，P1、P2 为控制点，P3 为终点
        //P(t) =  P0(1-t)^3 + 3P1t(1-t)^2 + 3P2t^2(1-t) + P3t^3
        float f = 1.0f - t;
        // For t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125. With x values 0, 100, 200 and
        // 300 this gives 0 + 37.5 + 75 + 37.5 = 150.
        PointF pointF = new PointF();
        pointF.x = f * f * f * (startPoint.x) + 3 * t * f * f * (controlPoint1.x) +
                3 * t * t * f * (controlPoint2.x) + t * t * t * (endPoint.x);
        pointF.y = f * f * f * (startPoint.y) + 3 * t * f * f * (controlPoint1.y) +
                3 * t * t * f * (controlPoint2.y) + t * t * t * (endPoint.y);
        return pointF;
    }
}
