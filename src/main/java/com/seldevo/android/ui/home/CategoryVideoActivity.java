/*
 * Hosts a CategoryVideoFragment for the category id passed in the intent. It shows the title from
 * the intent in the layout, keeps the screen on, and forwards activity results to the UMShareAPI
 * share library.
 */
package com.seldevo.android.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.ActivityCategoryVideoBinding;
import com.umeng.socialize.UMShareAPI;

public class CategoryVideoActivity extends BaseActivity {

  private CategoryVideoFragment fragment;

  private ActivityCategoryVideoBinding binding;

  private int categoryId;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    keepScreenOn();
    binding = DataBindingUtil.setContentView(this, R.layout.activity_category_video);
    readIntentExtras();
    setupFragment();
  }

  private void readIntentExtras() {
    // A missing title extra becomes an empty string, so the binding never receives null.
    binding.setTitle((getIntent().getStringExtra("extra_key_title") != null
        ? getIntent().getStringExtra("extra_key_title") : ""));
    // The id defaults to -1 when the extra is absent and is passed unchanged to the fragment.
    categoryId = getIntent().getIntExtra("extra_key_id", -1);
  }

  private void setupFragment() {
    fragment = CategoryVideoFragment.newInstance(categoryId);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // This runs on every onCreate, including after recreation, so a new fragment always replaces
    // whatever frameLayout holds.
    transaction.replace(R.id.frameLayout, fragment);
    transaction.commit();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Lets the share library receive results from the screens it launched.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override public boolean isEventBusEnabled() {
    return true;
  }
}
