/*
 * A plain holder for a selectable key entry: three string keys, a label and a selection flag, all
 * filled through setters after the no-argument constructor. Equality and hashing use primaryKey
 * alone, so two entries with different labels or secondary keys still match in lists and hash
 * sets.
 */
package com.elrorex.api.model;

/**
 * <br>按键入参数<br>
 * primaryKey：主键<br>
 * secondaryKey：次键<br>
 * label：标签<br>
 * selected：选择标记<br>
 */
public class KeyModel {

	public String getLabel() {
		return this.label;
	}

	public void setTertiaryKey(String tertiaryKey) {
		this.tertiaryKey = tertiaryKey;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	// region 实例变量
	private String primaryKey;
	/**
	 * secondaryKey, tertiaryKey, label and selected play no part in equality or hashing.
	 */
	private String secondaryKey;
	private String tertiaryKey;
	private String label;
	/**
	 * Starts unselected, and only setSelected changes it.
	 */
	private boolean selected = false;
	// endregion

	public KeyModel( ) {}

	public String getPrimaryKey() {
		return this.primaryKey;
	}

	public void setPrimaryKey(String pKey) {
		this.primaryKey = pKey;
	}

	public String getSecondaryKey() {
		return this.secondaryKey;
	}

	public void setSecondaryKey(String sKey) {
		this.secondaryKey = sKey;
	}

	public boolean isSelected() {
		return this.selected;
	}

	@Override
	public boolean equals(Object o) {

		if (primaryKey == null) primaryKey = "";

		return primaryKey.equals(((KeyModel) o).primaryKey);
	}

	/**
	 * Like equals, only primaryKey counts; a null key counts as the empty string.
	 */
	@Override
	public int hashCode() {

		int hashCode = 0;

		if (primaryKey == null)
			hashCode += "".hashCode();
		else
			hashCode += primaryKey.hashCode();

		return hashCode;
	}
}
