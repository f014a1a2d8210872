/*
 * Base for models that ModelFactory clones on each build; default parsing reports failure.
 */
package com.lanrorex.wolfs.model.util;

public abstract class NoSingleton implements BizModel, Cloneable {

	@Override
	public boolean parseResponse(String body) {
		return false;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
