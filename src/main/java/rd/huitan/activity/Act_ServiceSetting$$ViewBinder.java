/*
 * Binds the views of an Act_ServiceSetting to its fields by resource id, and sends the save
 * button's clicks to its click method. bind looks up each required view in source through the
 * Finder, casts it to the field's type and stores it on the target. The save button is also kept
 * on the returned InnerUnbinder so its listener can be removed later. unbind() clears every bound
 * field and that listener, then drops the target, so a second call throws.
 */
package rd.huitan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.common.ZView.ZView_Act_Title1;
import rd.huitan.R;

/**
 * The type parameter lets the same binder serve Act_ServiceSetting and any subclass of it.
 */
public class Act_ServiceSetting$$ViewBinder<T extends Act_ServiceSetting> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the save button can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field or method in the error ButterKnife raises when the id
    // is absent from source or the view has another type.
    view = (View) finder.findRequiredView(source, R.id.view_title, "field 'title'");
    target.title = (ZView_Act_Title1) finder.castView(view, R.id.view_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.sp_server, "field 'spServer'");
    target.spServer = (Spinner) finder.castView(view, R.id.sp_server, "field 'spServer'");
    view = (View) finder.findRequiredView(source, R.id.et_rd_ip, "field 'etIp'");
    target.etIp = (EditText) finder.castView(view, R.id.et_rd_ip, "field 'etIp'");
    view = (View) finder.findRequiredView(source, R.id.et_rd_port, "field 'etPort'");
    target.etPort = (EditText) finder.castView(view, R.id.et_rd_port, "field 'etPort'");
    view = (View) finder.findRequiredView(source, R.id.et_rd_data, "field 'etRdData'");
    target.etRdData = (EditText) finder.castView(view, R.id.et_rd_data, "field 'etRdData'");
    view = (View) finder.findRequiredView(source, R.id.et_rd_user, "field 'etRdUser'");
    target.etRdUser = (EditText) finder.castView(view, R.id.et_rd_user, "field 'etRdUser'");
    view = (View) finder.findRequiredView(source, R.id.et_rd_pwd, "field 'etRdPwd'");
    target.etRdPwd = (EditText) finder.castView(view, R.id.et_rd_pwd, "field 'etRdPwd'");
    view = (View) finder.findRequiredView(source, R.id.et_jigou_code, "field 'etJiGouCode'");
    target.etJiGouCode = (EditText) finder.castView(view, R.id.et_jigou_code, "field 'etJiGouCode'");
    view = (View) finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = (EditText) finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = (View) finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = (EditText) finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = (View) finder.findRequiredView(source, R.id.et_dev_num, "field 'etDevNum'");
    target.etDevNum = (EditText) finder.castView(view, R.id.et_dev_num, "field 'etDevNum'");
    view = (View) finder.findRequiredView(source, R.id.et_logo, "field 'etLogo'");
    target.etLogo = (EditText) finder.castView(view, R.id.et_logo, "field 'etLogo'");
    // These two layouts are the per-server panels that the activity shows one at a time.
    view = (View) finder.findRequiredView(source, R.id.ll_server_sanhe_henan, "field 'llServerSanhe'");
    target.llServerSanhe = (LinearLayout) finder.castView(view, R.id.ll_server_sanhe_henan, "field 'llServerSanhe'");
    view = (View) finder.findRequiredView(source, R.id.ll_server_rd, "field 'llServerRD'");
    target.llServerRD = (LinearLayout) finder.castView(view, R.id.ll_server_rd, "field 'llServerRD'");
    // The button is not stored on the target, only on the unbinder, because nothing but the click
    // binding needs it.
    view = (View) finder.findRequiredView(source, R.id.bt_Save, "method 'click'");
    unbinder.btSave = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the earlier click
    // has been handled, so one tap triggers at most one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return an unbinder that also clears its
   * own bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Act_ServiceSetting> implements Unbinder {
    /**
     * Set to null once unbind() has run; a null target is how a repeated call is detected.
     */
    private T target;

    View btSave;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the field cleanup has used it.
      this.target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.spServer = null;
      target.etIp = null;
      target.etPort = null;
      target.etRdData = null;
      target.etRdUser = null;
      target.etRdPwd = null;
      target.etJiGouCode = null;
      target.etAccount = null;
      target.etPwd = null;
      target.etDevNum = null;
      target.etLogo = null;
      target.llServerSanhe = null;
      target.llServerRD = null;

      // Removing the listener drops the anonymous listener's reference to the target.
      btSave.setOnClickListener(null);
    }
  }
}
