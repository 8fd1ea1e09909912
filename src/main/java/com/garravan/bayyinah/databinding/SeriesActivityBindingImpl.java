/*
 * Connects the series layout's views and the included title-input binding to
 * SeriesActivityBinding. The static tables give mapBindings a twelve-slot array: slot 0 is the
 * root, slot 1 the LinearLayout holding the include, slot 2 the included binding, and slots 3 to
 * 11 the views with ids. The included binding is local field 0, and its reports set bit 0x1 of
 * mDirtyFlags through onChangeLayoutSeriesTitle. Invalidation, pending checks, lifecycle owner and
 * binding passes are each forwarded to that child, so both stay in step.
 */
package com.garravan.bayyinah.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;

public class SeriesActivityBindingImpl extends SeriesActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 12 matches the array size in the constructor. setIncludes says the view in slot 1 holds one
    // custom_text_input_simple include, whose binding goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, 
            new String[] {"custom_text_input_simple"},
            new int[] {2},
            new int[] {R.layout.custom_text_input_simple});
    // Numbering starts at 3 because slots 0 to 2 are the root, the include's holder and the
    // include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_header_container, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.tv_series_header_title, 5);
    sViewsWithIds.put(R.id.iv_search, 6);
    sViewsWithIds.put(R.id.iv_series_image, 7);
    sViewsWithIds.put(R.id.v_rectangle, 8);
    sViewsWithIds.put(R.id.tv_series_desc, 9);
    sViewsWithIds.put(R.id.rv_series, 10);
    sViewsWithIds.put(R.id.rl_loader, 11);
  }
  /**
   * Root RelativeLayout from slot 0; it has no entry in sViewsWithIds and is kept only so its tag
   * can be cleared.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  public SeriesActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private SeriesActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, for layoutSeriesTitle. Casts follow the superclass parameter order: iv_back
    // maps to slot 4, and bindings[4] is passed as the first ImageView. v_rectangle's slot 8 is
    // cast only to View.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.garravan.bayyinah.databinding.CustomTextInputSimpleBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[8]
        );
    // Marks layoutSeriesTitle as contained in this binding, so its rebinds run from here through
    // executeBindingsOn.
    setContainedBinding(this.layoutSeriesTitle);
    // Clears the marker tags on the include's holder and on the root, after mapBindings has read
    // them.
    this.llSeriesTitle.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 sits apart from 0x1, the child-report bit, so a full invalidation is distinguishable
      // from a field change.
      mDirtyFlags = 0x4L;
    }
    // Invalidates the child as well, so a full rebind also refreshes the title input.
    layoutSeriesTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending child makes this binding pending even when its own flags are 0.
    if (layoutSeriesTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids other than 21 return false and change nothing; a value that is not a SeriesViewModel
    // throws ClassCastException.
    boolean variableSet = true;
    // 21 is the generated id of the "viewModel" variable
    if (21 == variableId) {
      setViewModel((com.garravan.bayyinah.ui.series.SeriesViewModel) variable);
    }
    else {
      variableSet = false;
        }
    return variableSet;
      }

  @Override
  public void setViewModel(@Nullable com.garravan.bayyinah.ui.series.SeriesViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so observables in the included title input follow this screen's lifecycle.
    layoutSeriesTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included binding, is handled; other ids return false and request no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutSeriesTitle((com.garravan.bayyinah.databinding.CustomTextInputSimpleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutSeriesTitle(CustomTextInputSimpleBinding LayoutSeriesTitle,
      int fieldId) {
    // Field id 0 sets bit 0x1 and returns true so the library schedules a rebind; other field ids
    // are ignored.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before the child's pass, so a change the child reports meanwhile sets a new bit
      // and is not lost.
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings in this same pass.
    executeBindingsOn(layoutSeriesTitle);
  }

  /**
   * Starts with all bits set, pending until the first pass; the constructor's invalidateAll then
   * sets the word to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
