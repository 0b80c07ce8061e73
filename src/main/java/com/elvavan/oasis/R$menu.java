/*
 * Two menu constants, global then main, one apart in value.
 */
package com.elvavan.oasis;

public final class R$menu {
	public static final int global = 2131427328;
	public static final int main = 2131427329;
}
