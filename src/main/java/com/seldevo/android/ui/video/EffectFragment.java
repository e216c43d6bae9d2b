/*
 * Shows a five-column grid of effects of one type and tracks which effect is selected. The type
 * comes from the "type" argument that newInstance stores, defaults to 4 when there are no
 * arguments, and picks the list from EffectEnum in onCreateView. A tap records the effect, calls
 * the optional listener and posts the effect on RxBus. Every subscribed instance, this one
 * included, then stores that effect and redraws, so the highlight follows the latest tap in any
 * grid. Whether an item is highlighted is decided in bindItem by comparing paths with
 * selectedEffect.
 */
package com.seldevo.android.ui.video;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.adapter.ListAdapter2;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.databinding.FragmentMagicBinding;
import com.seldevo.android.databinding.ItemMagicBinding;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.util.GlideHelper;
import com.faceunity.beautycontrolview.EffectEnum;
import com.faceunity.beautycontrolview.entity.Effect;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class EffectFragment extends BaseFragment implements ListAdapter2.ItemBinder<Effect> {

    FragmentMagicBinding binding;
    private int effectType = 4;
    private ArrayList<Effect> effects;
    private ListAdapter2<Effect> adapter;
    private OnEffectSelectListener listener;
    /**
     * Starts as the "none" effect, so an item whose path equals that effect's path is highlighted
     * before any tap.
     */
    private Effect selectedEffect = EffectEnum.getEffectNone();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (FragmentMagicBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_magic, null, false);
        if (getArguments() != null) {
            effectType = getArguments().getInt("type");
        }
        // The list must be loaded before initRecyclerView, because createAdapter hands this exact
        // list to the adapter.
        effects = EffectEnum.getEffectsByEffectType(effectType);

        initRecyclerView();

        subscribeEffectEvents();

        return binding.getRoot();
    }


    public static EffectFragment newInstance(int type) {
        EffectFragment fragment = new EffectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    //绑定点击事件回调接口
    public EffectFragment setOnEffectSelectListener(OnEffectSelectListener listener) {
        this.listener = listener;
        return this;
    }

    //特效点击事件回调接口
    public interface OnEffectSelectListener {
        void onEffectSelected(Effect effect);

        void onListReset();
    }

    public void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        adapter = createAdapter();
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    public ListAdapter2<Effect> createAdapter() {
        return new ListAdapter2<>(this, effects);
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_magic, null, false);
    }

    @Override
    public void bindItem(@NonNull final Effect effect, @NonNull ViewDataBinding binding, int position) {
        ItemMagicBinding magicBinding = (ItemMagicBinding) binding;
        GlideHelper.getInstance().loadImageWithError(magicBinding.magicImg, effect.resId(), R.drawable.img_magic_default);
        magicBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the field here is not enough to move the highlight; the redraw happens
                // when the posted effect comes back through subscribeEffectEvents.
                selectedEffect = effect;
                if (listener != null) {
                    listener.onEffectSelected(effect);
                }
                RxBus.getInstance().post(effect);
            }
        });

        // Matching by path rather than by identity lets an effect that arrives over RxBus or
        // through setSelectedEffect highlight the equal item in this list. The branch then stores
        // the list's own instance.
        if (selectedEffect != null && selectedEffect.path().equals(effect.path())) {
            magicBinding.selectedBg.setBackgroundResource(R.drawable.bg_magic_selected);
            selectedEffect = effect;
        } else {
            magicBinding.selectedBg.setBackgroundResource(R.drawable.bg_magic_transparent);
        }
    }

    public void subscribeEffectEvents() {
        disposables.add(RxBus.getInstance().subscribe(Effect.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onEffectEvent((Effect) o);
            }

            // Any Effect posted on the bus, from any grid, replaces the selection, and the whole
            // grid is redrawn.
            public void onEffectEvent(Effect effect) throws Exception {
                selectedEffect = effect;
                adapter.notifyDataSetChanged();
            }
        }));
    }

    /**
     * Only stores the value; the grid shows it after its next rebind.
     */
    public void setSelectedEffect(Effect selectedEffect) {
        this.selectedEffect = selectedEffect;
    }

}
