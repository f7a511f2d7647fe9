package com.ixvafen.guomilife.ui.widget;

import com.ixvafen.guomilife.model.Friend;

import java.util.Comparator;

/**
 * Orders friends by topc: "@" sorts first, "#" sorts last, and the rest are compared as strings.
 */
public class PinyinFriendComparator implements Comparator<Friend> {
	public int compare(Friend o1, Friend o2) {
		// Equal keys compare as 0, so two "@" or two "#" entries are treated as equal;
		// topc must not be null.
		if (o1.topc.equals(o2.topc)) {
			return 0;
		} else if (o1.topc.equals("@") || o2.topc.equals("#")) {
			return -1;
		} else if (o1.topc.equals("#") || o2.topc.equals("@")) {
			return 1;
		} else {
			return o1.topc.compareTo(o2.topc);
		}
	}
}
