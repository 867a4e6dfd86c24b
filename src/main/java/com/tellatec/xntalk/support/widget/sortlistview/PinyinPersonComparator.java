/*
 * Orders Person items by sort letters like PinyinComparator, with "#" after every other value and
 * two "#" entries returning 0 directly.
 */
package com.tellatec.xntalk.support.widget.sortlistview;

import com.tellatec.api.domain.xntalk.Person;

import java.util.Comparator;

public class PinyinPersonComparator implements Comparator<Person> {

	public int compare(Person o1, Person o2) {
		if (o2.getSortLetters().equals("#")) {
			return o1.getSortLetters().equals("#") ? 0 : -1;
		} else if (o1.getSortLetters().equals("#")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
