/*
 * Gives the drawer's background a click handler that does nothing, so the drawer's own view takes
 * the click.
 */
package fragment;

import android.view.View;

/**
 * Takes clicks on the drawer's own background so that they don't reach the screen beneath.
 */
class MainLayoutClickListener implements View.OnClickListener {
	final LeftDrawer drawer;
	MainLayoutClickListener(LeftDrawer leftDrawer) {
		drawer = leftDrawer;
	}
	@Override
	public void onClick(View view) {
	}
}
