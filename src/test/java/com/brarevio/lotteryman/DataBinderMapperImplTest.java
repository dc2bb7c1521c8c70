/*
 * Checks the generated data-binding mapper in two ways. Inflating two layouts through
 * DataBindingUtil must give each layout its own binding class, stored on the root view, and the
 * mapper must map layout tags and BR ids both ways. A second test passes the mapper a root tagged
 * for another layout, a view with no tag and a layout it does not know, then checks the exception
 * types, their messages and a null result.
 */
package com.brarevio.lotteryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarevio.lotteryman.databinding.LayoutDiscountPackageTipsBindingImpl;
import com.brarevio.lotteryman.databinding.LayoutWorldCupGameBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateGivesTheLayoutsBindingAndTagsAndBrIdsMapBack() {
        // With a null parent and attachToRoot false the root stays detached, so getBinding can
        // only find the binding that inflation stored on that root.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_world_cup_game, null, false);
        assertTrue(binding instanceof LayoutWorldCupGameBindingImpl);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        ViewDataBinding tips = DataBindingUtil.inflate(inflater, R.layout.layout_discount_package_tips, null, false);
        assertTrue(tips instanceof LayoutDiscountPackageTipsBindingImpl);
        assertSame(tips, DataBindingUtil.getBinding(tips.getRoot()));

        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // Tags end in a variant suffix, and only the _0 tag is known for this layout; the _1
        // lookup gives 0 rather than throwing.
        assertEquals(R.layout.layout_world_cup_game, mapper.getLayoutId("layout/layout_world_cup_game_0"));
        assertEquals(0, mapper.getLayoutId("layout/layout_world_cup_game_1"));
        assertEquals("isLogin", DataBindingUtil.convertBrIdToString(BR.isLogin));
        // These BR ids differ only in case, and the reverse lookup must keep both spellings apart.
        assertEquals("islogin", DataBindingUtil.convertBrIdToString(BR.islogin));
        assertEquals("model", DataBindingUtil.convertBrIdToString(BR.model));
    }

    @Test
    public void rootOfAnotherLayoutOrWithoutTagIsRejected() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // Inflated with the plain inflater, this root has no binding but still carries the tag
        // layout/layout_tab_0, as the expected message below shows.
        View tabRoot = inflater.inflate(R.layout.layout_tab, null, false);

        IllegalArgumentException wrongTag = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, tabRoot, R.layout.layout_world_cup_game));
        assertEquals("The tag for layout_world_cup_game is invalid. Received: layout/layout_tab_0", wrongTag.getMessage());
        // The View[] overload also rejects a root tagged for another layout; only the exception
        // type is checked here.
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, new View[]{tabRoot}, R.layout.layout_discount_package_tips));

        RuntimeException noTag = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, new View(RuntimeEnvironment.getApplication()), R.layout.layout_tab));
        assertEquals("view must have a tag", noTag.getMessage());
        // A framework layout id outside the app's mapping gives null, even though the view passed
        // in is tagged.
        assertNull(mapper.getDataBinder(null, tabRoot, android.R.layout.simple_list_item_1));
    }
}
