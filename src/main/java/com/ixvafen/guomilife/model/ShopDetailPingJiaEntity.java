/*
 * Holds one piece of feedback on a product, with text, score, time, author and attached pictures.
 * It carries two parallel field sets. One uses capitalized names such as Content and ProductScore.
 * The other uses lowercase member_ and comment_ names. Each field has its own getter and setter,
 * and none copies into another, so a reader must check which set was filled.
 */
package com.ixvafen.guomilife.model;

import java.util.ArrayList;

public class ShopDetailPingJiaEntity {
	private String Id;
	private String Content;
	private String OperateTime;
	/**
	 * The score is a String. Parse it before any numeric use, and expect null when it was never
	 * set.
	 */
	private String ProductScore;
	private String PhotoPath;
	private String UserName;
	/**
	 * Picture and filelist are separate lists of the same element type. Their getters return the
	 * stored list itself, or null when unset.
	 */
	private ArrayList<ShopDetailPingJiaItemEntity> Picture;  
	private ArrayList<ShopDetailPingJiaItemEntity> filelist;
	private String member_headpic;
	private String member_username;
	private String member_nickname;
	private String comment_level;
	private String comment_time;
	private String comment_content;
	/**
	 * OperateTime, comment_time and date2 are plain Strings. No parsing or format check happens
	 * here.
	 */
	private String date2;
	private String specs_name;
	
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public String getOperateTime() {
		return OperateTime;
	}
	public void setOperateTime(String operateTime) {
		OperateTime = operateTime;
	}
	public String getProductScore() {
		return ProductScore;
	}
	public void setProductScore(String productScore) {
		ProductScore = productScore;
	}
	public String getPhotoPath() {
		return PhotoPath;
	}
	public void setPhotoPath(String photoPath) {
		PhotoPath = photoPath;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public ArrayList<ShopDetailPingJiaItemEntity> getPicture() {
		return Picture;
	}
	public void setPicture(
			ArrayList<ShopDetailPingJiaItemEntity> picture) {
		Picture = picture;
	}
	public String getMember_headpic() {
		return member_headpic;
	}
	public void setMember_headpic(String member_headpic) {
		this.member_headpic = member_headpic;
	}
	public String getMember_username() {
		return member_username;
	}
	public void setMember_username(String member_username) {
		this.member_username = member_username;
	}
	public String getMember_nickname() {
		return member_nickname;
	}
	public void setMember_nickname(String member_nickname) {
		this.member_nickname = member_nickname;
	}
	public String getComment_level() {
		return comment_level;
	}
	public void setComment_level(String comment_level) {
		this.comment_level = comment_level;
	}
	public String getComment_time() {
		return comment_time;
	}
	public void setComment_time(String comment_time) {
		this.comment_time = comment_time;
	}
	public String getComment_content() {
		return comment_content;
	}
	public void setComment_content(String comment_content) {
		this.comment_content = comment_content;
	}
	public String getDate2() {
		return date2;
	}
	public void setDate2(String date2) {
		this.date2 = date2;
	}
	public String getSpecs_name() {
		return specs_name;
	}
	public void setSpecs_name(String specs_name) {
		this.specs_name = specs_name;
	}
	public ArrayList<ShopDetailPingJiaItemEntity> getFilelist() {
		return filelist;
	}
	public void setFilelist(
			ArrayList<ShopDetailPingJiaItemEntity> filelist) {
		this.filelist = filelist;
	}
}
