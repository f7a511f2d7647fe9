/*
 * Holds one staff member's details with getters only, plus a mutable checked flag for the
 * selection state in the list.
 */
package com.ixvafen.guomilife.model;

/**
 * 店员（User.ManagerList），买单时可选一位。
 */
public class Saller {
	private String Id;
	private String Name;
	private String UserName;
	private String PhotoPath; // 头像
	private boolean checked; // 是否被选中（本地状态）

	public String getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}

	public String getUserName() {
		return UserName;
	}

	public String getPhotoPath() {
		return PhotoPath;
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * Changes only this item; the caller must clear the others to keep a single choice.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
