/*
 * Wraps a ShapeDrawable together with a translation, color, paint and alpha, so each can be read
 * and set one property at a time. Color, alpha and size setters write through to the drawable or
 * its shape. Translation and paint are only stored here.
 */
package com.zallato.shop.widget;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

public class ShapeHolder {

	 private ShapeDrawable shapeDrawable;
     private float x = 0, y = 0;
     private int color;
     private Paint paint;
     private float alpha = 1f;
     
     public ShapeHolder(ShapeDrawable shapeDrawable) {
    	 this.shapeDrawable = shapeDrawable;
     }
     
     public void setPaint(Paint value) {
         paint = value;
     }

     public Paint getPaint() {
         return paint;
     }
     
     public void setTranslationX(float value) {
         x = value;
     }

     public float getTranslationX() {
         return x;
     }

     public void setTranslationY(float value) {
         y = value;
     }

     public float getTranslationY() {
         return y;
     }
     
     public void setShapeDrawable(ShapeDrawable shape) {
         shapeDrawable = shape;
     }

     public ShapeDrawable getShapeDrawable() {
         return shapeDrawable;
     }

     public int getColor() {
 		return color;
 	}

     public void setColor2(int value) {
         shapeDrawable.getPaint().setColor(value);
         color = value;
     }

     public void setAlpha(float value) {
         alpha = value;
         // Maps 0..1 to 0..255 with rounding: 0.5 gives 127.5 + 0.5 = 128, and 1 gives 255.
         shapeDrawable.setAlpha((int) ((alpha * 255f) + 0.5f));
     }

     public float getWidth2() {
         return shapeDrawable.getShape().getWidth();
     }

     public void setWidth(float width) {
         // Keeps the current height. The width, height and size methods all need the drawable to
         // have a shape.
         Shape s = shapeDrawable.getShape();
         s.resize(width, s.getHeight());
     }

     public float getHeight2() {
         return shapeDrawable.getShape().getHeight();
     }

     public void setHeight(float height) {
         Shape s = shapeDrawable.getShape();
         s.resize(s.getWidth(), height);
     }
     
     public void setSize(float width, float height) {
    	 shapeDrawable.getShape().resize(width, height);
     }
}
