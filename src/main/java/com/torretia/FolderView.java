/*
 * Builds a folder tile from the folder layout at the given width and height and sets the name at
 * once. It then starts an asynchronous download of the icon and decodes the returned bytes into
 * the image view. The public section, index, page, row and column fields are left for the caller
 * to fill.
 */
package com.torretia;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.torretia.mengchenghui.R;
import com.torretia.mengchenghui.model.Folder;

/**
 * One folder tile: its icon, fetched from folder_icon, above its name.
 */
public class FolderView extends LinearLayout {

	public Folder folder;
	public int section;
	public int index;
	public int page;
	public int row;
	public int column;

	// The library holds its handler only weakly, so the tile keeps it until the icon arrives.
	private BinaryHttpResponseHandler iconHandler;

	public FolderView(Context context, Folder folder, int width, int height) {
		super(context);
		this.folder = folder;
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setLayoutParams(new LinearLayout.LayoutParams(width, height));
		// Inflating with attachToRoot true places the layout's views inside this LinearLayout,
		// which the findViewById calls below depend on.
		LayoutInflater.from(context).inflate(R.layout.folder, this, true);

		((TextView)findViewById(R.id.folder_label)).setText(folder.folder_name);

		final ImageView image = (ImageView)findViewById(R.id.foler_image);
		AsyncHttpClient client = new AsyncHttpClient();
		iconHandler = new BinaryHttpResponseHandler() {
			@Override
			public void onSuccess(byte[] data) {
				image.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
			}
		};
		client.get(folder.folder_icon, iconHandler);
	}

}
