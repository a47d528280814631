/*
 * Lists the file entries of one Bean_BTFolderInfo, one row per entry of its mstrArrFileGJ, each
 * with a checkbox bound to the entry's bGjSel. A row click flips that flag, recomputes the
 * folder's nIsSelect as 0 for none, 1 for some or 2 for all selected, and then calls the
 * listener's setAllCheckBoxSelect. The listener type comes from Adt_Bt_GyProFile, so folder and
 * file lists can report to one receiver. initSelect sets every entry at once, and
 * setCheckBoxEnable turns the checkboxes on or off and dims them when off.
 */
package rd.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import rd.R;
import rd.common.bean.Bean_BTFolderInfo;

/*
* 功能：下载文件的适配器
* */
public class Adt_Bt_GyGjFile  extends BaseAdapter {
    public static final int File = 0 ;
    private Context mContext;
    private boolean mbCheckBoxEnable;
    private int mnPosition=0;
    private SimpleDateFormat m_DateFormat;
    private Bean_BTFolderInfo mProjects =null;
    /**
     * It must be set before any row click, because setCbNidxClick calls it directly.
     */
    private Adt_Bt_GyProFile.Lns_Bt_DLGJListener mDLGJListener;
    public Adt_Bt_GyGjFile(Context context,int nPosition,Bean_BTFolderInfo projects) {
        this.mContext= context;
        this.mProjects= projects;
        this.mnPosition =nPosition;
        if (m_DateFormat == null) {
            m_DateFormat = new SimpleDateFormat("yyyy/MM/dd");
        }
    }

    public void setDLGJListener(Adt_Bt_GyProFile.Lns_Bt_DLGJListener DLGJListener) {
        this.mDLGJListener=DLGJListener;
    }

    public void setCheckBoxEnable(boolean boxEnable) {
        this.mbCheckBoxEnable=boxEnable;
        notifyDataSetChanged();
    }

    public void SetSelectPos(int Pos) {
        mnPosition = Pos;
        notifyDataSetChanged();
    }

    /**
     * 方法：全选和全不选
     */
    public void initSelect(boolean bIsseletc) {
        // Only the bGjSel flags change here; unlike setCbNidxClick, this does not update the
        // folder's nIsSelect.
        if(mProjects!=null) {
            if (mProjects.mstrArrFileGJ != null) {
                for (int i = 0; i < mProjects.mstrArrFileGJ.size(); i++) {
                    mProjects.mstrArrFileGJ.get(i).bGjSel = bIsseletc;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Only the folder is null-checked; a non-null folder is assumed to have a non-null
        // mstrArrFileGJ.
        if(mProjects==null)
            return 0;
        else
            return mProjects.mstrArrFileGJ.size();
    }

    @Override
    public Object getItem(int position) {
        if(mProjects!=null) {
            return mProjects.mstrArrFileGJ.get(position);
        }else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    ViewHolder holder;
    @Override
    public View getView(int position, View convertView, final ViewGroup arg2) {
        if(convertView ==null) {
            convertView = View.inflate(mContext, R.layout.bt_adt_gygj_file, null);
            holder =new ViewHolder(convertView);
            convertView.setTag(holder);

        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        // The row layout and the checkbox both route to setCbNidxClick, so tapping either toggles
        // the same entry; the listeners are rebound on each bind so recycled views report their
        // current position.
        holder.ll_gj_checkboxID.setEnabled(mbCheckBoxEnable);
        holder.ll_gj_checkboxID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCbNidxClick(position);
            }
        });
        holder.cb_Nidx.setEnabled(mbCheckBoxEnable);
        holder.cb_Nidx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCbNidxClick(position);
            }
        });
        // The checked state follows bGjSel whether the box is enabled or not; when disabled the
        // box is only dimmed to 40% alpha.
        holder.cb_Nidx.setChecked(mProjects.mstrArrFileGJ.get(position).bGjSel);
        if (mbCheckBoxEnable) {
            holder.cb_Nidx.setAlpha(1f);
            if(mProjects.mstrArrFileGJ.get(position).bGjSel){
                holder.cb_Nidx.setChecked(true);
            }else {
                holder.cb_Nidx.setChecked(false);
            }
        } else {
            holder.cb_Nidx.setAlpha(0.4f);
        }

        // Row numbers are 1-based and padded to two digits: position 4 shows 05, and position 9
        // shows 10.
        if(position+1<10){
            holder. tv_Nidx.setText("0" + (position + 1));
        }else {
            holder.tv_Nidx.setText(""+(position+1));
        }
        String strGJName=mProjects.mstrArrFileGJ.get(position).strGjNoNew;
        // The length is taken before .BIN is removed, so the shortening test counts the suffix.
        // A1234567.BIN has 12 characters, is stripped to A1234567 and is then shown as
        // A123...4567, while A12345.BIN has 10 characters and is shown whole as A12345.
        int nGJNameLgth=strGJName.length();
        if(strGJName.contains(".BIN")){
            strGJName=strGJName.replace(".BIN","");
        }
        if(nGJNameLgth>10){
            // 长名称只显示前4位和后4位
            strGJName=strGJName.substring(0,4)+"..."+strGJName.substring(strGJName.length()-4);
        }
        holder.tv_gj_number.setText(strGJName);
        // The time is set in full first and then cut to its first 8 characters when longer, so a
        // 14-character value shows only characters 0 to 7.
        holder.tv_time.setText(mProjects.mstrArrFileGJ.get(position).strGjFileTime);
        if(mProjects.mstrArrFileGJ.get(position).strGjFileTime!=null) {
            if (mProjects.mstrArrFileGJ.get(position).strGjFileTime.length() > 8) {
                holder.tv_time.setText(mProjects.mstrArrFileGJ.get(position).strGjFileTime.substring(0, 8));
            }
        }
       return convertView;
    }
    private void setCbNidxClick(int position) {
        mProjects.mstrArrFileGJ.get(position).bGjSel=!mProjects.mstrArrFileGJ.get(position).bGjSel;
        // nIsSelect comes from the counts: all true gives 2, a mix gives 1 and all false gives 0.
        // For 3 entries with 2 selected it becomes 1.
        int nTrueSize=0;
        int nFalseSize=0;
        for(int i=0;i<mProjects.mstrArrFileGJ.size();i++){
            if(mProjects.mstrArrFileGJ.get(i).bGjSel){
                nTrueSize++;
            }else{
                nFalseSize++;
            }
        }
        if(nTrueSize==mProjects.mstrArrFileGJ.size()){
            mProjects.nIsSelect=2;
        }
        if(nTrueSize>0&&nFalseSize>0){
            mProjects.nIsSelect=1;
        }
        if(nFalseSize==mProjects.mstrArrFileGJ.size()){
            mProjects.nIsSelect=0;
        }
        // The listener is notified after nIsSelect is updated, so it reads the new folder state.
        mDLGJListener.setAllCheckBoxSelect();
        notifyDataSetChanged();
    }
    class ViewHolder {
        LinearLayout ll_gj_checkboxID;
        CheckBox cb_Nidx;
        TextView tv_Nidx,tv_time,tv_gj_number;      //界面控件相对应的变量

        public ViewHolder(View view ){
            ll_gj_checkboxID = (LinearLayout) view.findViewById(R.id.ll_gj_checkboxID);
            cb_Nidx = (CheckBox)view.findViewById(R.id.gj_checkboxID);
            tv_Nidx = (TextView)view.findViewById(R.id.tv_gj_index);
            tv_gj_number = (TextView)view.findViewById(R.id.tv_gj_number);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }

}
