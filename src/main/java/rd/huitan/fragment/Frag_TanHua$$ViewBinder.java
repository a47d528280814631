/*
 * Connects Frag_TanHua's view fields to its layout and routes taps on forty-five views to the
 * fragment's single onClick method through debouncing listeners. bind looks up each view by id,
 * casts the ones that have fields, and saves every clickable view in an InnerUnbinder, which it
 * returns to the caller. The tanHua_ ids run from tanHua_000 to tanHua_1000 in steps of 25, plus
 * tanHua_clear and tanHua_null. Among the numbered ones, only tanHua_100 through tanHua_800 also
 * get fields. unbind may be called once per bind and clears the thirty-four fields and all
 * forty-five listeners.
 */
package rd.huitan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.huitan.R;

/**
 * Binds Frag_TanHua's fields and routes the clicks of its @OnClick ids to onClick.
 */
public class Frag_TanHua$$ViewBinder<T extends Frag_TanHua> implements ViewBinder<T> {
  /**
   * Views are resolved strictly in the order written. If any id is missing, findRequiredView
   * throws with that block's description, leaving earlier fields set and returning no unbinder, so
   * the layout must contain all forty-five clickable ids plus lv_TanHuaVal.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The list view is a field only: nothing is attached to it, so the unbinder keeps no reference
    // and unbind just nulls the field.
    view = finder.findRequiredView(source, R.id.lv_TanHuaVal, "field 'm_lv_TanHuaVal'");
    target.m_lv_TanHuaVal = finder.<ListView>castView(view, R.id.lv_TanHuaVal, "field 'm_lv_TanHuaVal'");
    // iv_GJinGjBack is both a field and a click source; the unbinder copy lets unbind remove the
    // listener even after the field has been nulled.
    view = finder.findRequiredView(source, R.id.iv_GJinGjBack, "field 'iv_GJinGjBack' and method 'onClick'");
    target.iv_GJinGjBack = finder.<ImageView>castView(view, R.id.iv_GJinGjBack, "field 'iv_GJinGjBack'");
    unbinder.viewIvGJinGjBack = view;
    // Each anonymous listener captures target, so the fragment stays reachable from the view for
    // as long as the listener is attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // doClick passes the tapped view as p0. Since all forty-five listeners call the same
        // onClick, that view (for example its id R.id.tanHua_100) is the only thing that tells the
        // taps apart.
        target.onClick(p0);
      }
    });
    // tv_GJinGjInfoSave follows the same field-plus-listener pattern; its description names both
    // the field and onClick, so a failure message points at both bindings.
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoSave, "field 'tv_GJinGjInfoSave' and method 'onClick'");
    target.tv_GJinGjInfoSave = finder.<TextView>castView(view, R.id.tv_GJinGjInfoSave, "field 'tv_GJinGjInfoSave'");
    unbinder.viewTvGJinGjInfoSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tanHua_100 opens the run of twenty-nine numbered buttons, 100 to 800, that are bound as
    // Button fields as well as click sources. castView fails, naming the field, if the layout's
    // view with this id is not a Button.
    view = finder.findRequiredView(source, R.id.tanHua_100, "field 'm_tanHua_100' and method 'onClick'");
    target.m_tanHua_100 = finder.<Button>castView(view, R.id.tanHua_100, "field 'm_tanHua_100'");
    unbinder.viewTanHua100 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a tap on
    // any button here, a tap on another button is ignored until the main thread runs the re-enable
    // post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each block repeats the same four steps: find, cast, store in the unbinder, attach the
    // listener. The description string differs only in the field name, so an error message
    // identifies m_tanHua_125 rather than a generic button.
    view = finder.findRequiredView(source, R.id.tanHua_125, "field 'm_tanHua_125' and method 'onClick'");
    target.m_tanHua_125 = finder.<Button>castView(view, R.id.tanHua_125, "field 'm_tanHua_125'");
    unbinder.viewTanHua125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_150, "field 'm_tanHua_150' and method 'onClick'");
    target.m_tanHua_150 = finder.<Button>castView(view, R.id.tanHua_150, "field 'm_tanHua_150'");
    unbinder.viewTanHua150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_175, "field 'm_tanHua_175' and method 'onClick'");
    target.m_tanHua_175 = finder.<Button>castView(view, R.id.tanHua_175, "field 'm_tanHua_175'");
    unbinder.viewTanHua175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_200, "field 'm_tanHua_200' and method 'onClick'");
    target.m_tanHua_200 = finder.<Button>castView(view, R.id.tanHua_200, "field 'm_tanHua_200'");
    unbinder.viewTanHua200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_225, "field 'm_tanHua_225' and method 'onClick'");
    target.m_tanHua_225 = finder.<Button>castView(view, R.id.tanHua_225, "field 'm_tanHua_225'");
    unbinder.viewTanHua225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_250, "field 'm_tanHua_250' and method 'onClick'");
    target.m_tanHua_250 = finder.<Button>castView(view, R.id.tanHua_250, "field 'm_tanHua_250'");
    unbinder.viewTanHua250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_275, "field 'm_tanHua_275' and method 'onClick'");
    target.m_tanHua_275 = finder.<Button>castView(view, R.id.tanHua_275, "field 'm_tanHua_275'");
    unbinder.viewTanHua275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_300, "field 'm_tanHua_300' and method 'onClick'");
    target.m_tanHua_300 = finder.<Button>castView(view, R.id.tanHua_300, "field 'm_tanHua_300'");
    unbinder.viewTanHua300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_325, "field 'm_tanHua_325' and method 'onClick'");
    target.m_tanHua_325 = finder.<Button>castView(view, R.id.tanHua_325, "field 'm_tanHua_325'");
    unbinder.viewTanHua325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_350, "field 'm_tanHua_350' and method 'onClick'");
    target.m_tanHua_350 = finder.<Button>castView(view, R.id.tanHua_350, "field 'm_tanHua_350'");
    unbinder.viewTanHua350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_375, "field 'm_tanHua_375' and method 'onClick'");
    target.m_tanHua_375 = finder.<Button>castView(view, R.id.tanHua_375, "field 'm_tanHua_375'");
    unbinder.viewTanHua375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The unbinder entry is set before the listener is attached, so every view given a listener
    // here is also held by the unbinder when bind returns.
    view = finder.findRequiredView(source, R.id.tanHua_400, "field 'm_tanHua_400' and method 'onClick'");
    target.m_tanHua_400 = finder.<Button>castView(view, R.id.tanHua_400, "field 'm_tanHua_400'");
    unbinder.viewTanHua400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_425, "field 'm_tanHua_425' and method 'onClick'");
    target.m_tanHua_425 = finder.<Button>castView(view, R.id.tanHua_425, "field 'm_tanHua_425'");
    unbinder.viewTanHua425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_450, "field 'm_tanHua_450' and method 'onClick'");
    target.m_tanHua_450 = finder.<Button>castView(view, R.id.tanHua_450, "field 'm_tanHua_450'");
    unbinder.viewTanHua450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_475, "field 'm_tanHua_475' and method 'onClick'");
    target.m_tanHua_475 = finder.<Button>castView(view, R.id.tanHua_475, "field 'm_tanHua_475'");
    unbinder.viewTanHua475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_500, "field 'm_tanHua_500' and method 'onClick'");
    target.m_tanHua_500 = finder.<Button>castView(view, R.id.tanHua_500, "field 'm_tanHua_500'");
    unbinder.viewTanHua500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_525, "field 'm_tanHua_525' and method 'onClick'");
    target.m_tanHua_525 = finder.<Button>castView(view, R.id.tanHua_525, "field 'm_tanHua_525'");
    unbinder.viewTanHua525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_550, "field 'm_tanHua_550' and method 'onClick'");
    target.m_tanHua_550 = finder.<Button>castView(view, R.id.tanHua_550, "field 'm_tanHua_550'");
    unbinder.viewTanHua550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_575, "field 'm_tanHua_575' and method 'onClick'");
    target.m_tanHua_575 = finder.<Button>castView(view, R.id.tanHua_575, "field 'm_tanHua_575'");
    unbinder.viewTanHua575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_600, "field 'm_tanHua_600' and method 'onClick'");
    target.m_tanHua_600 = finder.<Button>castView(view, R.id.tanHua_600, "field 'm_tanHua_600'");
    unbinder.viewTanHua600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_625, "field 'm_tanHua_625' and method 'onClick'");
    target.m_tanHua_625 = finder.<Button>castView(view, R.id.tanHua_625, "field 'm_tanHua_625'");
    unbinder.viewTanHua625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_650, "field 'm_tanHua_650' and method 'onClick'");
    target.m_tanHua_650 = finder.<Button>castView(view, R.id.tanHua_650, "field 'm_tanHua_650'");
    unbinder.viewTanHua650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_675, "field 'm_tanHua_675' and method 'onClick'");
    target.m_tanHua_675 = finder.<Button>castView(view, R.id.tanHua_675, "field 'm_tanHua_675'");
    unbinder.viewTanHua675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_700, "field 'm_tanHua_700' and method 'onClick'");
    target.m_tanHua_700 = finder.<Button>castView(view, R.id.tanHua_700, "field 'm_tanHua_700'");
    unbinder.viewTanHua700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_725, "field 'm_tanHua_725' and method 'onClick'");
    target.m_tanHua_725 = finder.<Button>castView(view, R.id.tanHua_725, "field 'm_tanHua_725'");
    unbinder.viewTanHua725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_750, "field 'm_tanHua_750' and method 'onClick'");
    target.m_tanHua_750 = finder.<Button>castView(view, R.id.tanHua_750, "field 'm_tanHua_750'");
    unbinder.viewTanHua750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_775, "field 'm_tanHua_775' and method 'onClick'");
    target.m_tanHua_775 = finder.<Button>castView(view, R.id.tanHua_775, "field 'm_tanHua_775'");
    unbinder.viewTanHua775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tanHua_800 is the last numbered button with a field; the ids above it are bound for onClick
    // only further down.
    view = finder.findRequiredView(source, R.id.tanHua_800, "field 'm_tanHua_800' and method 'onClick'");
    target.m_tanHua_800 = finder.<Button>castView(view, R.id.tanHua_800, "field 'm_tanHua_800'");
    unbinder.viewTanHua800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tanHua_clear and tanHua_null are the two non-numbered buttons in the set; both are fields
    // and click sources like the numbered ones.
    view = finder.findRequiredView(source, R.id.tanHua_clear, "field 'm_tanHua_clear' and method 'onClick'");
    target.m_tanHua_clear = finder.<Button>castView(view, R.id.tanHua_clear, "field 'm_tanHua_clear'");
    unbinder.viewTanHuaClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_null, "field 'm_tanHua_null' and method 'onClick'");
    target.m_tanHua_null = finder.<Button>castView(view, R.id.tanHua_null, "field 'm_tanHua_null'");
    unbinder.viewTanHuaNull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the ids are method-only. The description is just "method 'onClick'", no target
    // field is assigned, and the unbinder copy is the only reference kept to each view.
    view = finder.findRequiredView(source, R.id.tanHua_000, "method 'onClick'");
    unbinder.viewTanHua000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tanHua_025, tanHua_050 and tanHua_075 complete the low end of the numbered run, below the
    // first fielded button tanHua_100.
    view = finder.findRequiredView(source, R.id.tanHua_025, "method 'onClick'");
    unbinder.viewTanHua025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_050, "method 'onClick'");
    unbinder.viewTanHua050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_075, "method 'onClick'");
    unbinder.viewTanHua075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tanHua_825 through tanHua_1000 extend the run past tanHua_800 in the same steps of 25, again
    // without fields.
    view = finder.findRequiredView(source, R.id.tanHua_825, "method 'onClick'");
    unbinder.viewTanHua825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_850, "method 'onClick'");
    unbinder.viewTanHua850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_875, "method 'onClick'");
    unbinder.viewTanHua875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_900, "method 'onClick'");
    unbinder.viewTanHua900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_925, "method 'onClick'");
    unbinder.viewTanHua925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_950, "method 'onClick'");
    unbinder.viewTanHua950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tanHua_975, "method 'onClick'");
    unbinder.viewTanHua975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tanHua_1000 is the last lookup; only after it succeeds does bind return the unbinder.
    view = finder.findRequiredView(source, R.id.tanHua_1000, "method 'onClick'");
    unbinder.viewTanHua1000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder and call unbind when the views are no longer used; until
    // then the forty-five listeners keep target reachable.
    return unbinder;
  }

  /**
   * bind obtains its unbinder through this factory, so a subclass can supply an InnerUnbinder
   * subclass that overrides unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until the first unbind, plus one View per click source, filled in by bind.
   */
  protected static class InnerUnbinder<T extends Frag_TanHua> implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value is what marks the bindings as
     * cleared.
     */
    private T target;

    /**
     * The declaration order of these forty-five fields does not follow bind's order, which does
     * not matter because each is set and cleared on its own.
     */
    View viewIvGJinGjBack;
    View viewTanHuaClear;
    View viewTanHuaNull;
    View viewTvGJinGjInfoSave;
    View viewTanHua000;
    View viewTanHua025;
    View viewTanHua050;
    View viewTanHua075;
    View viewTanHua100;
    View viewTanHua325;
    View viewTanHua350;
    View viewTanHua375;
    View viewTanHua400;
    View viewTanHua425;
    View viewTanHua450;
    View viewTanHua475;
    View viewTanHua500;
    View viewTanHua525;
    View viewTanHua550;
    View viewTanHua575;
    View viewTanHua600;
    View viewTanHua625;
    View viewTanHua650;
    View viewTanHua675;
    View viewTanHua700;
    View viewTanHua725;
    View viewTanHua750;
    View viewTanHua775;
    View viewTanHua800;
    View viewTanHua825;
    View viewTanHua850;
    View viewTanHua875;
    View viewTanHua900;
    View viewTanHua925;
    View viewTanHua950;
    View viewTanHua975;
    View viewTanHua1000;
    View viewTanHua150;
    View viewTanHua175;
    View viewTanHua200;
    View viewTanHua225;
    View viewTanHua250;
    View viewTanHua275;
    View viewTanHua300;
    View viewTanHua125;

    /**
     * The View fields stay null until bind fills them, so unbind expects a bind that ran to the
     * end.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses customise only unbind(T); the null check makes a second call throw
     * IllegalStateException instead of repeating the clearing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs while target is still set, because unbind(T) needs the reference to null its fields.
      unbind(target);
      // Dropping target releases the fragment from this unbinder and makes the check above fire on
      // any later call.
      target = null;
    }

    /**
     * Nulls the thirty-four target fields first, then detaches the forty-five listeners through
     * the unbinder's own view copies, which the first step does not touch.
     */
    protected void unbind(T target) {
      // After this the fragment no longer references the bound views. Method-only ids such as
      // tanHua_000 have no field and are absent from this list.
      target.m_lv_TanHuaVal = null;
      target.iv_GJinGjBack = null;
      target.tv_GJinGjInfoSave = null;
      target.m_tanHua_100 = null;
      target.m_tanHua_125 = null;
      target.m_tanHua_150 = null;
      target.m_tanHua_175 = null;
      target.m_tanHua_200 = null;
      target.m_tanHua_225 = null;
      target.m_tanHua_250 = null;
      target.m_tanHua_275 = null;
      target.m_tanHua_300 = null;
      target.m_tanHua_325 = null;
      target.m_tanHua_350 = null;
      target.m_tanHua_375 = null;
      target.m_tanHua_400 = null;
      target.m_tanHua_425 = null;
      target.m_tanHua_450 = null;
      target.m_tanHua_475 = null;
      target.m_tanHua_500 = null;
      target.m_tanHua_525 = null;
      target.m_tanHua_550 = null;
      target.m_tanHua_575 = null;
      target.m_tanHua_600 = null;
      target.m_tanHua_625 = null;
      target.m_tanHua_650 = null;
      target.m_tanHua_675 = null;
      target.m_tanHua_700 = null;
      target.m_tanHua_725 = null;
      target.m_tanHua_750 = null;
      target.m_tanHua_775 = null;
      target.m_tanHua_800 = null;
      // tanHua_clear and tanHua_null come last, matching their place in bind.
      target.m_tanHua_clear = null;
      target.m_tanHua_null = null;

      // Setting the listener to null drops the anonymous object that captured target, which lets
      // the fragment be released from these views.
      viewIvGJinGjBack.setOnClickListener(null);
      viewTanHuaClear.setOnClickListener(null);
      viewTanHuaNull.setOnClickListener(null);
      viewTvGJinGjInfoSave.setOnClickListener(null);
      // The method-only views (tanHua_000 to tanHua_075 and tanHua_825 to tanHua_1000) are reached
      // only through these saved copies, since the fragment has no fields for them.
      viewTanHua000.setOnClickListener(null);
      viewTanHua025.setOnClickListener(null);
      viewTanHua050.setOnClickListener(null);
      viewTanHua075.setOnClickListener(null);
      viewTanHua100.setOnClickListener(null);
      viewTanHua325.setOnClickListener(null);
      viewTanHua350.setOnClickListener(null);
      viewTanHua375.setOnClickListener(null);
      viewTanHua400.setOnClickListener(null);
      viewTanHua425.setOnClickListener(null);
      viewTanHua450.setOnClickListener(null);
      viewTanHua475.setOnClickListener(null);
      viewTanHua500.setOnClickListener(null);
      viewTanHua525.setOnClickListener(null);
      viewTanHua550.setOnClickListener(null);
      viewTanHua575.setOnClickListener(null);
      viewTanHua600.setOnClickListener(null);
      viewTanHua625.setOnClickListener(null);
      viewTanHua650.setOnClickListener(null);
      viewTanHua675.setOnClickListener(null);
      viewTanHua700.setOnClickListener(null);
      viewTanHua725.setOnClickListener(null);
      viewTanHua750.setOnClickListener(null);
      viewTanHua775.setOnClickListener(null);
      viewTanHua800.setOnClickListener(null);
      viewTanHua825.setOnClickListener(null);
      viewTanHua850.setOnClickListener(null);
      viewTanHua875.setOnClickListener(null);
      viewTanHua900.setOnClickListener(null);
      viewTanHua925.setOnClickListener(null);
      viewTanHua950.setOnClickListener(null);
      viewTanHua975.setOnClickListener(null);
      viewTanHua1000.setOnClickListener(null);
      // tanHua_125 is detached last even though it was attached second; any order works as long as
      // every saved view is reached.
      viewTanHua150.setOnClickListener(null);
      viewTanHua175.setOnClickListener(null);
      viewTanHua200.setOnClickListener(null);
      viewTanHua225.setOnClickListener(null);
      viewTanHua250.setOnClickListener(null);
      viewTanHua275.setOnClickListener(null);
      viewTanHua300.setOnClickListener(null);
      viewTanHua125.setOnClickListener(null);
    }
  }
}
