package com.lanrorex.wolfs.util;

import com.lanrorex.wolfs.model.CityModel;

import java.util.Comparator;

public class CityPinyinComparator implements Comparator<CityModel> {

	/**
	 * "@" sorts before every other city and "#" after; the rest, and cities with the same letter,
	 * go by pinyin. Both fields must be non-null.
	 */
	public int comparePinyin(CityModel o1, CityModel o2) {
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return o1.getPinyin().compareTo(o2.getPinyin());
		} else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#")
				|| o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return o1.getPinyin().compareTo(o2.getPinyin());
		}
	}

	@Override
	public int compare(CityModel o1, CityModel o2) {
		return comparePinyin(o1, o2);
	}

}
