package com.lanrorex.wolfs.util;

/**
 * One shared instance for the city screens; the sort letters themselves come from the server's
 * Pinyin field.
 */
public class CharacterParser {
	private static CharacterParser instance = null;

	public static CharacterParser getInstance() {
		if (instance == null) {
			instance = new CharacterParser();
		}
		return instance;
	}
}
