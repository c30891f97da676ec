/*
 * Holds one idiom's texts, ids and flags, with a getter and setter for each value except
 * CategoryID, which only has a setter. IdiomItemAdapter renders the content, definition and
 * example as HTML. It reads isFavorite as 0 or 1 and writes it back after a successful toggle.
 */
package com.dratera.idioms.pharasal.model;

public class MyItem 
{
	private int CategoryID;
	private String ItemContent;
	private int ItemID;
	private int ItemType;
	private String ItemDefine;
	private String ItemExample;
	/**
	 * Kept as an int; the adapter acts only on 0 and 1.
	 */
	private int isFavorite;	
	private String ItemEtymology;
	private String ItemSynonyms;
	private boolean isExpand;
	
	public String getItemContent() {
		return ItemContent;
	}
	public String getItemDefine() {
		return ItemDefine;
	}
	public String getItemEtymology() {
		return ItemEtymology;
	}
	/**
	 * The adapter calls isEmpty on this value, so it must be non-null when bound.
	 */
	public String getItemExample() {
		return ItemExample;
	}
	public int getItemID() {
		return ItemID;
	}
	public String getItemSynonyms() {
		return ItemSynonyms;
	}
	public int getItemType() {
		return ItemType;
	}
	public boolean isExpand() {
		return isExpand;
	}
	/**
	 * Returns the int flag despite the is prefix, so callers compare it with 0 or 1.
	 */
	public int isFavorite() {
		return isFavorite;
	}
	
	public void setCategoryID(int CategoryID) {
		this.CategoryID = CategoryID;
	}
	public void setExpand(boolean isExpand) {
		this.isExpand = isExpand;
	}
	public void setIsFavorite(int isFav) {
		this.isFavorite = isFav;
	}
	
	public void setItemContent(String itemContent) {
		this.ItemContent = itemContent;
	}
	public void setItemDefine(String itemDefine) {
		this.ItemDefine = itemDefine;
	}
	public void setItemEtymology(String itemEtymology) {
		this.ItemEtymology = itemEtymology;
	}
	public void setItemExample(String itemExample) {
		this.ItemExample = itemExample;
	}
	public void setItemID(int itemID) {
		this.ItemID = itemID;
	}
	public void setItemSynonyms(String itemSynonyms) {
		this.ItemSynonyms = itemSynonyms;
	}
	public void setItemType(int itemType) {
		this.ItemType = itemType;
	}
}
