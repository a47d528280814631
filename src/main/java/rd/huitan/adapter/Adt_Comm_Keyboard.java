/*
 * Supplies one view per key for an adapter view, with labels from a fixed string array and at most
 * one key drawn as pressed. SetnPos stores the pressed index and redraws every item. getView gives
 * that item the pressed background and a fixed highlight color, and every other item the released
 * background and the text colors its layout first had. An index of -1, or any index outside the
 * array, leaves no key pressed.
 */
package rd.huitan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import rd.huitan.R;

public class Adt_Comm_Keyboard extends BaseAdapter {
    private LayoutInflater m_Inflater = null;
    private String[] m_strData = null;
    private Context m_context = null;
    /**
     * Index of the pressed key; -1 means none.
     */
    private int m_nPos = -1;

    public Adt_Comm_Keyboard(Context _context,String []_strData){
        m_context = _context;
        m_strData = _strData;
        m_Inflater = LayoutInflater.from(m_context);
    }

    public void SetnPos(int _nPos){
        m_nPos = _nPos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return m_strData.length;
    }

    @Override
    public Object getItem(int position) {
        return m_strData[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = m_Inflater.inflate(R.layout.adt_comm_gi_keyboard, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            // The layout's own text colors are saved once per inflated view, so a recycled view
            // that was highlighted can be set back to them.
            viewHolder.defTextColors = viewHolder.tv_name.getTextColors();
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.tv_name.setText("" + m_strData[position]);

        //设置是背景文字色
        if(m_nPos == position){
            viewHolder.tv_name.setBackgroundResource(R.drawable.key_gv_shape_down);
            viewHolder.tv_name.setTextColor(m_context.getResources().getColor(R.color.color_FFC700));
        }else{
            viewHolder.tv_name.setBackgroundResource(R.drawable.key_gv_shape_up);
            viewHolder.tv_name.setTextColor(viewHolder.defTextColors);
        }


        return convertView;
    }
    public final class ViewHolder {
        public TextView tv_name;
        public ColorStateList defTextColors;
    }

}
