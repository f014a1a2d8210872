/*
 * Orders bike stores by ascending distance alone, so sorting a list with it puts the nearest store
 * first.
 */
package com.lanrorex.wolfs.util;

import com.lanrorex.wolfs.model.BikeStoreModel;

import java.util.Comparator;

public class BikeStoreDistanceComparator implements Comparator<BikeStoreModel> {
	/**
	 * For distances 1.5 and 0.8 it returns 1, which places the 0.8 store ahead; equal distances
	 * give 0.
	 */
	public int compareDistance(BikeStoreModel o1, BikeStoreModel o2) {
		if (o1.getDistance() > o2.getDistance())
			return 1;
		else if (o1.getDistance() == o2.getDistance())
			return 0;
		else
			return -1;

	}

	@Override
	public int compare(BikeStoreModel o1, BikeStoreModel o2) {
		return compareDistance(o1, o2);
	}

}
