/*
 * Adds ten hearts at the layout's y. Each heart gets a random x across the layout's width.
 */
package com.zallato.shop.widget;

class PopHeartTask implements Runnable {

	final PopHeartLayout layout;
	
	PopHeartTask(PopHeartLayout layout) {
		this.layout = layout;
	}
	
	@Override
	public void run() {
		for(int i = 0; i < 10; i++) { 
			// nextInt needs measuredWidth to be greater than heartWidth, otherwise it throws.
			layout.addHeart(layout.getX() + layout.random.nextInt(layout.measuredWidth - layout.heartWidth), layout.getY());
		} 
	}
	
}
