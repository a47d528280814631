/*
 * Provides a popup filter panel for a date range, a three-state upload status and test-type
 * choices. The test-type grid is bound to Bean_GJLimit.getInstance().testTypeList, which is
 * shared. Construction inflates the layout, looks up the views in initView, then initData(false)
 * restores the previous filter from the Bean_GJLimit singleton. A tap on a date field sets
 * mDataType, opens a date picker, and the formatted result is validated and stored by
 * updateTvShiGongDate. Listeners for the Yes and Reset buttons come from the caller, which reads
 * the results back through the getters.
 */
package rd.huitan.zview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import rd.common.dialog.Dlg_AlertManager;
import rd.common.utils.Util_DateFormat;
import rd.huitan.R;
import rd.huitan.adapter.Adt_Zview_GJLimitPWType;
import rd.huitan.bean.Bean_GJLimit;

public class Zview_limitpwHuiTan extends PopupWindow implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	private View mContentView;
	private View mView;
	
	private Context mContext;
	private Button m_bt_reset;
	private Button m_bt_yes;
	
	private GridView m_gv_DevName;
	private GridView m_gv_DevNum;
	private GridView m_gv_TestType;
	private Adt_Zview_GJLimitPWType mTestTypeAdapter;
	
	private TextView m_tv_start_time;
	private TextView m_tv_end_time;
	
	//radio
	private RadioGroup m_rg_upLoad;
	private RadioButton m_rb_UploadGJ_Yes;
	private RadioButton m_rb_UploadGJ_No;
	
	public int m_nUpLoadStatus = 0;   //0：不限  1：rb_UploadGJ_No  2：rb_UploadGJ_Yes
	
	/**
	 * Selects which end of the range the next picked date fills: 0 for start, 1 for end. It is
	 * assigned in onClick just before the picker opens.
	 */
	private int mDataType;
	/**
	 * Becomes -1 after a manual pick or reset; other values are only copied in from Bean_GJLimit.
	 */
	private int m_nSelTimeType = -1;
	
	/**
	 * Holds full date-time strings. The text views show only their first 10 characters, and only
	 * when the string is longer than that.
	 */
	private String m_strStartTime = "";
	private String m_strEndTime = "";
	private String m_strToday = "";
	private DatePickerDialog m_DatePickerDialog;
	
	
	
	@SuppressWarnings("deprecation")
	public Zview_limitpwHuiTan(Context context) {
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContentView = inflater.inflate(R.layout.zview_limitpw, null);   
		setContentView(mContentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight((int)context.getResources().getDimensionPixelSize(R.dimen.xhdpi_412dp));
		
		// Order matters here: initData uses the views that initView looks up.
		initView(mContentView);
		initData(false);
		
		// An empty background drawable is set so the outside-touchable setting can dismiss the
		// popup on outside taps. Focus stays with the underlying window.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(false);
		this.setOutsideTouchable(true);
	}

	
	@Override
	public View getContentView() 
	{
		return super.getContentView();
	}
	
	private void initView(View contentView)
	{
		m_bt_yes = (Button) contentView.findViewById(R.id.bt_yes);
		m_bt_reset = (Button) contentView.findViewById(R.id.bt_reset);
		
		m_tv_start_time = (TextView) contentView.findViewById(R.id.tv_start_time);
		m_tv_end_time = (TextView) contentView.findViewById(R.id.tv_end_time);
		m_tv_start_time.setOnClickListener(this);
		m_tv_end_time.setOnClickListener(this);
		
		//radio
		m_rg_upLoad = (RadioGroup)contentView.findViewById(R.id.rg_upLoad);
		m_rb_UploadGJ_Yes = (RadioButton)contentView.findViewById(R.id.rb_UploadGJ_Yes);
		m_rb_UploadGJ_No = (RadioButton)contentView.findViewById(R.id.rb_UploadGJ_No);
		m_rb_UploadGJ_Yes.setOnClickListener(this);
		m_rb_UploadGJ_No.setOnClickListener(this);
		
		
		m_gv_TestType = (GridView)contentView.findViewById(R.id.gv_GJType);
	}
	
    private void initData(boolean bReset)
	{
		// The adapter is recreated on each call over the shared singleton list, so grid selections
		// are kept in Bean_GJLimit and not in this popup.
		mTestTypeAdapter = new Adt_Zview_GJLimitPWType(mContext, Bean_GJLimit.getInstance().testTypeList);
		m_gv_TestType.setAdapter(mTestTypeAdapter);
		
		m_gv_TestType.setOnItemClickListener(this);
		
		// With bReset true, the time range, time type and status are cleared along with every
		// bSelect flag. Otherwise they are copied from the saved Bean_GJLimit values.
		if(bReset)
		{
			m_strStartTime = "";
			m_strEndTime = "";
			m_nSelTimeType = -1;
			m_nUpLoadStatus = 0;
			for(int i=0;i<Bean_GJLimit.getInstance().testTypeList.size();i++)
			{
				Bean_GJLimit.getInstance().testTypeList.get(i).bSelect = false;
			}
		}
		else
		{
			m_strStartTime = Bean_GJLimit.getInstance().strStartTime;
			m_strEndTime = Bean_GJLimit.getInstance().strEndTime;
			m_nSelTimeType = Bean_GJLimit.getInstance().nSelTimeType;
			m_nUpLoadStatus = Bean_GJLimit.getInstance().nUpLoadStatus;
		}
		setStartTimeTv();
		setEndTimeTv();
		
		// The group is cleared before checking, so status 0 leaves both buttons unchecked.
		m_rg_upLoad.clearCheck();
		if(m_nUpLoadStatus == 1)
		{
			m_rb_UploadGJ_No.setChecked(true);
		}
		else if(m_nUpLoadStatus == 2)
		{
			m_rb_UploadGJ_Yes.setChecked(true);
		}
	}
    
	
	public int getnUpLoadStatus()
	{
		return m_nUpLoadStatus;
	}
	
	public int getnGJType()
	{
		int nPos = 0;
		return nPos;
	}
	
	public String getStrStartTime()
	{
		return m_strStartTime;
	}
	
	public String getStrEndTime()
	{
		return m_strEndTime;
	}
	
	public int getnSelTimeType()
	{
		return m_nSelTimeType;
	}
	
	public void setYesOnClickListener(View.OnClickListener listener)
	{
	    m_bt_yes.setOnClickListener(listener);
	}
	
	public void setResetOnClickListener(View.OnClickListener listener)
	{
	    m_bt_reset.setOnClickListener(listener);
	}
	
	/**
	 * Repeats the view lookup and listener binding on the existing content view, then runs
	 * initData(true), rebuilding the adapter over the cleared list.
	 */
	public void setReset()
	{
		initView(mContentView);
		initData(true);
	}
	
	private static Date getStartTime() {  
        Calendar todayStart = Calendar.getInstance();  
        todayStart.set(Calendar.HOUR_OF_DAY, 0);  
        todayStart.set(Calendar.MINUTE, 0);  
        todayStart.set(Calendar.SECOND, 0);  
        todayStart.set(Calendar.MILLISECOND, 0);  
        return todayStart.getTime();  
    } 
	
	private static Date getEndTime() {  
        Calendar todayEnd = Calendar.getInstance();  
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);  
        todayEnd.set(Calendar.MINUTE, 59);  
        todayEnd.set(Calendar.SECOND, 59);  
        todayEnd.set(Calendar.MILLISECOND, 59);  
        return todayEnd.getTime();  
    }  
	
	private void monthInner(int nTimeType,int nMONTH)
	{
		 Calendar lastDate = Calendar.getInstance();  
		 lastDate.set(Calendar.HOUR_OF_DAY, 23);  
        lastDate.set(Calendar.MINUTE, 59);  
        lastDate.set(Calendar.SECOND, 59);  
        lastDate.set(Calendar.MILLISECOND, 59);
		 
		m_strToday = Util_DateFormat.getInstance().dateFormat1(lastDate.getTime());
		 m_strEndTime = m_strToday;
		 //start = today shifted by nMONTH units of the calendar field nTimeType
		 lastDate.set(nTimeType, lastDate.get(nTimeType)+nMONTH);
		 lastDate.set(Calendar.HOUR_OF_DAY, 0);  
        lastDate.set(Calendar.MINUTE, 0);  
        lastDate.set(Calendar.SECOND, 0);  
        lastDate.set(Calendar.MILLISECOND, 0);
		 m_strStartTime = Util_DateFormat.getInstance().dateFormat1(lastDate.getTime());
	}
	
	private void setStartTimeTv() 
	{
		// Example: a start string of a date plus " 00:00:00" displays the date part. A value of 10
		// characters or fewer displays as blank.
		if (m_strStartTime.equals("") || m_strStartTime.length() <= 10) 
		{
			m_tv_start_time.setText("");
		} 
		else 
		{
			String str = m_strStartTime.substring(0, 10);
			m_tv_start_time.setText(str);
		}

	}
	
	private void setEndTimeTv() 
	{
		if (m_strEndTime.equals("") || m_strEndTime.length() <= 10) 
		{
			m_tv_end_time.setText("");
		} 
		else 
		{
			String str = m_strEndTime.substring(0, 10);
			m_tv_end_time.setText(str);
		}
	}
	
	public void setFinishTime(View view)
	{
		// The current date is split on '-', and the month is decremented because DatePickerDialog
		// expects a 0-based month. Fewer than three numeric parts would make the parsing throw.
		String strTime = Util_DateFormat.getInstance().dateFormat3(new Date(System.currentTimeMillis()));
		String strDate[] = strTime.split("-");
		m_DatePickerDialog = new DatePickerDialog(mContext,mDateSetListener,Integer.valueOf(strDate[0]),(Integer.valueOf(strDate[1])-1),Integer.valueOf(strDate[2]));
		// Non-cancelable, so the dialog closes only through its own buttons.
		m_DatePickerDialog.setCancelable(false);
		m_DatePickerDialog.show();
	}

	
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() 
	{
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			String y = String.valueOf(view.getYear());
			// The selected date is taken from the picker view; getMonth is 0-based, hence the +1.
			int monthI =  (view.getMonth()+1);
			int dayI =  view.getDayOfMonth();
			String date = null;
			// A quotient of 0 marks a one-digit value that needs a leading '0'. Month 7, day 9
			// becomes y-07-09, and month 12, day 25 stays y-12-25.
			if(monthI/10 == 0)
			{
				if(dayI/10 == 0)
				{
					date = y+"-0"+monthI+"-0"+dayI;
				}
				else
					date = y+"-0"+monthI+"-"+dayI;
			}
			else
			{
				if(dayI/10 == 0)
				{
					date = y+"-"+monthI+"-0"+dayI;
				}
				else
					date = y+"-"+monthI+"-"+dayI;
			}

			updateTvShiGongDate(date);
		}

	};
	//更新日期显示
	public void updateTvShiGongDate(String strData)
	{
		if(mDataType == 0)
		{
			String strEndData = m_tv_end_time.getText().toString().trim();
			// The comparison removes dashes and compares the numbers. Because every part is
			// zero-padded, a larger number is a later date; 0709 < 1225. A blank end field, or one
			// showing 年-月-日, skips the check. A rejected pick shows an alert and keeps the old
			// start.
			if(strData!=null && strData.length()>0 && strEndData!=null && strEndData.length()>0 && !strEndData.equals("年-月-日") && Integer.valueOf(strData.replace("-", "")) > Integer.valueOf(strEndData.replace("-", "")))
			{
				Dlg_AlertManager.getInstance().alertDialog(mContext, "开始时间不得大于结束时间");
				return;
			}
			m_strStartTime = strData+" 00:00:00";
			setStartTimeTv();
			// Any manual choice resets the preset time type to -1.
			m_nSelTimeType = -1;
		}
		else if(mDataType == 1)
		{
			String strStartData = m_tv_start_time.getText().toString().trim();
			// Symmetric to the start check: an end before the shown start triggers an alert and
			// keeps the previous end.
			if(strData!=null && strData.length()>0 && strStartData!=null && strStartData.length()>0 && !strStartData.equals("年-月-日") && Integer.valueOf(strData.replace("-", "")) < Integer.valueOf(strStartData.replace("-", "")))
			{
				Dlg_AlertManager.getInstance().alertDialog(mContext, "结束时间不得小于开始时间");
				return;
			}
			m_strEndTime = strData+" 23:59:59";
			setEndTimeTv();
			m_nSelTimeType = -1;
		}
	}
	
	
	private void resetTime() 
	{
		m_nSelTimeType = -1;
		m_strStartTime = "";
		m_strEndTime = "";
		setStartTimeTv();
		setEndTimeTv();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {				
		
		switch (v.getId()) 
		{
			case R.id.rb_UploadGJ_Yes:
				// A second click on the checked button sets the status back to 0. The group's
				// clearCheck is needed since a checked RadioButton stays checked when clicked.
				if( m_nUpLoadStatus == 2)
				{	
					m_rb_UploadGJ_Yes.setChecked(false);
					m_nUpLoadStatus = 0;
					m_rg_upLoad.clearCheck();
				}
				else
				{
					m_nUpLoadStatus = 2;
					m_rb_UploadGJ_Yes.setChecked(true);
				}
						
				break;
			
			case R.id.rb_UploadGJ_No:
				if( m_nUpLoadStatus == 1)
				{
					m_rb_UploadGJ_No.setChecked(false);
					m_nUpLoadStatus = 0;
					m_rg_upLoad.clearCheck();
				}
				else
				{
					m_nUpLoadStatus = 1;
					m_rb_UploadGJ_No.setChecked(true);
				}
				
				break; 

			case R.id.tv_start_time:
				// The target field must be recorded first, because the picker reports back later
				// through mDateSetListener.
				mDataType = 0;
				setFinishTime(v);
				break;
			case R.id.tv_end_time:
				m_tv_end_time.setTag(true);
				m_tv_start_time.setTag(false);
				mDataType = 1;
				setFinishTime(v);
				break;
			default:
				break;
		}			
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{

		switch (parent.getId()) 
		{
	        case R.id.gv_GJType:
	    		
	    		// How a tapped grid cell changes selection is decided by the adapter.
	    		mTestTypeAdapter.updateSelect(position);
	            
	            break;
	        default:
	            break;
        }	
			
	}

}
