/*
 * Adapts a list of Bean_LimitTestType items to rows that show each item's strName, with a darker
 * background when the item's bSelect flag is set. Selection lives in the beans themselves:
 * updateSelect flips a flag in the caller's list and calls notifyDataSetChanged, and getView reads
 * the flag back when rows are redrawn.
 */
package rd.huitan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import rd.huitan.R;
import rd.huitan.bean.Bean_LimitTestType;

public class Adt_Zview_GJLimitPWType extends BaseAdapter {
    ViewHolder holder = null;
    private Context mContext;
    /**
     * Kept by reference, so flag changes made here are visible to whoever passed the list in.
     */
    private List<Bean_LimitTestType> mGJTypeList;

    public Adt_Zview_GJLimitPWType(Context context, List<Bean_LimitTestType> gjTypeList) {
        mContext = context;
        mGJTypeList = gjTypeList;
    }

    //切换选中状态并刷新界面
    public void updateSelect(int nPosition) {
        // An index at or beyond the list size changes nothing, but the list is still refreshed.
        if(mGJTypeList != null && nPosition < mGJTypeList.size()){
            if(mGJTypeList.get(nPosition).bSelect){
                mGJTypeList.get(nPosition).bSelect = false;
            }else{
                mGJTypeList.get(nPosition).bSelect = true;
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return  mGJTypeList == null ? 0 : mGJTypeList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGJTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled rows already carry their ViewHolder in the tag, so findViewById runs only when
        // a new row is inflated.
        if (view == null) {
            view = View.inflate(mContext, R.layout.adt_zview_gjlimitpw, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (mGJTypeList == null) {
            return view;
        }

        if(mGJTypeList.get(position).bSelect){
            holder.tv_DevNo.setBackgroundResource(R.color.color_666666);
        }else{
            holder.tv_DevNo.setBackgroundResource(R.color.color_EEEEEE);
        }

        if (mGJTypeList != null) {
            holder.tv_DevNo.setText(""+mGJTypeList.get(position).strName);
        }

        return view;
    }

    class ViewHolder {
        TextView tv_DevNo;

        public ViewHolder(View view) {
            tv_DevNo = (TextView) view.findViewById(R.id.tv_DevNo);
        }
    }

}
