/*
 * Posted by LeftDrawer.setup so the drawer toggle syncs its indicator after the setup work.
 */
package fragment;

class DrawerOpener implements Runnable {
	final LeftDrawer drawer;
	DrawerOpener(LeftDrawer leftDrawer) {
		drawer = leftDrawer;
	}
	@Override
	public void run() {
		drawer.drawerToggle.syncState();
	}
}
