/*
 * Feeds a fixed menu of five entries to a list or grid: each row gets a label from nameInfo and a
 * background drawable from imgInfo at the same index. Recycled rows keep their ViewHolder in the
 * view tag, so view lookups happen only when a row is inflated.
 */
package rd.huitan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import rd.huitan.R;

public class AppInfoAdapter extends BaseAdapter {

    ViewHolder holder = null;
    private Context mContext;

    /**
     * Paired by position with imgInfo; getCount uses this array's length, so both arrays must stay
     * the same size.
     */
    private String[] nameInfo = new String[]{"回弹仪", "钢筋检测", "楼板测厚", "无线测温", "拉拔检测"};
    private int[] imgInfo = new int[]{R.drawable.selector_huitan,
            R.drawable.selector_gangjin, R.drawable.selector_louban,
            R.drawable.selector_cewen, R.drawable.selector_laba};


    public AppInfoAdapter(Context context) {
        mContext = context;
    }


    @Override
    public int getCount() {
        return nameInfo.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the label string, not the drawable id.
        return nameInfo[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(mContext, R.layout.adt_frag_apps, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_appName.setText(nameInfo[position]);
        // setBackgroundResource is used, so the drawable fills the view background rather than its
        // image content.
        holder.iv_appImage.setBackgroundResource(imgInfo[position]);
        return view;
    }

    class ViewHolder {
        TextView tv_appName;
        ImageView iv_appImage;

        public ViewHolder(View view) {
            iv_appImage = (ImageView) view.findViewById(R.id.iv_appImage);
            tv_appName = (TextView) view.findViewById(R.id.tv_appName);
        }
    }

}
