package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Method;

/**
 * Lets the app's DataBinderMapperImpl map a processed layout's tagged and id'd views and link an
 * included binding to the binding that contains it, the two steps ViewDataBinding keeps to its
 * subclasses.
 */
public abstract class LayoutBindings extends ViewDataBinding {
    private LayoutBindings() {
        super((Object) null, null, 0);
    }

    public static Object[] m(View root, int count, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, count, includes, viewsWithIds);
    }

    public static void contain(ViewDataBinding parent, ViewDataBinding included) {
        try {
            Method method = ViewDataBinding.class.getDeclaredMethod("setContainedBinding", ViewDataBinding.class);
            method.setAccessible(true);
            method.invoke(parent, included);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
