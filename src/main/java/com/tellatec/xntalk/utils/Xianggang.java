/*
 * Builds the Hong Kong address entries on the first call: one province with parent id 86, and
 * three cities under that province. Later calls return the same cached list.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 香港：一条省级、三条市级(香港岛、九龙、新界)，没有区级条目
 */
class Xianggang {
	private static List<Address> list;

	public static List<Address> getList() {
		if (list == null) {
			list = new ArrayList<Address>();

			list.add(new Address(810000L, "香港特别行政区", 86L, "province", "xiang gang te bie xing zheng qu", "xgtbxzq", "x"));
			list.add(new Address(810100L, "香港岛", 810000L, "city", "xiang gang dao", "xgd", "x"));
			list.add(new Address(810200L, "九龙", 810000L, "city", "jiu long", "jl", "j"));
			list.add(new Address(810300L, "新界", 810000L, "city", "xin jie", "xj", "x"));
		}
		return list;
	}
}
