/*
 * Connects the search layout's views and its included text-input binding to SearchActivityBinding.
 * The static tables give mapBindings an eleven-slot array: slot 0 is the root, slot 1 the holder
 * of the include, slot 2 the included binding, and slots 3 to 10 the views with ids. The included
 * binding occupies local field 0, so its reports reach onFieldChange and set bit 0x1 of
 * mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * on to that child, so both rebind together.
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

public class SearchActivityBindingImpl extends SearchActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 11 matches the array size in the constructor. setIncludes says the view in slot 1 holds one
    // custom_text_input include, whose binding goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
            new String[] {"custom_text_input"},
            new int[] {2},
            new int[] {R.layout.custom_text_input});
    // Numbering starts at 3 because slots 0 to 2 are taken by the root, the include's holder and
    // the include itself.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_header_container, 3);
    sViewsWithIds.put(R.id.tv_search, 4);
    sViewsWithIds.put(R.id.iv_close, 5);
    sViewsWithIds.put(R.id.iv_search_videos, 6);
    sViewsWithIds.put(R.id.rv_search_result, 7);
    sViewsWithIds.put(R.id.tv_info, 8);
    sViewsWithIds.put(R.id.rl_loader, 9);
    sViewsWithIds.put(R.id.pb_loader, 10);
  }
  /**
   * Root RelativeLayout from slot 0; it has no entry in sViewsWithIds and is kept here only to
   * clear its tag.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  public SearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, for layoutSearch. The casts follow the superclass parameter order: iv_close
    // maps to slot 5, and bindings[5] is passed as the first ImageView.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[2]
        , (android.widget.ProgressBar) bindings[10]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        );
    // Marks layoutSearch as contained in this binding, so its rebinds are driven from here, as
    // executeBindingsOn below does.
    setContainedBinding(this.layoutSearch);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the binding marker tags on the two views this binding owns directly, after
    // mapBindings has read them.
    this.mboundView0.setTag(null);
    this.rlSearchHolder.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is a bit apart from 0x1, which marks child reports, so a full invalidation stays
      // separate from a field change.
      mDirtyFlags = 0x4L;
    }
    // The child is invalidated too, so a full rebind also refreshes the included input.
    layoutSearch.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending child counts as pending here even when this binding's own flags are clear.
    if (layoutSearch.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false and change nothing. A value of the wrong type throws
    // ClassCastException.
    boolean variableSet = true;
    // 21 is the generated id of the "viewModel" variable
    if (21 == variableId) {
      setViewModel((com.garravan.bayyinah.ui.search.SearchViewModel) variable);
    }
    else {
      variableSet = false;
        }
    return variableSet;
      }

  @Override
  public void setViewModel(@Nullable com.garravan.bayyinah.ui.search.SearchViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so observables in the included layout follow the same lifecycle as this screen.
    layoutSearch.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included binding, is handled; any other id returns false and
    // requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutSearch((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutSearch(CustomTextInputBinding LayoutSearch, int fieldId) {
    // Field id 0 sets bit 0x1 and returns true, which lets the library schedule a rebind; other
    // field ids are ignored.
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
      // Flags are cleared before the child runs, so a change reported during its pass sets a fresh
      // bit instead of being wiped.
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings in the same pass, so the include stays in step with this
    // screen.
    executeBindingsOn(layoutSearch);
  }

  /**
   * All bits are set so the binding is pending until its first pass; the constructor's
   * invalidateAll then sets the word to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
