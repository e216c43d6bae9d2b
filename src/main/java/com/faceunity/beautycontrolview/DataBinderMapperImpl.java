/*
 * Resolves data-binding objects for this module's layouts. A layout resource id is first mapped to
 * a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding class,
 * or throws when the tag is missing or different. getLayoutId does the reverse lookup from tag to
 * resource id, and convertBrIdToString maps binding property ids to names. collectDependencies
 * lists the mappers of two library modules, and the tag strings in the switch and in
 * InnerLayoutIdLookup must stay identical for the two lookups to agree.
 */
package com.faceunity.beautycontrolview;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.faceunity.beautycontrolview.databinding.BeautySeekBarBinding;
import com.faceunity.beautycontrolview.databinding.CustomizeFaceShapeBinding;
import com.faceunity.beautycontrolview.databinding.DefaultFaceShapeBinding;
import com.faceunity.beautycontrolview.databinding.FaceShapeBinding;
import com.faceunity.beautycontrolview.databinding.LayoutBeautyBindingImpl;
import com.faceunity.beautycontrolview.databinding.LayoutBeautyControlBindingImpl;
import com.faceunity.beautycontrolview.databinding.NoticeDialogBinding;
import com.faceunity.beautycontrolview.databinding.RadioGroupBinding;
import com.faceunity.beautycontrolview.databinding.SkinBeautyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 9 and must stay positive, because SparseIntArray.get returns 0 for a
     * missing key and getDataBinder treats 0 as a layout this module does not own.
     */
    private static final int LAYOUT_DIALOG_REFRESH_FACE = 1;

    private static final int LAYOUT_INCLUDE_BEAUTY_SEEK_BAR = 2;

    private static final int LAYOUT_INCLUDE_CUSTOMIZE_FACE_SHAPE = 3;

    private static final int LAYOUT_INCLUDE_DEFAULT_FACE_SHAPE = 4;

    private static final int LAYOUT_INCLUDE_FACE_SHAPE = 5;

    private static final int LAYOUT_INCLUDE_RADIO_GROUP = 6;

    private static final int LAYOUT_INCLUDE_SKIN_BEAUTY = 7;

    private static final int LAYOUT_LAYOUT_BEAUTY = 8;

    private static final int LAYOUT_LAYOUT_BEAUTY_CONTROL = 9;

    /**
     * Keyed by R.layout id and sized for the nine entries put in the static block; a new layout
     * needs an entry here, a new constant and a new switch case.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_refresh_face, LAYOUT_DIALOG_REFRESH_FACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_beauty_seek_bar, LAYOUT_INCLUDE_BEAUTY_SEEK_BAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_customize_face_shape, LAYOUT_INCLUDE_CUSTOMIZE_FACE_SHAPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_default_face_shape, LAYOUT_INCLUDE_DEFAULT_FACE_SHAPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_face_shape, LAYOUT_INCLUDE_FACE_SHAPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_radio_group, LAYOUT_INCLUDE_RADIO_GROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_skin_beauty, LAYOUT_INCLUDE_SKIN_BEAUTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_beauty, LAYOUT_LAYOUT_BEAUTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_beauty_control, LAYOUT_LAYOUT_BEAUTY_CONTROL);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.include_face_shape maps to 5, so the view's tag must equal
        // "layout/include_face_shape_0" and a FaceShapeBinding is returned; a layout id missing
        // from the table maps to 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag carries the layout name, so a view without a tag cannot be matched and fails
            // at once instead of being bound to the wrong class.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_DIALOG_REFRESH_FACE: {
                    // Any tag other than the exact expected string is rejected, and its value is
                    // included in the exception message; every case below follows the same
                    // pattern.
                    if ("layout/dialog_refresh_face_0".equals(tag)) {
                        return new NoticeDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_refresh_face is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDE_BEAUTY_SEEK_BAR: {
                    if ("layout/include_beauty_seek_bar_0".equals(tag)) {
                        return new BeautySeekBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_beauty_seek_bar is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDE_CUSTOMIZE_FACE_SHAPE: {
                    if ("layout/include_customize_face_shape_0".equals(tag)) {
                        return new CustomizeFaceShapeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_customize_face_shape is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDE_DEFAULT_FACE_SHAPE: {
                    if ("layout/include_default_face_shape_0".equals(tag)) {
                        return new DefaultFaceShapeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_default_face_shape is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDE_FACE_SHAPE: {
                    if ("layout/include_face_shape_0".equals(tag)) {
                        return new FaceShapeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_face_shape is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDE_RADIO_GROUP: {
                    if ("layout/include_radio_group_0".equals(tag)) {
                        return new RadioGroupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_radio_group is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDE_SKIN_BEAUTY: {
                    if ("layout/include_skin_beauty_0".equals(tag)) {
                        return new SkinBeautyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_skin_beauty is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUT_BEAUTY: {
                    if ("layout/layout_beauty_0".equals(tag)) {
                        return new LayoutBeautyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_beauty is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUT_BEAUTY_CONTROL: {
                    if ("layout/layout_beauty_control_0".equals(tag)) {
                        return new LayoutBeautyControlBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_beauty_control is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; null tells the
        // caller this mapper has no binding for them.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array yields null before any lookup, so views[0] below is never out of
        // range.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; for a known layout a missing tag throws, but
            // this overload builds no binding, so every path that does not throw ends in null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two
        // apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A miss returns null from the map, which becomes 0 here instead of failing on unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so any other id gets null from SparseArray.get.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base-adapters mapper and the com.quavifen.library mapper are listed so their layouts
        // resolve alongside this module's.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Each call builds a new list with new mapper instances, sized for its two entries.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quavifen.library.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Capacity 2 with a single entry, mapping id 0 to "_all".
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root-view tag; each key must match the
         * tag string that the getDataBinder switch accepts for the same layout, or getLayoutId and
         * getDataBinder will disagree.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            sKeys.put("layout/dialog_refresh_face_0", R.layout.dialog_refresh_face);
            sKeys.put("layout/include_beauty_seek_bar_0", R.layout.include_beauty_seek_bar);
            sKeys.put("layout/include_customize_face_shape_0", R.layout.include_customize_face_shape);
            sKeys.put("layout/include_default_face_shape_0", R.layout.include_default_face_shape);
            sKeys.put("layout/include_face_shape_0", R.layout.include_face_shape);
            sKeys.put("layout/include_radio_group_0", R.layout.include_radio_group);
            sKeys.put("layout/include_skin_beauty_0", R.layout.include_skin_beauty);
            sKeys.put("layout/layout_beauty_0", R.layout.layout_beauty);
            sKeys.put("layout/layout_beauty_control_0", R.layout.layout_beauty_control);
        }
    }
}
