package com.Valrolio.gpspostosms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Show items on the database files list.
 */
@SuppressLint("DefaultLocale")
public class FileListAdapter extends ArrayAdapter{

	/**
	 * Keeps the same list object that was handed to the superclass, so getFileItem and getView
	 * read the items the adapter counts.
	 */
	private Context context;
	private int layout;
	private List items;
	
	/**
	 * Constructor of FileList class.
	 * 
	 * Constructor of FileList class that define the context, layout and items details.
	 * @param context context constant
	 * @param layout layout constant
	 * @param items items constant
	 */
	public FileListAdapter(Context context, int layout, List items) {
		super(context, layout, items);
		this.context = context;
		this.layout = layout;
		this.items = items;
	}
	
	/**
	 * Get the item details
	 * 
	 * Get the file item at the given position.
	 * @param position The position of the item in the list
	 */
	public FileItem getFileItem(int position) {
	    // Every element must be a FileItem; any other type throws ClassCastException here.
	    return (FileItem)this.items.get(position);
	}

	/**
	 * item details
	 * 
	 * Get the all item details.
	 * @param position The position of the item in the list
	 */
	@Override
	public Object getItem(int position) {
	   return getFileItem(position);
	}

	/**
	 * Item view details
	 * 
	 * Show the view details for each items.
	 * @param position The position of the item in the list
	 * @param convertView A view that will be used to set the item details
	 * @param parent The parent that will include the item details
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	    FileViewHolder holder;
	    // A row is inflated only when no recycled view is offered. Recycled rows reuse the holder
	    // stored in their tag, which avoids repeating the findViewById lookups.
	    if (convertView==null){
	    	LayoutInflater vi= (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	convertView = vi.inflate(this.layout, null);
	
	    	holder = new FileViewHolder(this);
	    	// The row layout must contain views with the ids android.R.id.icon and R.id.name.
	    	holder.icon = convertView.findViewById(android.R.id.icon);
	    	holder.name = convertView.findViewById(R.id.name);
	
	    	convertView.setTag(holder);
	    } 
	    else {
	    	holder = (FileViewHolder) convertView.getTag();
	    }

	      FileItem item = (FileItem)items.get(position);
	      if (item != null) {
		       // Type checks run before the extension check, so a folder whose name ends in .gpts
		       // still gets the folder icon. Type and extension are both compared ignoring case.
		       if (item.getType().equalsIgnoreCase("Folder")) {
		    	  holder.icon.setImageResource(R.drawable.folder);
		       } else if (item.getType().equalsIgnoreCase("ParentDirectory")){
		    	   holder.icon.setImageResource(R.drawable._back);
		       } else if (item.getName().toLowerCase().endsWith(".gpts")){
		    	  holder.icon.setImageResource(R.drawable.db);
		       } else {
		    	  holder.icon.setImageResource(R.drawable.other);
		       }
		       holder.name.setText(item.getName());
	      }
	    return convertView;
	  }
}
