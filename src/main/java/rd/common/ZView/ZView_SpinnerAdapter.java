/*
 * Adapts a String array for spinners, inflating each row from zview_spinneradapter_text and
 * filling its text view with the item, the stored color and the stored size. getCount and getItem
 * read the items field instead of the superclass's storage, so setData replaces what the spinner
 * shows. The color, size, title and selection setters call notifyDataSetChanged so visible rows
 * redraw. The gravity and background setters only store their values.
 */
package rd.common.ZView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import rd.R;
import rd.common.base.Base_Application;

public class ZView_SpinnerAdapter extends ArrayAdapter<String> {
	String[] items = new String[] {};
	Context context;
	public int selectItem = -1;
	public String mStrTitle = "";
	private Base_Application mBase_Application = null;
	/**
	 * getView applies 0 for both the color and the size until setTextColor and setTextSize are
	 * called.
	 */
	private int mnColor;
	private float mfSize;
	private int mnGravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
	private int m_nBackgroundColor;

	public ZView_SpinnerAdapter(Context context, int textViewResourceId,
			final String[] objects) {				
		super(context, textViewResourceId, objects);
		items = objects;
		this.context = context;

		if (mBase_Application == null)
			mBase_Application = (Base_Application) context
					.getApplicationContext();
	}
		
	public void setSelection(int sel) {
		selectItem = sel;
		notifyDataSetChanged();
	}
	public void setStrTitle(String strTitle) {
		mStrTitle = strTitle;
		notifyDataSetChanged();
	}
	
	public void setTextColor(int nColor) {
		mnColor = nColor;
		notifyDataSetChanged();
	}
	
	public void setTextSize(float fSize) {
		mfSize = fSize;		
		notifyDataSetChanged();
	}
	public void setTextGravity(int nGravity) {
		mnGravity = nGravity;
	}
	
	public void setBackgroundColor(int nBackgroundColor) {
		m_nBackgroundColor = nBackgroundColor;
	}
	/**
	 * The list must be non-null, because getCount reads its length on the next refresh.
	 */
	public void setData(String[] list) {
		items = list;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return items.length;
	}
	@Override
	public String getItem(int position) {
		return items[position];
	}
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, and a new row is inflated only when none is supplied.
		if (convertView == null) {
			LayoutInflater _LayoutInflater = LayoutInflater.from(context);
			// The parent is passed so the row gets matching layout params, with attachToRoot false
			// because the spinner adds the row itself.
			convertView = _LayoutInflater.inflate(R.layout.zview_spinneradapter_text, parent, false);			
		}
		
		TextView tv = (TextView) convertView.findViewById(R.id.text);		
			
		tv.setText(items[position]);
		tv.setTextColor(mnColor);
		tv.setTextSize(mfSize);
		return convertView;
	}
}
