/*
 * Holds five private String fields, price included, with no methods to read or set them.
 */
package com.lanrorex.wolfs.model;

public class PackageModel {
	private String ID;
	private String Title;
	private String Description;
	private String price;
	private String PakTypeID;

}
