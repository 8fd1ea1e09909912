/*
 * Wires the category_activity views and the included custom_text_input_simple binding into the
 * base class fields, and keeps the two bindings in step. An include table and an id table give
 * each view a slot in the array that mapBindings fills, and the constructor casts the slots into
 * fields and registers the included binding as contained. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on layoutCategoryTitle. The dirty-flag word
 * is guarded by this binding's monitor.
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

public class CategoryActivityBindingImpl extends CategoryActivityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized for 18 slots, the same count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // The view in slot 1, llCategoryTitle, holds the include; its binding goes in slot 2, which
    // the constructor casts to CustomTextInputSimpleBinding for layoutCategoryTitle.
    sIncludes.setIncludes(1, 
            new String[] {"custom_text_input_simple"},
            new int[] {2},
            new int[] { R.layout.custom_text_input_simple});
    // Ids take slots 3 to 17, clear of the root at 0, the include parent at 1 and the include at
    // 2; each must match a bindings[] index below, for example rv_category at 14 becomes
    // rvCategory.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_header_container, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.tv_category_header_title, 5);
    sViewsWithIds.put(R.id.iv_search, 6);
    sViewsWithIds.put(R.id.cv_image_holder, 7);
    sViewsWithIds.put(R.id.player_view_intro, 8);
    sViewsWithIds.put(R.id.rl_buffer_holder, 9);
    sViewsWithIds.put(R.id.pb_buffering, 10);
    sViewsWithIds.put(R.id.rl_category, 11);
    sViewsWithIds.put(R.id.iv_category, 12);
    sViewsWithIds.put(R.id.v_rectangle, 13);
    sViewsWithIds.put(R.id.rv_category, 14);
    sViewsWithIds.put(R.id.rl_no_data_message_holder, 15);
    sViewsWithIds.put(R.id.tv_no_data_message, 16);
    sViewsWithIds.put(R.id.rl_loader, 17);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public CategoryActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private CategoryActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: observed field 0 is the included binding, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (com.garravan.bayyinah.databinding.CustomTextInputSimpleBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[10]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[8]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[13]
        );
    // Links the included binding to this one so that its rebinds are driven from here.
    setContainedBinding(this.layoutCategoryTitle);
    this.llCategoryTitle.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value of the flags with 0x4, also invalidates the included
    // binding, and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Without this the included views would keep stale values after a full invalidation.
    layoutCategoryTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here, even when this binding's own
    // flags are zero.
    if (layoutCategoryTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 21 is the id of the viewModel variable
    if (21 == variableId) {
      setViewModel((com.garravan.bayyinah.ui.category.CategoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garravan.bayyinah.ui.category.CategoryViewModel ViewModel) {
    // Only stores the reference; it sets no dirty bit and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included binding works with the same lifecycle owner as this one.
    layoutCategoryTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is layoutCategoryTitle; any other id is not observed and returns
            // false.
            return onChangeLayoutCategoryTitle((com.garravan.bayyinah.databinding.CustomTextInputSimpleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutCategoryTitle(com.garravan.bayyinah.databinding.CustomTextInputSimpleBinding LayoutCategoryTitle, int fieldId) {
    // field id 0 stands for a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
          // Sets bit 0x1 and returns true so the base class treats the change as affecting this
          // binding; other field ids set nothing and return false.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared first, then the included binding runs its own pending bindings; this
    // binding has no expressions of its own.
    executeBindingsOn(layoutCategoryTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
