/*
 * A Singleton subclass with no requests, fields or parsing of its own.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.model.util.Singleton;

public class Recharge extends Singleton {

	public Recharge() {
	}
}
