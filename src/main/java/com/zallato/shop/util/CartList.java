/*
 * ArrayList of Cart entries with helpers for the cart page: counts and sums driven by the checked
 * flag, bulk selection and removal, plus two totals set from outside. Each per-item step is
 * wrapped in try/catch, so an item whose getters throw is skipped rather than ending the loop.
 */
package com.zallato.shop.util;

import com.zallato.shop.model.Cart;

import java.util.ArrayList;

public class CartList<E> extends ArrayList<Cart>{
	
	private int normalTotal=0;
	private int promoTotal=0;

	public void setNormalTotal(int i){
		this.normalTotal = i;
	}
	
	public void setPromoTotal(int i){
		this.promoTotal = i;
	}
	
	public int getNormalTotal(){
		return this.normalTotal;
	}
	
	public int getPromoTotal(){
		return this.promoTotal;
	}
	
	public int countChecked(){
		int n = 0;
		
		for(int i=0; i<this.size(); i++){
			try {
				if (get(i).getIsCheck())
					n++;
			} catch (Exception e) {
			}
		}
		
		return n;
	}
	
	public int sumQuantity() {
		int n = 0;
		
		for(int i=0; i<this.size(); i++){
			try {
				n += get(i).getQuantity();
			} catch (Exception e) {
			}
		}
		return n;
	}
	
	public int sumType1Total(){
		int n = 0;
		
		for(int i=0; i<this.size(); i++){
			try {
				int sum=0;
				// Only entries with status 0 and price_type 1 count, and only when checked. For
				// example, price 250 with quantity 3 adds 750.
				if(get(i).getStatus()==0&&get(i).getPrice_type() == 1){
					sum = get(i).getPrice()*get(i).getQuantity();
					n += get(i).getIsCheck() ? sum : 0;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return n;
	}
	
	public int sumType2Total(){
		int n = 0;
		
		for(int i=0; i<this.size(); i++){
			try {
				int sum=0;
				if(get(i).getStatus()==0&&get(i).getPrice_type() == 2){
					sum = get(i).getPrice()*get(i).getQuantity();
					n += get(i).getIsCheck() ? sum : 0;
				}
			} catch (Exception e) {
			}
		}
		return n;
	}
	
	public void selectAll(Boolean check) {
		
		for(int i=0; i<this.size(); i++){
			LogUtil.error("cartlist", "status"+this.get(i).getStatus()+"id"+this.get(i).getProduct_id());
			try {
				// Entries whose status is not 0, or that lack a product id, keep their current
				// check state.
				if(get(i).getStatus()==0&&get(i).getProduct_id()!=null){
					get(i).setIsCheck(check);
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Uses the same count as countChecked, reduced to whether it is non-zero.
	 */
	public boolean hasChecked() {
		int n = 0;
		
		for(int i=0; i<this.size(); i++){
			try {
				if (get(i).getIsCheck())
					n++;
			} catch (Exception e) {
			}
		}
		
		if(n==0)
			return false;
		
		else return true;
	}

	public void removeChecked() {
		
		for(int i=0; i<this.size(); i++){
			try {
				if (get(i).getIsCheck()) {
					remove(i);
					// Stepping back after a removal makes the loop re-examine the element that
					// shifted into slot i, so adjacent checked entries are not skipped.
					i--;
				}
			} catch (Exception e) {
			}
		}
	}
	
	public void removeInvalidItems() {
		
		for(int i=0; i<this.size(); i++){
			try {
				if (get(i).getStatus() == 1) {
					remove(i);
					i--;
				}
			} catch (Exception e) {
			}
		}
		// With fewer than two entries left, only the entries present are removed.
		if (this.size() > 0)
			remove(this.size()-1);
		if (this.size() > 0)
			remove(this.size()-1);
		setPromoTotal(0);
	}
}
