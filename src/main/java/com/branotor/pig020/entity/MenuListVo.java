/*
 * One menu entry pairing an image with a label; the no-argument constructor leaves both null.
 */
package com.branotor.pig020.entity;

import android.graphics.drawable.Drawable;

public class MenuListVo extends BABaseVo {
	private Drawable pic;//显示的图片
	private String name;//显示的文字
	
	public MenuListVo(){}
	/**
	 * Stores the given Drawable reference without copying.
	 */
	public MenuListVo(Drawable pic,String name){
		this.pic = pic;
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public Drawable getPic() {
		return pic;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPic(Drawable pic) {
		this.pic = pic;
	}
	
	
}
