/*
 * Base row holder. The constructor binds the subclass's annotated views through ButterKnife.
 * bindItem records the item and position before calling onBindItem, so getData is current inside
 * it and for later click handlers.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

public abstract class ViewHolderBase<T> {
	
	T data;
	int position;
	public ViewHolderBase(View view) {
		ButterKnife.bind(this, view);
	}
	
	public void bindItem(T data,int position) {
		this.data = data;
		this.position = position;
		onBindItem(data, position);
	}


	protected abstract void onBindItem(T item,int position);


	public T getData() {
		return data;
	}


	public void setData(T data) {
		this.data = data;
	}


	public int getPosition() {
		return position;
	}


	public void setPosition(int position) {
		this.position = position;
	}


	
}
