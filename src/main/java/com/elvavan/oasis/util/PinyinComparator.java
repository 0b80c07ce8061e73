package com.elvavan.oasis.util;

import com.elvavan.oasis.model.Country;

import java.util.Comparator;

/**
 * Sorts countries by getFirstLetter, which must be non-null on both sides.
 */
public class PinyinComparator implements Comparator<Country> {
	// 按首字母排序，"@"排在最前，"#"排在最后
	@Override
	public int compare(Country o1, Country o2) {
		// Equal letters tie; "@" goes before and "#" after everything else. Other letters fall through to plain
		// string order.
		if (o1.getFirstLetter().equals(o2.getFirstLetter())) {
			return 0;
		} else if (o1.getFirstLetter().equals("@")
                || o2.getFirstLetter().equals("#")) {
            return -1;
        } else if (o1.getFirstLetter().equals("#")
                || o2.getFirstLetter().equals("@")) {
            return 1;
        } else {
            return o1.getFirstLetter().compareTo(o2.getFirstLetter());
        }
	}
}
