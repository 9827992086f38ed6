/*
 * Passes the favorite at the bound position to the FavoritesAdapter's listener, reading the item
 * from the list at click time.
 */
package ui;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
	final FavoritesAdapter adapter;
	final int position;

	FavoriteClickListener(FavoritesAdapter adapter, int pos) {
		this.adapter = adapter;
		position = pos;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onItemClick(adapter.items.get(position));
	}

}
