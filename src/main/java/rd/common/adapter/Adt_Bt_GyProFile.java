/*
 * Lists Bean_BTFolderInfo folders, one row per folder, with a checkbox for selecting every file in
 * the folder and a highlight on the row at mnPosition. A folder's checkbox reflects its nIsSelect
 * and is shown checked only at 2, meaning all files are selected. A click sets the whole folder to
 * all or none and updates each file's bGjSel to match. The Lns_Bt_DLGJListener declared here also
 * serves Adt_Bt_GyGjFile, and it hears each change through setAllCheckBoxSelect and, for the
 * highlighted folder, also through initGjCheckBoxSelect.
 */
package rd.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import rd.R;
import rd.common.bean.Bean_BTFolderInfo;

/*
* 功能：下载文件的适配器
* */
public class Adt_Bt_GyProFile extends BaseAdapter {
    public static final int Folder = 0 ;
    public static final int File = 0 ;
    private Context mContext;
    private boolean mbCheckBoxEnable;
    private List<Bean_BTFolderInfo> mProjects =null;
    /**
     * This is the index of the highlighted folder. SetSelectPos moves it and redraws, and
     * setCbNidxClick uses it to decide whether the listener must also update the file checkboxes.
     */
    private int mnPosition =0;
    private Lns_Bt_DLGJListener mDLGJListener;
    private boolean mbAllSelect =false;
    public Adt_Bt_GyProFile(Context context, int nPosition,List<Bean_BTFolderInfo> projects) {
        this.mContext= context;
        this.mnPosition =nPosition;
        this.mProjects= projects;
    }

    public void setDLGJListener(Lns_Bt_DLGJListener DLGJListener) {
        this.mDLGJListener=DLGJListener;
    }

    public void setData(List<Bean_BTFolderInfo> mWorkbeans) {
        this.mProjects =mWorkbeans;
        notifyDataSetChanged();
    }

    public void setCheckBoxEnable(boolean boxEnable) {
        this.mbCheckBoxEnable=boxEnable;
        notifyDataSetChanged();
    }

    public void SetSelectPos(int Pos) {
        mnPosition = Pos;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        if(mProjects ==null)
            return 0;
        else
            return mProjects.size();
    }

    @Override
    public Object getItem(int position) {
        return mProjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    ViewHolder holder;
    @Override
    public View getView(int position, View convertView, final ViewGroup arg2) {
        if(convertView ==null) {
            convertView = View.inflate(mContext, R.layout.bt_adt_gypro_file, null);
            holder =new ViewHolder(convertView);
            convertView.setTag(holder);

        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        // The row layout and the checkbox both toggle through setCbNidxClick; the listeners are
        // rebound on each bind so recycled rows report their current position.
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
        // A partly selected folder (1) is drawn unchecked, the same as 0. Only 2 draws checked,
        // both when enabled and, through the comparison below, when disabled.
        if(mbCheckBoxEnable){
            holder. cb_Nidx.setAlpha(1f);
            if(mProjects.get(position).nIsSelect==2){
                holder.cb_Nidx.setChecked(true);
            }

            if(mProjects.get(position).nIsSelect==1){
                holder.cb_Nidx.setChecked(false);
            }

            if(mProjects.get(position).nIsSelect==0){
                holder.cb_Nidx.setChecked(false);
            }
        }
        else{
            holder.cb_Nidx.setAlpha(0.4f);
            holder.cb_Nidx.setChecked(mProjects.get(position).nIsSelect==2);
        }
        holder.tv_proName.setText(""+mProjects.get(position).mFolderName);
        // Only the folder at mnPosition gets the highlight color; every other row is reset so a
        // recycled view loses an old highlight.
        if (mnPosition ==position){
            holder.ll_proitem.setBackgroundColor(mContext.getResources().getColor(R.color.color_313131));
        }else {
            holder.ll_proitem.setBackgroundColor(mContext.getResources().getColor(R.color.color_1E1E1E));
        }
       return convertView;
    }
    private void setCbNidxClick(int position) {
        boolean bButtonSelect=false;
        // A click clears any selection, full or partial, and only an unselected folder becomes
        // fully selected: nIsSelect 1 or 2 goes to 0, and 0 goes to 2.
        if(mProjects.get(position).nIsSelect==1||mProjects.get(position).nIsSelect==2){
            mProjects.get(position).nIsSelect=0;
            bButtonSelect=false;
        }else {
            mProjects.get(position).nIsSelect=2;
            bButtonSelect=true;
        }
        // Every file in the folder takes the new state, so nIsSelect and the file flags agree
        // after the click.
        for(int i=0;i<mProjects.get(position).mstrArrFileGJ.size();i++){
            mProjects.get(position).mstrArrFileGJ.get(i).bGjSel=bButtonSelect;
        }
        // The checks below recompute bButtonSelect from the nIsSelect just set, which gives the
        // same value. The listener hears initGjCheckBoxSelect only when the clicked folder is the
        // highlighted one.
        if(mnPosition==position){
            if(mProjects.get(position).nIsSelect==0){
                bButtonSelect=false;
            }
            if(mProjects.get(position).nIsSelect==2){
                bButtonSelect=true;
            }
            mDLGJListener.initGjCheckBoxSelect(bButtonSelect);

        }
        mDLGJListener.setAllCheckBoxSelect();
        notifyDataSetChanged();
    }

    class ViewHolder {
        LinearLayout ll_gj_checkboxID,ll_proitem;
        CheckBox cb_Nidx;
        TextView  tv_proName;      //界面控件相对应的变量
        public ViewHolder(View view ){
            ll_proitem = (LinearLayout) view.findViewById(R.id.ll_proitem);
            ll_gj_checkboxID = (LinearLayout) view.findViewById(R.id.ll_gj_checkboxID);
            cb_Nidx = (CheckBox)view.findViewById(R.id.gj_checkboxID);
            tv_proName = (TextView)view.findViewById(R.id.tv_proName);
        }
    }
    /**
     * setAllCheckBoxSelect is called after any folder or file toggle. initGjCheckBoxSelect
     * receives the new all-or-none state when the highlighted folder is toggled.
     */
    public interface Lns_Bt_DLGJListener {
        void setAllCheckBoxSelect();
        void initGjCheckBoxSelect(boolean bSelect);
    }

}
