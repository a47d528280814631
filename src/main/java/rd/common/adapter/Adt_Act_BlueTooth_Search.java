/*
 * Feeds a list of Bluetooth entries into a list view, one row per string of the form name;mac. A
 * row's status text depends on two values held outside the list: the entry given to
 * setStrConBTName and the shared flag BlueService.mbBTSocketConnflag, which is read again at each
 * redraw. Callers replace the list with setPairBtAdress and change the connected entry with
 * setStrConBTName, and both call notifyDataSetChanged so the rows redraw.
 */
package rd.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import rd.R;
import rd.common.bluetooth.BlueService;

/*
 * 功能：配对蓝牙
 * */
public class Adt_Act_BlueTooth_Search extends BaseAdapter {
	private Context m_context = null;
	/**
	 * Each entry is expected as name;mac; getCount treats a null list as empty.
	 */
	private List<String> m_ListBtAdress = null;
	private String mStrConBTName;

	public Adt_Act_BlueTooth_Search(Context con, List<String> m_ListBtAdress) {
		this.m_context = con;
		this.m_ListBtAdress = m_ListBtAdress;
	}
	public void setPairBtAdress(List<String> m_ListBtAdress) {
		this.m_ListBtAdress = m_ListBtAdress;
		notifyDataSetChanged();
	}
	public void setStrConBTName(String strConBTName) {
		this.mStrConBTName = strConBTName;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		if (m_ListBtAdress == null)
			return 0;
		else
			return m_ListBtAdress.size();
	}
	@Override
	public Object getItem(int position) {
		return m_ListBtAdress.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(m_context,
					R.layout.adt_act_bluetooth_search, null);
			holder = new ViewHolder();
			holder.ll_btItem = (LinearLayout) convertView
					.findViewById(R.id.ll_btItem);
			holder.tv_btName = (TextView) convertView
					.findViewById(R.id.tv_btName);
			holder.tv_btStatu = (TextView) convertView
					.findViewById(R.id.tv_btStatu);
			holder.tv_Mac = (TextView) convertView.findViewById(R.id.tv_mac);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (m_ListBtAdress != null) {
			if(m_ListBtAdress.get(position)!=null)
			{
				// Each entry is split at ';': part 0 goes to the name view and part 1 to the MAC
				// view, so an entry A;B shows A as the name and B as the MAC.
				if (m_ListBtAdress.get(position).split(";").length > 0) {
					holder.tv_btName.setText(m_ListBtAdress.get(position)
							.split(";")[0]);
					holder.tv_Mac.setText(m_ListBtAdress.get(position)
							.split(";")[1]);

					// Background and status text are reset first because a recycled row may still
					// show the status of the entry it drew before.
					holder.ll_btItem.setBackgroundColor(m_context.getResources().getColor(R.color.color_1E1E1E));
					holder.tv_btStatu.setText("");

					// The whole entry string is compared, so mStrConBTName must hold the same
					// name;mac text as the list entry for any status to appear.
					if (m_ListBtAdress.get(position).equals(mStrConBTName)) {
						// Flag value 2 shows the success text, 1 shows the in-progress text and 0
						// clears it; any other value leaves the empty text set above.
						if (BlueService.mbBTSocketConnflag == 2) {
							holder.tv_btStatu.setText("配对成功√");
							holder.tv_btStatu.setTextColor(m_context.getResources()
									.getColor(R.color.color_06B416));
						} else if (BlueService.mbBTSocketConnflag == 1) {
							holder.tv_btStatu.setText("正在配对");
							holder.tv_btStatu.setTextColor(m_context.getResources()
									.getColor(R.color.color_FFFFFF));
						} else if (BlueService.mbBTSocketConnflag == 0) {
							holder.tv_btStatu.setText("");
						}
					}
				}
			}
		}
		return convertView;
	}
	class ViewHolder {
		LinearLayout ll_btItem;
		TextView tv_btName, tv_Mac, tv_btStatu;
	}

}
