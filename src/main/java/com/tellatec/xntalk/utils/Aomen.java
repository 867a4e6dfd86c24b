/*
 * Lazily builds and caches one region's three-entry area list (the region row under parent 86,
 * then two city rows under its code) and returns that same mutable list on every call.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

class Aomen {
	private static List<Address> list;

	public static List<Address> getList() {
		if (list == null) {
			list = new ArrayList<Address>();

			list.add(new Address(820000L, "澳门特别行政区", 86L, "province", "ao men te bie xing zheng qu", "amtbxzq", "a"));
			list.add(new Address(820100L, "澳门半岛", 820000L, "city", "ao men ban dao", "ambd", "a"));
			list.add(new Address(820200L, "离岛", 820000L, "city", "li dao", "ld", "l"));
		}
		return list;
	}
}
