/*
 * Collects one value for a field, either by tapping a preset choice in a grid or by typing on an
 * on-screen numeric keyboard that checks each key as it is pressed. The constructor stores the
 * starting value, the presets, the [min, max] range and the sign and decimal flags, and it
 * compiles two patterns. onCreate calls InitView, which builds the views, highlights the matching
 * preset and shows the keyboard. onKey edits the field's Editable, rejects characters or values
 * that break the patterns or exceed the upper bound, and on Done checks the whole range, notifies
 * the listener and dismisses. The result is read back through getEdValue.
 */
package rd.huitan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.regex.Pattern;

import rd.common.ZView.ZView_Common_KeyboardView;
import rd.common.dialog.Dlg_AlertManager;
import rd.huitan.R;
import rd.huitan.adapter.Adt_Comm_Keyboard;

/**
 * @Description：输入框键盘
 */
public class Dlg_Comm_Keyboard extends Dialog implements android.widget.AdapterView.OnItemClickListener, KeyboardView.OnKeyboardActionListener
{
    /**
     * Slack on float bounds: with range [0.0, 1.5], an entry of 1.500005 still passes Done because
     * it is not above 1.5 + 0.00001.
     */
    public static final float FZERO_VALUE = (float) 0.00001;//浮点比较误差

    public static final int INPUT_HUITAN_VALUE = 0;
    public static final int INPUT_HOUDU_VALUE = 1;
    /**
     * Handled in onKey as the key code of the cancel key, and also passed to onKeyOk in place of
     * m_TextType when the user cancels.
     */
    public static final int INPUT_CANCEL = -3;

    private EditText m_et_keyTitle;
    private EditText m_et_keyInput = null; // 当前显示的输入框和内容
    private ImageView m_iv_keyboard = null;

    private LinearLayout m_ll_nomal = null;
    private GridView m_gv_nomal = null;
    private Adt_Comm_Keyboard m_NomalAdapter = null;

    private ZView_Common_KeyboardView m_keyboardView = null; // 当前自定义键盘
    private Keyboard m_k2 = null; // 键盘

    private Context mContext = null;

    /**
     * Starting text of the input field; it is also compared with each preset to choose the
     * highlighted grid item.
     */
    private String m_strValue = null;

    private String m_strTitle = null;

    /**
     * The last entry works as an "other" slot: tapping it returns to the keyboard with an empty
     * field instead of filling in a value.
     */
    private String[] m_strType = null;//待选值

    /**
     * Opaque code that is handed back unchanged to onKeyOk when a value is confirmed.
     */
    private int m_TextType = -1;

    private boolean m_bPoint = false;//小数点

    /**
     * Read as [min, max]; whether max contains a decimal point decides between float and integer
     * checking.
     */
    private String[] m_strRangValue = null;//值范围
    private boolean m_Minus = false;//负数

    /**
     * While true, the next character key clears the preloaded value so typing replaces it; a
     * backspace disarms it and keeps the old value for editing.
     */
    private boolean b_OneClear = false;//再次点击时清空

    /**
     * Optional sign, then any digits, possibly none, so a lone "-" matches.
     */
    private Pattern m_patternI = null;//整型
    /**
     * Needs at least one digit before a dot: "12." and "-3.5" match, but ".5" and "7" do not.
     */
    private Pattern m_patternF = null;//浮点

    public interface Lis_Common_Keyboard_KeyOk
    {

        void onKeyOk(int TextType);
    }

    public Lis_Common_Keyboard_KeyOk m_listener = null;

    /**
     * Only the first listener is kept; later calls do nothing while one is set.
     */
    public void OnKeyOkListener(Lis_Common_Keyboard_KeyOk listener)
    {
        if (m_listener == null)
        {
            m_listener = listener;
        }
    }

    /**
     * Only stores the arguments; the views do not exist until onCreate, so nothing here touches
     * the layout.
     */
    public Dlg_Comm_Keyboard(Context context, int TextType, String strValue, String[] strType, String[] strRangValue, boolean bMinus, boolean bPoint)
    {
        super(context);
        this.mContext = context;

        m_TextType = TextType;
        m_strValue = strValue;
        m_strType = strType;
        m_strRangValue = strRangValue;
        m_Minus = bMinus;
        m_bPoint = bPoint;

        if (m_patternF == null)
        {
            m_patternF = Pattern.compile("^[-\\+]?[0-9]+(\\.)[0-9]*$");
        }
        if (m_patternI == null)
        {
            m_patternI = Pattern.compile("^[-\\+]?[\\d]*$");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // requestWindowFeature must run before setContentView, so the window setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题行
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //去除信号栏
        this.setContentView(R.layout.dlg_common_keyboard);
        super.onCreate(savedInstanceState);
        // Armed on each creation so that the first digit typed replaces the shown value.
        b_OneClear = true;
        InitView();
    }

    /**
     * Safe to call before the views exist: the title is stored, and InitView applies it later.
     */
    public void SetKeyTitle(String strTitle)
    {
        m_strTitle = strTitle;
        if (m_et_keyTitle != null)
        {
            m_et_keyTitle.setText(m_strTitle + ":");//键盘标题
        }
    }

    private void InitView()
    {
        //标题
        m_et_keyTitle = (EditText) findViewById(R.id.et_keyTitle);
        if (m_et_keyTitle != null && m_strTitle != null)
        {
            m_et_keyTitle.setText(m_strTitle + ":");//键盘标题
        }
        //输入框
        m_et_keyInput = (EditText) findViewById(R.id.et_keyInput);
        if (m_et_keyInput != null && m_strValue != null)
        {
            m_et_keyInput.setText("" + m_strValue);
        }
        //切换键盘
        m_iv_keyboard = (ImageView) findViewById(R.id.iv_keyboard);

        //数字键盘
        m_k2 = new Keyboard(m_et_keyInput.getContext(), R.xml.number);
        m_keyboardView = (ZView_Common_KeyboardView) findViewById(R.id.keyboard_view);

        if (m_k2 != null && m_keyboardView != null)
        {
            try
            {
                m_keyboardView.setContext(m_et_keyInput.getContext());
                m_keyboardView.setKeyboard(m_k2);
                m_keyboardView.setEnabled(true);
                m_keyboardView.setPreviewEnabled(false);
                m_keyboardView.setOnKeyboardActionListener(this);
            }
            catch (Exception e)
            {
            }
        }
        //待选内容
        m_ll_nomal = (LinearLayout) findViewById(R.id.ll_nomal);
        m_gv_nomal = (GridView) findViewById(R.id.gv_nomal);

        if (m_strType != null)
        {
            m_NomalAdapter = new Adt_Comm_Keyboard(mContext, m_strType);
            boolean bOtherValue = true;
            // Highlights the preset equal to the current value, or else the last entry; e.g.
            // presets {"1","2","Other"} with value "5" select index 2.
            for (int i = 0; i < m_strType.length; i++) {
                if (m_strType[i].equals(m_strValue)) {
                    m_NomalAdapter.SetnPos(i);
                    bOtherValue = false;
                    break;
                }
            }
            //如果不等于待选项，则显示其他
            if (bOtherValue)
            {
                if (m_strType.length > 0)
                {
                    m_NomalAdapter.SetnPos(m_strType.length - 1);
                }
            }
            m_gv_nomal.setAdapter(m_NomalAdapter);
            m_gv_nomal.setOnItemClickListener(this);
        }
        // The dialog always opens in keyboard mode with the preset grid hidden.
        SwichView(true);
    }

    /**
     * true hides the grid and shows the keyboard; false hides the keyboard, shows the grid and
     * swaps the toggle icon.
     */
    private void SwichView(boolean bKeyBoard)
    {
        if (bKeyBoard)
        {
            InitKeyBoard();
        }
        else
        {
            hideKeyboard();
            if (m_ll_nomal != null)
            {
                m_ll_nomal.setVisibility(View.VISIBLE);
            }
            if (m_iv_keyboard != null)
            {
                m_iv_keyboard.setBackgroundResource(R.mipmap.keybaord_down);
            }
        }
    }

    private void InitKeyBoard()
    {
        if (m_ll_nomal != null)
        {
            m_ll_nomal.setVisibility(View.GONE);
        }
        if (m_iv_keyboard != null)
        {
            m_iv_keyboard.setBackgroundResource(R.mipmap.keybaord_down_press);
        }
        // The field's input type is switched to TYPE_NULL only around showKeyboard and then
        // restored, so the field keeps its original type afterwards.
        int inputback = m_et_keyInput.getInputType();
        m_et_keyInput.setInputType(InputType.TYPE_NULL);
        showKeyboard();
        m_et_keyInput.setInputType(inputback);
    }

    public void showKeyboard()
    {
        if (m_keyboardView != null)
        {
            int visibility = m_keyboardView.getVisibility();
            if (visibility == View.GONE || visibility == View.INVISIBLE)
            {
                m_keyboardView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideKeyboard()
    {
        if (m_keyboardView != null)
        {
            int visibility = m_keyboardView.getVisibility();
            if (visibility == View.VISIBLE)
            {
                m_keyboardView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns "" rather than null when the field is missing or empty.
     */
    public String getEdValue()
    {
        String strEtValue = "";
        if (m_et_keyInput != null && !m_et_keyInput.getText().toString().equals(""))
        {
            strEtValue = m_et_keyInput.getText().toString();
        }
        return strEtValue;
    }

    /**
     * The first Back press dismisses without calling onKeyOk, whereas the cancel key reports
     * INPUT_CANCEL.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            dismiss();
            return false;
        }
        return false;
    }

    /**
     * A tap on a preset other than the last writes it into the field and calls onKeyOk but leaves
     * the dialog open. A tap on the last entry switches to the keyboard and clears the field
     * without a callback.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (m_NomalAdapter != null)
        {
            m_NomalAdapter.SetnPos(position);
        }
        if (m_et_keyInput != null)
        {
            if (position == m_strType.length - 1)
            {
                SwichView(true);
                m_et_keyInput.setText("");
            }
            else
            {
                m_et_keyInput.setText("" + m_strType[position]);
                if (m_listener != null)
                {
                    m_listener.onKeyOk(m_TextType);
                }
            }
        }
    }

    @Override
    public void onPress(int primaryCode)
    {

    }

    @Override
    public void onRelease(int primaryCode)
    {

    }

    /**
     * The branches are checked in this order: Done, delete, cancel, blocked minus, blocked point,
     * then any other key is inserted. Because the sign and point checks come first, a blocked key
     * never reaches the field.
     */
    @Override
    public void onKey(int primaryCode, int[] ints)
    {
        Editable editable = null;
        int nLength = 0;
        if (m_et_keyInput != null)
        {
            editable = m_et_keyInput.getText(); // 获取当前输入内容
            nLength = m_et_keyInput.getText().length(); // 获取输入长度

        }
        if (primaryCode == Keyboard.KEYCODE_DONE)
        {
            // 校验后隐藏键盘
            if (m_et_keyInput.getText().toString().equals("-"))
            {
                Dlg_AlertManager.getInstance().alertDialog(mContext, m_strTitle + "取值范围:\n[" + m_strRangValue[0] + " , " + m_strRangValue[1] + "]");
                return;
            }
            if (m_et_keyInput.getText().toString().equals(""))
            {
                return;
            }
            // The type of check follows the format of max: "10.0" leads to a float comparison with
            // the slack, "10" to an integer comparison. If max matches neither pattern, Done does
            // nothing.
            if (m_patternF.matcher(m_strRangValue[1]).matches())//匹配浮点
            {
                if ((Float.valueOf(m_et_keyInput.getText().toString()) < (Float.valueOf(m_strRangValue[0]) - FZERO_VALUE) || (Float.valueOf(m_et_keyInput.getText().toString()) > (Float.valueOf(m_strRangValue[1]) + FZERO_VALUE))))
                {
                    Dlg_AlertManager.getInstance().alertDialog(mContext, m_strTitle + "取值范围:\n[" + m_strRangValue[0] + " , " + m_strRangValue[1] + "]");
                    return;
                }
                else
                {
                    hideKeyboard();//隐藏
                    if (m_listener != null)
                    {
                        m_listener.onKeyOk(m_TextType);
                    }
                    dismiss();
                }
            }
            else//匹配整型
            {
                if (m_patternI.matcher(m_strRangValue[1]).matches())//匹配整型
                {
                    // If min equals max, any integer is accepted (e.g. [0,0] accepts 500).
                    // Otherwise, with [1,10], "12" gives 12 > 10 and raises the alert.
                    if ((Integer.valueOf(m_strRangValue[0]).intValue() == Integer.valueOf(m_strRangValue[1]).intValue()) || !(Integer.valueOf(m_et_keyInput.getText().toString()) < Integer.valueOf(m_strRangValue[0])
                            || (Integer.valueOf(m_et_keyInput.getText().toString()) > Integer.valueOf(m_strRangValue[1]))))
                    {
                        hideKeyboard();//隐藏
                        if (m_listener != null)
                        {
                            m_listener.onKeyOk(m_TextType);
                        }
                        dismiss();
                    }
                    else
                    {
                        Dlg_AlertManager.getInstance().alertDialog(mContext, m_strTitle + "取值范围:\n[" + Integer.valueOf(m_strRangValue[0]) + " , " + Integer.valueOf(String.valueOf(m_strRangValue[1])) + "]");
                    }
                }
            }
        }
        else if (primaryCode == Keyboard.KEYCODE_DELETE)//退格键
        {
            // Removes the last character and cancels the pending one-time clear, so editing
            // continues on the preloaded value.
            if (editable != null && editable.length() > 0)
            {
                if (nLength > 0)
                {
                    editable.delete(nLength - 1, nLength);
                    b_OneClear = false;//不再次清空
                }
            }
        }
        else if (primaryCode == INPUT_CANCEL)//主动取消
        {
            hideKeyboard();
            if (m_listener != null)
            {
                m_listener.onKeyOk(INPUT_CANCEL);
            }
            dismiss();
        }
        else if (m_Minus == false && primaryCode == 45)//"-"
        {
            Dlg_AlertManager.getInstance().alertDialog(mContext, m_strTitle + "不能为负数");
        }
        else if (m_bPoint == false && primaryCode == 46)//"."
        {
            Dlg_AlertManager.getInstance().alertDialog(mContext, m_strTitle + "不能为小数");
        }
        else
        {

            // e.g. the preloaded value is "25" and the user presses 3: the field becomes "3", not
            // "253".
            if (b_OneClear)
            {
                editable.clear();
                b_OneClear = false;
            }

            // With text already present, the key is appended first and checked afterwards. If the
            // text no longer matches either pattern, as with "3-" or "1.2.", the appended
            // character is removed again.
            if (!m_et_keyInput.getText().equals("") && m_et_keyInput.getText().toString().length() > 0)
            {
                editable.insert(m_et_keyInput.getText().length(), Character.toString((char) primaryCode));
                if (m_patternF.matcher(m_et_keyInput.getText().toString()).matches() || m_patternI.matcher(m_et_keyInput.getText().toString()).matches())
                {
                    // A float range rejects the key at once if the value exceeds max within the
                    // tolerance. The lower bound is enforced on Done.
                    if (m_patternF.matcher(m_strRangValue[1]).matches())//匹配浮点
                    {
                        if (Float.valueOf(m_et_keyInput.getText().toString()) > (Float.valueOf(m_strRangValue[1]) + FZERO_VALUE))
                        {
                            editable.delete(m_et_keyInput.getText().length() - 1, m_et_keyInput.getText().length());
                            Dlg_AlertManager.getInstance().alertDialog(mContext, m_strTitle + "取值范围:\n[" + m_strRangValue[0] + " , " + m_strRangValue[1] + "]");
                            return;
                        }
                    }
                    else
                    {
                        if (m_patternI.matcher(m_strRangValue[1]).matches())//匹配整型
                        {
                            // Integer ranges are also capped while typing unless min equals max.
                            // With [1,99] and "99", pressing 5 gives 995 > 99, so the 5 is removed
                            // and the alert is shown.
                            if ((Integer.valueOf(m_strRangValue[0]).intValue() != Integer.valueOf(m_strRangValue[1]).intValue()) && (Float.valueOf(m_et_keyInput.getText().toString()) > Integer.valueOf(m_strRangValue[1])))
                            {
                                editable.delete(m_et_keyInput.getText().length() - 1, m_et_keyInput.getText().toString().length());
                                Dlg_AlertManager.getInstance().alertDialog(mContext, m_strTitle + "取值范围:\n[" + Integer.valueOf(m_strRangValue[0]) + " , " + Integer.valueOf(String.valueOf(m_strRangValue[1])) + "]");
                            }
                        }
                    }
                }
                else
                {
                    editable.delete(m_et_keyInput.getText().length() - 1, m_et_keyInput.getText().length());
                }

            }
            else
            {
                // On an empty field any key is inserted. A lone "." is then removed, so a value
                // cannot start with a dot, while a lone "-" stays as a sign.
                editable.insert(m_et_keyInput.getText().length(), Character.toString((char) primaryCode));
                if (editable.toString().equals("."))
                {
                    editable.delete(0, 1);
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow()
    {
        // Disarms the one-time clear on detach; onCreate arms it again if the dialog is created
        // anew.
        b_OneClear = false;
        super.onDetachedFromWindow();
    }

    /**
     * This and the swipe callbacks below are empty; all keyboard input goes through onKey.
     */
    @Override
    public void onText(CharSequence charSequence)
    {

    }

    @Override
    public void swipeLeft()
    {

    }

    @Override
    public void swipeRight()
    {

    }

    @Override
    public void swipeDown()
    {

    }

    @Override
    public void swipeUp()
    {

    }
}
