/*
 * Holds a user's account data. Five fields are filled from PreferenceUtil each time an instance is
 * constructed, so a new UserModel starts with the stored ID, Name, Password, Phone and UserLevel.
 * The setters change only this object and write nothing back.
 */
package com.lanrorex.wolfs.model;

import com.lanrorex.wolfs.util.PreferenceUtil;

public class UserModel {


	private String AddTime;
	private String Email;
	/**
	 * These initializers run on every construction, before any setter, passing 0 or an empty
	 * String as the second argument. AddTime, Email, Intergral and PicPath are not loaded and stay
	 * null.
	 */
	private int ID=PreferenceUtil.getInt("ID", 0);
	private String Intergral;
	private String Name=PreferenceUtil.getString("Name", "");
	private String Password=PreferenceUtil.getString("Password", "");
	private String Phone=PreferenceUtil.getString("Phone", "");
	private String PicPath;
	private int UserLevel=PreferenceUtil.getInt("UserLevel", 0);
	public String getAddTime() {
		return AddTime;
	}
	public String getEmail() {
		return Email;
	}
	public int getID() {
		return ID;
	}
	/**
	 * Reads the field spelled Intergral.
	 */
	public String getIntegral() {
		return Intergral;
	}
	public String getName() {
		return Name;
	}
	public String getPassword() {
		return Password;
	}
	public String getPhone() {
		return Phone;
	}
	public String getPicPath() {
		return PicPath;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setIntegral(String integral) {
		Intergral = integral;
	}
	public void setName(String name) {
		Name = name;
	}

	public void setPassword(String password) {
		Password = password;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public void setPicPath(String picPath) {
		PicPath = picPath;
	}
	public int getUserLevel() {
		return UserLevel;
	}
	public void setUserLevel(int userLevel) {
		UserLevel = userLevel;
	}

}
