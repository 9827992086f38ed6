/*
 * Drawer toggle bound to a LeftDrawer. On open and on close it calls invalidateOptionsMenu on the
 * drawer's activity, so the options menu is rebuilt for the new drawer state. Sliding only passes
 * through to the base class.
 */
package fragment;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

class DrawerToggle extends ActionBarDrawerToggle {
	final LeftDrawer drawer;
	DrawerToggle(LeftDrawer leftDrawer, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
		super(activity, drawerLayout, toolbar, openDescription, closeDescription);
		drawer = leftDrawer;
	}
	@Override
	public void onDrawerOpened(View view) {
		super.onDrawerOpened(view);
		drawer.getActivity().invalidateOptionsMenu();
	}
	@Override
	public void onDrawerClosed(View view) {
		super.onDrawerClosed(view);
		drawer.getActivity().invalidateOptionsMenu();
	}
	@Override
	public void onDrawerSlide(View view, float slideOffset) {
		super.onDrawerSlide(view, slideOffset);
	}
}
