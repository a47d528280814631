/*
 * Provides a numeric input box with a unit label beside it, built by inflating a layout that holds
 * an EditText and a TextView. A TextWatcher on the field rewrites what the user types: an empty
 * field becomes 0, a number outside [min, max] becomes the nearest bound, and leading zeros are
 * removed. Tapping the container, when enabled, opens the keyboard on the field. getText reads the
 * field back and falls back to min.
 */
package rd.huitan.zview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import rd.common.utils.Utils_Data;
import rd.huitan.R;

public class Zview_HavaDanweiEditText extends LinearLayout {
    /**
     * Only the container's click handler reads this flag; the EditText's own enabled state is not
     * changed.
     */
    private boolean isEnable = true;
    private EditText et_DWEditText;
    private TextView tv_DWEditText;
    private Context mContext;
    /**
     * Clamp bounds used by the text watcher, replaced through setMaxAndMin.
     */
    private int max = 10000;
    private int min = 0;

    public Zview_HavaDanweiEditText(Context context) {
        super(context);
        mContext = context;
        InitView(context);
    }


    public Zview_HavaDanweiEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        InitView(context);
    }

    public Zview_HavaDanweiEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        InitView(context);
    }


    private void InitView(Context context){
        LayoutInflater.from(context).inflate(R.layout.zview_havadanweiedittext,this,true);
        et_DWEditText = (EditText) findViewById(R.id.et_DWEditText);
        tv_DWEditText = (TextView) findViewById(R.id.tv_DWEditText);
        // A tap anywhere on the container opens the keyboard on the field and puts the cursor
        // after the last character.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isEnable) {
                    showSoftInputFromWindow(et_DWEditText);
                    et_DWEditText.setSelection(et_DWEditText.getText().toString().length());
                }
            }
        });
        et_DWEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each setText below runs this listener again, and the corrected text then passes
                // every check, so the nested call changes nothing more.
                String value = et_DWEditText.getText().toString().trim();

                // An emptied field is refilled with 0, and the cursor goes after it.
                if(value == null || value.equals("")){
                    et_DWEditText.setText("0");
                    et_DWEditText.setSelection(1);
                    return;
                }
                if(Utils_Data.isNumeric(value)){
                    int iValue = Integer.parseInt(value);

                    // An out-of-range value is replaced by the nearest bound; for example, 12000
                    // with the default max of 10000 becomes 10000.
                    if(iValue<min) {
                        et_DWEditText.setText(""+min);
                        et_DWEditText.setSelection(et_DWEditText.getText().toString().trim().length());
                    }
                    if(iValue>max) {
                        et_DWEditText.setText(""+max);
                        et_DWEditText.setSelection(et_DWEditText.getText().toString().trim().length());
                    }
                    // Printing the parsed number again removes leading zeros: 007 becomes 7, and
                    // 00 becomes 0.
                    if(iValue>0&&value.startsWith("0")||iValue==0&&value.length()>1){
                        et_DWEditText.setText(""+iValue);
                        et_DWEditText.setSelection(et_DWEditText.getText().toString().trim().length());
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    //弹出键盘
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager manager = ((InputMethodManager)
                editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.showSoftInput(editText, 0);
    }

    public void setDanWeiText(String text){
        tv_DWEditText.setText(text);
    }

    /**
     * The bounds apply from the next edit onward; text already in the field is not checked again.
     */
    public void setMaxAndMin(int min, int max){
        this.min = min;
        this.max = max;
    }

    /**
     * Null, empty and -1 all display as 0; any other text goes in unchanged and then passes
     * through the watcher.
     */
    public void setText(String text){
        if((text==null||text.equals(""))||(text == null || text.equals("-1"))){
            et_DWEditText.setText("0");
        }else {
            et_DWEditText.setText(text);
        }
    }

    public void setEnable(boolean flag){
        isEnable = flag;
    }

    /**
     * Returns the raw field text, or min as a string when the text is empty or
     * Utils_Data.isNumeric rejects it.
     */
    public String getText(){
        String aa = et_DWEditText.getText().toString();
        if(aa == null || aa.equals("")||!Utils_Data.isNumeric(aa)){
             aa =  min+"";
        }
        return aa;

    }

}
