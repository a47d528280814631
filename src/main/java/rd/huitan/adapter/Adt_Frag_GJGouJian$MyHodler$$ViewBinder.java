/*
 * Binds the thirteen view fields of a list-row holder to their layout ids and clears them again.
 * bind looks up each required view in source through the Finder, casts it to the field's type and
 * stores it on the target holder. It then returns an unbinder that holds the target, and that
 * unbinder nulls the same thirteen fields exactly once.
 */
package rd.huitan.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.huitan.R;

public class Adt_Frag_GJGouJian$MyHodler$$ViewBinder<T extends Adt_Frag_GJGouJian.MyHodler> implements ViewBinder<T> {
  /**
   * Fills every annotated field of target in a fixed order and returns the unbinder created first,
   * so the caller can later release the same holder.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that it refers to the target that the following assignments
    // fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a layout without this id produces an error
    // message pointing at cb_GJGouJianNum.
    view = finder.findRequiredView(source, R.id.cb_GJGouJianNum, "field 'cb_GJGouJianNum'");
    // castView converts the found view to the declared field type; a view of an incompatible type
    // fails here with the same description.
    target.cb_GJGouJianNum = finder.castView(view, R.id.cb_GJGouJianNum, "field 'cb_GJGouJianNum'");
    view = finder.findRequiredView(source, R.id.tv_itemGJGouJianLNum, "field 'tv_itemGJGouJianLNum'");
    target.tv_itemGJGouJianLNum = finder.castView(view, R.id.tv_itemGJGouJianLNum, "field 'tv_itemGJGouJianLNum'");
    view = finder.findRequiredView(source, R.id.tv_itemWeituoNum, "field 'tv_itemWeituoNum'");
    target.tv_itemWeituoNum = finder.castView(view, R.id.tv_itemWeituoNum, "field 'tv_itemWeituoNum'");
    view = finder.findRequiredView(source, R.id.ll_GJGouJianNum, "field 'll_GJGouJianNum'");
    target.ll_GJGouJianNum = finder.castView(view, R.id.ll_GJGouJianNum, "field 'll_GJGouJianNum'");
    view = finder.findRequiredView(source, R.id.ll_itemGJGouJianCon, "field 'll_itemGJGouJianCon'");
    target.ll_itemGJGouJianCon = finder.castView(view, R.id.ll_itemGJGouJianCon, "field 'll_itemGJGouJianCon'");
    view = finder.findRequiredView(source, R.id.tv_itemGJGouJianNum, "field 'tv_itemGJGouJianNum'");
    target.tv_itemGJGouJianNum = finder.castView(view, R.id.tv_itemGJGouJianNum, "field 'tv_itemGJGouJianNum'");
    view = finder.findRequiredView(source, R.id.tv_itemGJGouJianIsUp, "field 'tv_itemGJGouJianIsUp'");
    target.tv_itemGJGouJianIsUp = finder.castView(view, R.id.tv_itemGJGouJianIsUp, "field 'tv_itemGJGouJianIsUp'");
    view = finder.findRequiredView(source, R.id.tv_itemGJGouJianDate, "field 'tv_itemGJGouJianDate'");
    target.tv_itemGJGouJianDate = finder.castView(view, R.id.tv_itemGJGouJianDate, "field 'tv_itemGJGouJianDate'");
    view = finder.findRequiredView(source, R.id.bt_itemGJGouJianPic, "field 'bt_itemGJGouJianPic'");
    target.bt_itemGJGouJianPic = finder.castView(view, R.id.bt_itemGJGouJianPic, "field 'bt_itemGJGouJianPic'");
    view = finder.findRequiredView(source, R.id.tv_recordNum, "field 'tv_recordNum'");
    target.tv_recordNum = finder.castView(view, R.id.tv_recordNum, "field 'tv_recordNum'");
    view = finder.findRequiredView(source, R.id.tv_tuiDingVal, "field 'tv_tuiDingVal'");
    target.tv_tuiDingVal = finder.castView(view, R.id.tv_tuiDingVal, "field 'tv_tuiDingVal'");
    view = finder.findRequiredView(source, R.id.tv_SheJiQD, "field 'tv_SheJiQD'");
    target.tv_SheJiQD = finder.castView(view, R.id.tv_SheJiQD, "field 'tv_SheJiQD'");
    view = finder.findRequiredView(source, R.id.tv_GJType, "field 'tv_GJType'");
    target.tv_GJType = finder.castView(view, R.id.tv_GJType, "field 'tv_GJType'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass of this binder supply its own unbinder for the same
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind is called; the target field doubles as the flag that
   * records whether bindings are still live.
   */
  protected static class InnerUnbinder<T extends Adt_Frag_GJGouJian.MyHodler> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as used and stops it from keeping the holder
      // alive.
      target = null;
    }

    /**
     * Nulls exactly the fields assigned in bind, so the holder keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.cb_GJGouJianNum = null;
      target.tv_itemGJGouJianLNum = null;
      target.tv_itemWeituoNum = null;
      target.ll_GJGouJianNum = null;
      target.ll_itemGJGouJianCon = null;
      target.tv_itemGJGouJianNum = null;
      target.tv_itemGJGouJianIsUp = null;
      target.tv_itemGJGouJianDate = null;
      target.bt_itemGJGouJianPic = null;
      target.tv_recordNum = null;
      target.tv_tuiDingVal = null;
      target.tv_SheJiQD = null;
      target.tv_GJType = null;
    }
  }
}
