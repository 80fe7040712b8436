/*
 * Callback that receives a selected drawer entry with its position.
 */
package com.dortatec.socialscience8class;

public interface NavDrawerCallback {
	void onNavigationDrawerItemSelected(int position, NavItem navItem);
}
