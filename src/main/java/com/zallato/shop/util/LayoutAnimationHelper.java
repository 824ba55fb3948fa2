/*
 * Builds a layout animation in which each child rotates from 30 to 10 degrees over 120 ms about
 * its top-left corner.
 */
package com.zallato.shop.util;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;

public class LayoutAnimationHelper {

	public static LayoutAnimationController createLayoutAnimation() {
		AnimationSet set = new AnimationSet(false);
		Animation animation = new RotateAnimation(
				30, 10
		);
		animation.setDuration(120);

		set.addAnimation(animation);

		// A delay of 1.0 starts each child one full animation length after the previous one,
		// giving a 120 ms stagger.
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 1.0f
		);

		return controller;
	}
}
